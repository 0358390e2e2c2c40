/*
 * Drives the patient detail screen under Robolectric, with a JUnit rule that answers the screen's
 * requests and records the bodies it posts. Each test opens the screen through openPatient, which
 * keeps the controller in opened so that tearDown can destroy it. The tests then work the service
 * tab: a package row leads to the individual price screen and its save, the status row opens the
 * check-in fee dialog and its save, and the invite row sends an invitation and refreshes its
 * label. Expected bodies are compared whole, so the order of their parameters is tested too.
 */
package com.eldaza.futang.doctor.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The patient's service tab: the packages with their prices, and setting one package's price for this patient. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSettingsFragmentTest {
    /**
     * The doctorid=1001 in every expected body matches the id given here.
     */
    @Rule
    public final StandInReplies server = new StandInReplies().connected("1001");

    /**
     * Set only by openPatient, and tearDown destroys it unconditionally, so every test must open
     * the patient screen first or tearDown meets null.
     */
    private ActivityController<PatientDetailActivity> opened;

    @After
    public void tearDown() {
        // the patient screen's chat tab listens on the app-wide bus until it is destroyed
        opened.destroy();
    }

    private PatientDetailActivity openPatient() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the screen as the app does and replays the captured intent, so the extras are the
        // app's own; the patId=2001 in the bodies comes from this call.
        ActivityJumpUtils.openPatientDetailActivity(from, 2001, 2, 7001);
        opened = Robolectric.buildActivity(PatientDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // Runs before returning so the caller finds the tab already filled.
        StandInReplies.run(1500);
        return opened.get();
    }

    @Test
    public void packagePriceOpensItsPriceChange() {
        PatientDetailActivity patient = openPatient();

        RecyclerView prices = patient.findViewById(R.id.recycler_Price_Change);
        // The first package row is the one the next steps expect to carry packageId 1.
        assertEquals("图文问诊", ((TextView) prices.getChildAt(0).findViewById(R.id.tv_package_name)).getText().toString());
        prices.getChildAt(0).performClick();

        Intent change = shadowOf(patient).getNextStartedActivity();
        // With 0 as the default, a missing extra fails here instead of passing by chance.
        assertEquals(1, change.getIntExtra("packageId", 0));
        IndividualPriceChangeActivity price = Robolectric.buildActivity(IndividualPriceChangeActivity.class, change).setup().get();
        StandInReplies.run(500);
        // The price screen must ask for this package by its id before it can show the name and
        // default price checked below.
        assertTrue(server.body("/ftapi/ihos/q/outline/queryHisSpecPackInfo").contains("packageId=1"));
        assertEquals("您可为王小明设置专属价格和该价格有效期", ((TextView) price.findViewById(R.id.tv_patName)).getText().toString());
        assertEquals("20元", ((TextView) price.findViewById(R.id.tv_service_default_price)).getText().toString());

        // a typed price of its own, under the platform's, valid the default 30 days
        ((EditText) price.findViewById(R.id.price_edit)).setText("15");
        // The title's right text saves, and the save is sent only after the confirm dialog.
        Screens.click(price.mCommonTitleView.mRightTextTv);
        Screens.press("确定");
        // Trace: priceId=0 with customPrice=15 records the typed price, while dayId=1 with
        // customDay=0 records the untouched period.
        assertEquals("doctorid=1001&patId=2001&packageId=1&priceId=0&dayId=1&customPrice=15&customDay=0",
                server.body("/ftapi/ihos/p/doctor/changePckCharge"));
        assertTrue(price.isFinishing());
    }

    @Test
    public void freeReplySettingsAreSentForThePatient() {
        PatientDetailActivity patient = openPatient();
        Screens.click(patient.findViewById(R.id.relative_status));

        // the check-in fee dialog: its labels, the 24-hour and 5-message tags chosen by the server
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A prefix check, so any text after the confirm button does not matter.
        assertTrue(Screens.texts(dialog).startsWith("报到患者免费咨询|24小时|48小时|设置报到患者的免费回复时间和条数|5条|10条|取消|确定"));
        // each field is wide enough for its hint, a character an em wide as a phone draws it
        for (int field : new int[]{R.id.time_edit, R.id.num_edit}) {
            EditText edit = dialog.findViewById(field);
            // For example, a 4-character hint at 14px text needs at least 56px; the hint leads the
            // message so a failure names the cut field.
            assertTrue(edit.getHint() + " is cut", edit.getHint().length() * edit.getTextSize() <= edit.getWidth());
        }
        // Picking 48 hours must also clear the server's 24-hour choice, since the two tags act as
        // one choice.
        Screens.clickDialog("48小时");
        assertTrue(Screens.find(dialog, "48小时").isSelected());
        assertFalse(Screens.find(dialog, "24小时").isSelected());
        ((EditText) dialog.findViewById(R.id.num_edit)).setText("8");
        Screens.press("确定");
        // timeId=2 follows the 48-hour tag picked above, and numId=0 with num=8 records the typed
        // count.
        assertEquals("doctorid=1001&patId=2001&status=1&timeId=2&numId=0&time=0&num=8",
                server.body("/ftapi/ihos/p/outline/setPatFeeCharge"));
    }

    @Test
    public void inviteFromTheSettingsTab() {
        // Set before opening, so the first load shows a patient who was not invited.
        server.replyData("/ftapi/ihos/q/patient/serviceInfo", "{\"patName\":\"王小明\",\"inviteShow\":1,\"invitedStatus\":1,"
                + "\"followUpEnable\":1,\"userPlatform\":1,\"prices\":[]}");
        PatientDetailActivity patient = openPatient();
        TextView status = patient.findViewById(R.id.tv_invite_status);
        assertEquals("未邀请", status.getText().toString());

        // Swapped before the invite is sent, so the reload after it reads status 3 and changes the
        // label.
        server.replyData("/ftapi/ihos/q/patient/serviceInfo", "{\"patName\":\"王小明\",\"inviteShow\":1,\"invitedStatus\":3,"
                + "\"followUpEnable\":1,\"userPlatform\":1,\"prices\":[]}");
        Screens.click(patient.findViewById(R.id.invitation_report_lin));
        Screens.press("发送邀请");
        assertEquals("doctorid=1001&patId=2001&type=1", server.body("/ftapi/ihos/p/outline/invite"));
        // The label changes only once this reload has run, so the assertions come after it.
        StandInReplies.run(1000);
        assertEquals("已报到", status.getText().toString());
        // The reached status is also marked by the label's selected state, not only by its text.
        assertTrue(status.isSelected());
    }
}
