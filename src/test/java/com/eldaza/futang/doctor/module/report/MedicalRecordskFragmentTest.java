/*
 * Checks the records tab of the patient page against requests answered by the StandInReplies rule,
 * connected as doctor 1001. patient() rewrites the stored patInfo reply so the bottom area shows
 * either the check-in buttons or the invite row, and it must run before open(), which starts the
 * page through the same jump helper the app uses. records() then finds the tab's fragment.
 * dialog() reads the newest dialog on every call, so a call after a click sees the dialog that
 * click opened. Each test acts through taps and asserts the form body the tab posted.
 */
package com.eldaza.futang.doctor.module.report;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.press;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.report.fragment.MedicalRecordskFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The patient's visit-records tab: remark, accept or refuse a check-in, invite, base info, tags, the visit filter, and a visit's prescriptions. */
@RunWith(RobolectricTestRunner.class)
public class MedicalRecordskFragmentTest {
    @Rule
    public final StandInReplies server = new StandInReplies().connected("1001");

    /** The patient's record as the stand-in server has it, with the bottom buttons of this layout and order. */
    private void patient(int buttomLayout, String orderId) throws Exception {
        // Each replace matches the file's exact text, including the space after the colon; if the
        // stored file is formatted differently, the text stays as it is and the test runs on the
        // default layout and order.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data/ftapi/comm/q/patient/patInfo.json")), StandardCharsets.UTF_8)
                .replace("\"buttomLayout\": 1000", "\"buttomLayout\": " + buttomLayout)
                .replace("\"orderId\": \"\"", "\"orderId\": \"" + orderId + "\"");
        // Uses the same envelope with code 0 that the other replies here carry.
        server.reply("/ftapi/comm/q/patient/patInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    /** Opens the patient on the records tab, as the check-in list and the other callers do. */
    private PatientDetailActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Patient 2001 with status 0, the value the check-in list passes in
        // PatientReportActivityTest, and session 7001.
        ActivityJumpUtils.openPatientDetailActivity(from, 2001, 0, 7001);
        return Screens.open(PatientDetailActivity.class, shadowOf(from).getNextStartedActivity());
    }

    private static View records(PatientDetailActivity patient) {
        // Searches the attached fragments rather than a view id, and fails with an AssertionError
        // when the records tab was not created.
        for (Fragment fragment : patient.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MedicalRecordskFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no records tab");
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pendingCheckInIsRemarkedThenAccepted() throws Exception {
        patient(1, "c3001");
        PatientDetailActivity patient = open();
        View tab = records(patient);
        String shown = texts(tab);
        assertTrue(shown, shown.contains("王小明") && shown.contains("青霉素过敏") && shown.contains("儿科门诊"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lin_patient_order_status).getVisibility());

        click(tab.findViewById(R.id.image_Remarks));
        ((EditText) dialog().findViewById(R.id.remark_et)).setText("青霉素、头孢过敏");
        click(dialog().findViewById(R.id.tv_sure));
        // The remark arrives form-encoded as UTF-8, so the expected body holds the escaped bytes
        // of the text typed above rather than the text itself.
        assertEquals("doctorid=1001&patId=2001&remark=%E9%9D%92%E9%9C%89%E7%B4%A0%E3%80%81%E5%A4%B4%E5%AD%A2%E8%BF%87%E6%95%8F",
                server.body("/ftapi/comm/p/doctor/patRemarks"));

        click(tab.findViewById(R.id.tv_accept));
        // dialog() now returns the confirmation the accept tap opened, not the remark dialog
        // closed above.
        click(dialog().findViewById(R.id.tv_sure));
        String sent = server.body("/ftapi/ihos/p/outline/acceptOrder");
        // batch=0 marks a single-order accept; the batch action in PatientReportTabsTest sends
        // batch=1.
        assertTrue(sent, sent.contains("orderId=c3001") && sent.contains("batch=0"));
        assertTrue(patient.isFinishing());
    }

    @Test
    public void refusedCheckInClosesThePatient() throws Exception {
        patient(1, "c3001");
        PatientDetailActivity patient = open();
        click(records(patient).findViewById(R.id.tv_refuse));
        press("确定");
        assertEquals("doctorid=1001&orderId=c3001&batch=0", server.body("/ftapi/ihos/p/outline/refuseOrder"));
        assertTrue(patient.isFinishing());
    }

    @Test
    public void patientNotCheckedInIsInvited() throws Exception {
        // buttomLayout 2 with no order brings up the invite row instead of the check-in buttons.
        patient(2, "");
        View tab = records(open());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lin_patient_invite).getVisibility());
        click(tab.findViewById(R.id.tv_invite_report));
        press("发送邀请");
        assertEquals("doctorid=1001&patId=2001&type=1", server.body("/ftapi/ihos/p/outline/invite"));
        StandInReplies.run(300);
        assertEquals(View.GONE, tab.findViewById(R.id.lin_patient_invite).getVisibility());
    }

    @Test
    public void baseInfoShowsAndTagsAreSaved() {
        // No patient() call here, so the stored patInfo reply is used unchanged.
        View tab = records(open());
        click(tab.findViewById(R.id.lin_info));
        String info = texts(dialog().getWindow().getDecorView());
        assertTrue(info, info.contains("王先生") && info.contains("济南市历下区") && info.contains("过敏史"));
        click(dialog().findViewById(R.id.tv_cancel));

        click(tab.findViewById(R.id.image_Label));
        click(Screens.find(dialog().findViewById(R.id.dialog_select_disease_fl), "支气管哮喘"));
        click(dialog().findViewById(R.id.tv_sure));
        // diseaseId carries two ids joined by a form-encoded comma, so the saved tags hold more
        // than the single one tapped.
        assertEquals("doctorid=1001&patId=2001&diseaseId=11%2C12&customTag=1", server.body("/ftapi/comm/p/doctor/setPatTags"));
    }

    @Test
    public void visitFilterWithNoRecordsShowsTheEmptyView() {
        View tab = records(open());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.record_recycler).getVisibility());
        // Set after the tab has loaded, so only the filtered request gets the empty list.
        server.reply("/ftapi/comm/q/patient/medHistory", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        click(tab.findViewById(R.id.tv_More));
        RecyclerView filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_recycler);
        // Row 1 of the filter popup is the one that sends type=1.
        click(Screens.row(filters, 1));
        assertEquals("doctorid=1001&patId=2001&type=1", server.body("/ftapi/comm/q/patient/medHistory"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lin_no_data).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.record_recycler).getVisibility());
    }

    @Test
    public void visitRecordOpensItsPrescriptions() throws Exception {
        PatientDetailActivity patient = open();
        LinearLayout orders = (LinearLayout) Screens.row(records(patient).findViewById(R.id.record_recycler), 0).findViewById(R.id.lin_orders);
        // First entry in the order list of the first visit row; its mrid and visitId are checked
        // on the prescriptions request below.
        click(orders.getChildAt(0));
        OutpatientDepartmentDetailActivity visit = (OutpatientDepartmentDetailActivity) Screens.openNext(patient);
        String sent = server.body("/ftapi/hosvc/q/doctor/hospRecipeInfo");
        assertTrue(sent, sent.contains("mrid=MR1") && sent.contains("visitId=v1"));
        String shown = texts(visit.getWindow().getDecorView());
        assertTrue(shown, shown.contains("儿科门诊") && shown.contains("急性上呼吸道感染") && shown.contains("布洛芬混悬液"));
    }
}
