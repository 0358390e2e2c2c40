/*
 * Checks the check-in service screen against the replies set through the JUnit rule: its labels
 * after the first load, the switch that pauses the service, the fee dialog and the
 * only-outpatients switch. Each test builds PatientsReportActivity, lets its loads finish with
 * StandInReplies.run, then clicks and reads what was posted. Two helpers from Screens do the
 * clicking and read dialog text, and the error test overrides a single reply before setup so the
 * failure comes from the first load.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The check-in service screen (opened from the Mine tab): its switch, the default fee line and its
 * dialog, the only-outpatients switch, and pausing the service.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientsReportActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void showsTheServiceAndFeeAndPausesTheService() {
        PatientsReportActivity screen = Robolectric.buildActivity(PatientsReportActivity.class).setup().get();
        StandInReplies.run(500);
        // The fee line reads 赠送3天内5次回复 here, so the default reply holds 3 days and 5 replies; the
        // fee test below starts from that picked state.
        assertEquals("诊后报到开关", screen.serviceReportSiv.mNameTv.getText().toString());
        assertEquals("赠送3天内5次回复", screen.tvNum.getText().toString());

        // Tapping the switch opens a confirm dialog instead of posting at once; only its sure
        // button sends serverStatus, here with status 2 for serviceId 5.
        screen.serviceReportSiv.mToggleButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        assertTrue(server.body("/ftapi/ihos/p/doctor/serverStatus").contains("status=2&serviceId=5"));
    }

    @Test
    public void defaultFeeIsSetInItsDialogAndTheOutpatientSwitchAsksFirst() throws Exception {
        PatientsReportActivity screen = Robolectric.buildActivity(PatientsReportActivity.class).setup().get();
        StandInReplies.run(500);
        Screens.click(screen.findViewById(R.id.relative_num));
        // The fee dialog is read through its window's decor view, since its setting block is not
        // on the activity.
        View fee = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, fee.findViewById(R.id.lin_select_setting).getVisibility());
        // 3天 stays picked; a typed count replaces the picked 5次
        ((EditText) fee.findViewById(R.id.num_edit)).setText("8");
        Screens.press("确定");
        // sent returns the posted form as named fields, so each field is checked on its own rather
        // than by substring.
        Map<String, String> saved = server.sent("/ftapi/ihos/p/outline/defaultFeeCharge");
        assertEquals("1", saved.get("status"));
        assertEquals("2", saved.get("timeId"));
        // numId 0 together with num 8 is how the typed count goes out in place of a picked option,
        // while timeId stays on the picked one.
        assertEquals("0", saved.get("numId"));
        assertEquals("8", saved.get("num"));

        // the switch reads off: tapping it asks to take only outpatients
        Screens.click(screen.findViewById(R.id.my_service_ToggleButton));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认只接受门诊患者报到？"));
        Screens.press("确定");
        // The limit request is only sent after the confirm dialog's 确定, carrying the service id
        // and onlyOutpt 1.
        Map<String, String> limit = server.sent("/ftapi/ihos/p/doctor/serviceLimit");
        assertEquals("7", limit.get("type"));
        assertEquals("5", limit.get("serviceId"));
        assertEquals("1", limit.get("onlyOutpt"));
    }

    @Test
    public void feeErrorShowsTheServerMessage() {
        // Code 5 on the fee query makes the screen toast the server's msg and leave the fee line
        // empty rather than show stale text.
        server.reply("/ftapi/ihos/q/outline/defaultFeeCharge", "{\"code\":5,\"msg\":\"未开通诊后报到\",\"data\":null}");
        PatientsReportActivity screen = Robolectric.buildActivity(PatientsReportActivity.class).setup().get();
        StandInReplies.run(500);
        assertEquals("未开通诊后报到", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.tvNum.getText().toString());
    }
}
