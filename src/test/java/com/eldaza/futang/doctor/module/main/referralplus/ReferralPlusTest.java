/*
 * Robolectric tests for the overtime-clinic referral flow, screen by screen: hospital list,
 * departments, slots, order confirm, result and history. Each test opens a screen with an Intent
 * shaped like the one the screen before it starts, then checks the recorded request bodies and the
 * next Intent. The extras use lower-case keys such as hospId and deptId, unlike the first referral
 * flow.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.main.HomeTabTest.row;
import static com.eldaza.futang.doctor.module.main.PatientTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Referral flow B (overtime clinic): hospitals, departments, slots, confirm, result QR, history. */
@RunWith(RobolectricTestRunner.class)
public class ReferralPlusTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void hospitalOpensItsDepartments() {
        ReferralPlusHospitalListActivity hospitals = open(ReferralPlusHospitalListActivity.class, new Intent());
        View first = row(hospitals.getWindow().getDecorView(), R.id.hosp_list_RecyclerView, 0);
        assertTrue(texts(first).contains("示例儿童医院"));
        first.performClick();
        Intent depts = shadowOf(hospitals).getNextStartedActivity();
        assertEquals(RegHospPlusDeptActivity.class.getName(), depts.getComponent().getClassName());
        // hospId carries the id of the clicked hospital; 0 is only the default used when it is
        // absent.
        assertEquals(1, depts.getIntExtra("hospId", 0));
    }

    @Test
    public void subDepartmentOpensItsSlotsAndTheTitleTheHistory() {
        RegHospPlusDeptActivity depts = open(RegHospPlusDeptActivity.class, new Intent().putExtra("hospId", 1));
        View sub = row(depts.getWindow().getDecorView(), R.id.rcv_reg_right, 0);
        assertTrue(texts(sub).contains("呼吸内科"));
        sub.performClick();
        Intent slots = shadowOf(depts).getNextStartedActivity();
        assertEquals(RegPlusSourceActivity.class.getName(), slots.getComponent().getClassName());
        assertEquals(101, slots.getIntExtra("deptId", 0));

        ((CommonTitleView) depts.findViewById(R.id.commonTitleView)).mRightTextTv.performClick();
        // The title bar's right-hand text opens the appointment history.
        assertEquals(RegPlusHistoryListActivity.class.getName(), shadowOf(depts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCheckedSlotIsBookedForTheEnteredPatient() {
        RegPlusSourceActivity slots = open(RegPlusSourceActivity.class, new Intent().putExtra("hospId", 1).putExtra("deptId", 101).putExtra("hospDeptName", "呼吸内科"));
        View doctor = row(slots.getWindow().getDecorView(), R.id.recyclerview, 0);
        assertTrue(texts(doctor).contains("李主任"));
        // Clicking the first slot of the first doctor sends the slot token ps-token-1 to
        // checkPutAptOrder before the confirm screen is started.
        row(doctor, R.id.rcv_reg_plus_source, 0).findViewById(R.id.rl_reg_source).performClick();
        assertTrue(server.body("/ftapi/hosvc/q/ps/checkPutAptOrder").contains("regtoken=ps-token-1"));

        // The confirm screen is built from the Intent the slots screen started, so the token
        // reaches it through that Intent's extras.
        PlusOrderConfirmActivity confirm = open(PlusOrderConfirmActivity.class, shadowOf(slots).getNextStartedActivity());
        ((EditText) confirm.findViewById(R.id.ed_plus_order_pat_name)).setText("王小明");
        ((EditText) confirm.findViewById(R.id.ed_plus_order_pat_phone)).setText("13800000001");
        confirm.findViewById(R.id.tv_plus_order).performClick();
        String sent = server.body("/ftapi/hosvc/p/ps/putAptOrder");
        // The same token goes into putAptOrder together with the typed phone; the patient name is
        // typed too but is not checked in the body.
        assertTrue(sent.contains("regtoken=ps-token-1") && sent.contains("userPhone=13800000001"));
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals(RegPlusResultActivity.class.getName(), result.getComponent().getClassName());
        // The QR code from the reply is passed on as the qrCode extra.
        assertEquals("PSQR-1", result.getStringExtra("qrCode"));
    }

    @Test
    public void successShowsTheQrCodeOfTheAppointment() {
        // resultCode 0 with an empty error is the success case: the QR area is visible and the
        // code image has been drawn.
        RegPlusResultActivity result = open(RegPlusResultActivity.class, new Intent().putExtra("resultCode", 0).putExtra("qrCode", "PSQR-1").putExtra("error", ""));
        assertEquals(View.VISIBLE, result.findViewById(R.id.lin_reg_success_code).getVisibility());
        assertNotNull(((ImageView) result.findViewById(R.id.image_qCode)).getDrawable());
    }

    @Test
    public void historyListsTheAppointments() {
        RegPlusHistoryListActivity history = open(RegPlusHistoryListActivity.class, new Intent());
        // The history shows phones masked to their first three and last four digits.
        assertTrue(texts(history.findViewById(R.id.reg_history_list_RecyclerView)).contains("138****0001"));
    }

    @Test
    public void aRefusedBookingShowsTheFailureWithTheServerMessage() {
        // Only the booking is refused: the token check keeps its default reply, so the flow still
        // reaches the confirm screen.
        server.reply("/ftapi/hosvc/p/ps/putAptOrder", "{\"code\":500,\"msg\":\"该时段已约满\",\"data\":null}");
        RegPlusSourceActivity slots = open(RegPlusSourceActivity.class, new Intent().putExtra("hospId", 1).putExtra("deptId", 101).putExtra("hospDeptName", "呼吸内科"));
        row(row(slots.getWindow().getDecorView(), R.id.recyclerview, 0), R.id.rcv_reg_plus_source, 0).findViewById(R.id.rl_reg_source).performClick();
        StandInReplies.run(500);
        PlusOrderConfirmActivity confirm = open(PlusOrderConfirmActivity.class, shadowOf(slots).getNextStartedActivity());
        ((EditText) confirm.findViewById(R.id.ed_plus_order_pat_name)).setText("王小明");
        ((EditText) confirm.findViewById(R.id.ed_plus_order_pat_phone)).setText("13800000001");
        confirm.findViewById(R.id.tv_plus_order).performClick();
        StandInReplies.run(500);

        Intent failed = shadowOf(confirm).getNextStartedActivity();
        // A refusal still opens the result screen, now with resultCode 1, and the server's msg
        // travels to it as the failure description.
        assertEquals(1, failed.getIntExtra("resultCode", 0));
        RegPlusResultActivity result = open(RegPlusResultActivity.class, failed);
        assertEquals("该时段已约满", ((android.widget.TextView) result.findViewById(R.id.tv_pay_result_desc)).getText().toString());
    }
}
