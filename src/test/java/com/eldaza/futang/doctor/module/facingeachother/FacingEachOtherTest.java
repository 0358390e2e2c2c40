/*
 * Exercises the face-to-face prescribing screens: the QR screen, which asks for a fresh code and
 * then follows the patient's scan through repeated process queries, and
 * SelectPharmacyTypeActivity, which lists the draft's drugs and nutrition items. Tests change the
 * replies mid-test through the JUnit rule, let time pass with StandInReplies.run, and then read
 * views or posted bodies. RecyclerViews are measured and laid out by hand because Robolectric does
 * not lay them out, and rows are only created by a layout pass.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.facingeachother.fragment.SelectNutritionFragment;
import com.eldaza.futang.doctor.module.web.WebActivity;

import java.net.URLDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Face-to-face prescribing: the QR screen follows the patient's scan, the drug list changes a quantity. */
@RunWith(RobolectricTestRunner.class)
public class FacingEachOtherTest {
    /**
     * Paths that are changed or read in several tests.
     */
    private static final String PROCESS = "/ftapi/ihos/q/presc/queryFacedDoctorProcess";
    private static final String WEB_URL = "/ftapi/ihos/q/comm/getWebUrl";
    private static final String DRAFTS = "/ftapi/ihos/q/presc/queryFacedDrafts";
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void scannedPatientShowsAndConfirmOpensPrescribing() throws Exception {
        Intent intent = new Intent().putExtra("deptName", "心内科").putExtra("doctorAvatar", "")
                .putExtra("doctorName", "李医生").putExtra("proTitle", "主任医师");
        FacingEachOtherActivity activity = Robolectric.buildActivity(FacingEachOtherActivity.class, intent).setup().get();
        StandInReplies.run(1500);
        // Opening the QR screen asks for a new code with forceRefresh 1 rather than reusing an old
        // one.
        assertTrue(server.body("/ftapi/ihos/p/presc/genFacedPrescQrCode").contains("forceRefresh=1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_doctor_facing_each_other_code).getVisibility());

        // Changing the process reply after the screen is open checks that the screen keeps asking;
        // 3500 ms must cover at least one more query.
        server.reply(PROCESS, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"status\":3,\"draftId\":\"d1\",\"patId\":501,"
                + "\"patName\":\"张三\",\"patAge\":\"36岁\",\"patGender\":1,\"phone\":\"13800000000\"}}");
        StandInReplies.run(3500);
        assertEquals("姓名：张三", ((TextView) activity.findViewById(R.id.tv_user_info_patient_name)).getText().toString());
        assertEquals("确认开方", ((TextView) activity.findViewById(R.id.tv_confirm_prescribing)).getText().toString());

        activity.findViewById(R.id.tv_confirm_prescribing).performClick();
        String sent = server.body("/ftapi/ihos/p/presc/updateFacedStatus");
        // Confirming posts ctrlType 2 with the draft and patient ids, and then opens the drug
        // screen with the same DraftId.
        assertTrue(sent, sent.contains("ctrlType=2") && sent.contains("draftId=d1") && sent.contains("patId=501"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPharmacyTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("DraftId"));
    }

    @Test
    public void addingADrugSendsTheNewQuantity() throws Exception {
        Intent intent = new Intent().putExtra("DraftId", "d1");
        SelectPharmacyTypeActivity activity = Robolectric.buildActivity(SelectPharmacyTypeActivity.class, intent).setup().get();
        StandInReplies.run(1500);
        RecyclerView rows = activity.findViewById(R.id.select_drugs_recyclerView);
        // Without this measure and layout no child rows exist, and getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("硝苯地平片", ((TextView) row.findViewById(R.id.tv_select_drugs_goods_name)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_select_drugs_goods_num)).getText().toString());

        // The add button posts the whole draft with the new quantity, 1 becoming 2, so the body is
        // decoded and searched for the JSON fragment.
        row.findViewById(R.id.image_select_drugs_goods_add).performClick();
        String sent = URLDecoder.decode(server.body("/ftapi/ihos/p/presc/updateFacedDraft"), "UTF-8");
        assertTrue(sent, sent.contains("draftId=d1") && sent.contains("\"quantity\":2"));
    }

    @Test
    public void addingNutritionOpensTheShopPage() throws Exception {
        SelectPharmacyTypeActivity activity = Robolectric.buildActivity(SelectPharmacyTypeActivity.class,
                new Intent().putExtra("DraftId", "d1")).setup().get();
        StandInReplies.run(1500);
        // The nutrition part is a fragment, so its add button is found through the fragment
        // manager instead of the activity.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectNutritionFragment) {
                fragment.getView().findViewById(R.id.lin_add_nutrition).performClick();
            }
        }
        String sent = server.body(WEB_URL);
        // The shop page URL is asked for with type 12 and the draft id, and a web screen is
        // started with it.
        assertTrue(sent, sent.contains("type=12") && sent.contains("d1"));
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nutritionRowsGoWhenTheReloadHasNoNutrition() throws Exception {
        String drug = "{\"prescType\":1,\"drugs\":[{\"code\":\"m1\",\"name\":\"硝苯地平片\",\"quantity\":1}]}";
        // Two prescription groups: prescType 1 with a drug and prescType 2 with one nutrition
        // item, which fills the nutrition list.
        server.replyData(DRAFTS, "[" + drug + ",{\"prescType\":2,\"drugs\":[{\"code\":\"n1\",\"name\":\"蛋白粉\",\"quantity\":1}]}]");
        ActivityController<SelectPharmacyTypeActivity> screen = Robolectric.buildActivity(SelectPharmacyTypeActivity.class,
                new Intent().putExtra("DraftId", "d1")).setup();
        StandInReplies.run(1500);
        RecyclerView rows = screen.get().findViewById(R.id.select_nutrition_recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());

        server.replyData(DRAFTS, "[" + drug + "]");
        // pause then resume reloads the drafts; the nutrition list must empty when the new reply
        // drops the prescType 2 group.
        screen.pause().resume();
        StandInReplies.run(1500);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void givingUpThePrescriptionClosesTheDraft() throws Exception {
        SelectPharmacyTypeActivity activity = Robolectric.buildActivity(SelectPharmacyTypeActivity.class,
                new Intent().putExtra("DraftId", "d1")).setup().get();
        StandInReplies.run(1500);
        assertEquals("放弃开方", ((TextView) activity.findViewById(R.id.tv_give_up_prescribing)).getText().toString());

        com.eldaza.futang.doctor.module.Screens.click(activity.findViewById(R.id.tv_give_up_prescribing));
        // The dialog's 是 posts ctrlType 4 with roleType 2 for the draft and then closes the
        // screen.
        com.eldaza.futang.doctor.module.Screens.press("是");
        String sent = server.body("/ftapi/ihos/p/presc/updateFacedStatus");
        assertTrue(sent, sent.contains("draftId=d1") && sent.contains("ctrlType=4") && sent.contains("roleType=2"));
        assertTrue(activity.isFinishing());
    }
}
