/*
 * Robolectric tests for the first referral flow. Each test opens one screen with Screens.open,
 * acts on it, and checks either the request body the rule recorded for an endpoint or the Intent
 * the screen started. Rows are reached with the row and texts helpers of the home and patient tab
 * tests. Hospital 1 books through a token check and a patient list searched by phone. Hospital 2
 * books through a time-slot dialog and a card scanned by QR code. Both pickers hand back a
 * ReferralPatInfoBean under result code 10001.
 */
package com.eldaza.futang.doctor.module.main.referral;

import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.main.HomeTabTest.row;
import static com.eldaza.futang.doctor.module.main.PatientTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;
import com.eldaza.futang.doctor.module.main.referral.bean.SubmitRegOrderResult;

import cn.zq.zxing.activity.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Referral flow A: hospital, referral home and history, department, sources, confirm, patient pickers, result. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    /**
     * Consumes the next started Intent from the activity's shadow and returns its class name; it
     * throws if nothing was started, so call it only after an action that opens a screen.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hospitalListOpensTheReferralHome() {
        HospitalListActivity hospitals = open(HospitalListActivity.class, new Intent());
        View first = row(hospitals.getWindow().getDecorView(), R.id.history_list_RecyclerView, 0);
        assertTrue(texts(first).contains("示例儿童医院"));
        first.performClick();
        Intent home = shadowOf(hospitals).getNextStartedActivity();
        assertEquals(ReferralHomeActivity.class.getName(), home.getComponent().getClassName());
        // The hospital id travels as the HospitalId extra; 0 is only the default here, so a
        // missing extra fails the check.
        assertEquals(1, home.getIntExtra("HospitalId", 0));
    }

    @Test
    public void referralHomeListsLatestOrdersAndShowsTheServiceCode() {
        ReferralHomeActivity home = open(ReferralHomeActivity.class, new Intent().putExtra("HospitalId", 1));
        assertTrue(texts(row(home.getWindow().getDecorView(), R.id.history_referral_orders_RecyclerView, 0)).contains("呼吸内科"));

        home.findViewById(R.id.tv_show_code).performClick();
        StandInReplies.run(500);
        // The QR dialog's request is read back by endpoint; the hospital id from the Intent shows
        // up in it as hospid=1.
        assertTrue(server.body("/ftapi/hosvc/q/referral/getWxMedServiceQrcode").contains("hospid=1"));
        assertEquals("请患者微信扫码关注服务号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hosp_reason)).getText().toString());

        home.findViewById(R.id.tv_see_more_history).performClick();
        assertEquals(ReferralHistoryActivity.class.getName(), next(home));

        // The handle-referral entry is found by its visible text, not by id, and it passes the
        // same HospitalId on.
        Screens.click(Screens.find(home.getWindow().getDecorView(), "办理转诊"));
        Intent handle = shadowOf(home).getNextStartedActivity();
        assertEquals(RegistrationHospitalActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals(1, handle.getIntExtra("HospitalId", 0));
    }

    @Test
    public void referralHistoryListsEveryOrder() {
        ReferralHistoryActivity history = open(ReferralHistoryActivity.class, new Intent().putExtra("hospId", 1));
        String shown = texts(history.findViewById(R.id.history_referral_RecyclerView));
        assertTrue(shown.contains("呼吸内科") && shown.contains("消化内科"));
    }

    @Test
    public void aSubDepartmentOpensItsSources() {
        RegistrationHospitalActivity hospital = open(RegistrationHospitalActivity.class, new Intent().putExtra("HospitalId", 1));
        assertEquals("示例儿童医院", ((TextView) hospital.findViewById(R.id.tv_reg_hos_name)).getText().toString());
        // Row 0 of the right-hand list is the first sub-department; its click carries DeptId 101
        // and its DeptName to the sources screen.
        row(hospital.getWindow().getDecorView(), R.id.rcv_reg_right, 0).performClick();
        Intent sources = shadowOf(hospital).getNextStartedActivity();
        assertEquals(RegSourceDeptActivity.class.getName(), sources.getComponent().getClassName());
        assertEquals(101, sources.getIntExtra("DeptId", 0));
        assertEquals("呼吸内科", sources.getStringExtra("DeptName"));

        // the hospital's registration rules open as a page
        server.replyData("/ftapi/pub/p/article/getInfoByCode", "{\"id\":14,\"title\":\"挂号规则\",\"contentUrl\":\"https://web.example/rules/beier\"}");
        // The article code sent is beier_014, and the page opened uses the contentUrl of the reply
        // set just above rather than a fixed address.
        Screens.click(Screens.find(hospital.getWindow().getDecorView(), "挂号规则"));
        assertTrue(server.body("/ftapi/pub/p/article/getInfoByCode").contains("articalCode=beier_014"));
        Intent rules = shadowOf(hospital).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://web.example/rules/beier", rules.getStringExtra("web_url"));
    }

    /** Hospital 1: the source's token is checked, the confirm screen picks a patient and locks the appointment. */
    @Test
    public void aCheckedSourceIsBookedForThePickedPatient() {
        RegSourceDeptActivity sources = open(RegSourceDeptActivity.class, new Intent().putExtra("HospitalId", 1).putExtra("DeptId", 101).putExtra("DeptName", "呼吸内科"));
        View doctor = row(sources.getWindow().getDecorView(), R.id.dept_source_RecycleView, 0);
        assertTrue(texts(doctor).contains("李主任"));
        // Clicking a source slot of the first doctor first sends its token B-501-1 to
        // checkRegToken; only an accepted check starts the confirm screen, as the refused case
        // near the end of this class shows.
        row(doctor, R.id.rcv_reg_source, 0).findViewById(R.id.rl_reg_source).performClick();
        assertTrue(server.body("/ftapi/hosvc/q/bch/refer/checkRegToken").contains("regToken=B-501-1"));
        Intent confirmIntent = shadowOf(sources).getNextStartedActivity();

        // The Intent the sources screen started is replayed into a new confirm activity, so the
        // confirm screen reads the extras the sources screen put in.
        RegOrderConfirmActivity confirm = open(RegOrderConfirmActivity.class, confirmIntent);
        confirm.findViewById(R.id.rl_reg_order_person).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(BeiErSelectPatActivity.class.getName(), picker.intent.getComponent().getClassName());
        ReferralPatInfoBean patient = new com.google.gson.Gson().fromJson("{\"userid\":\"u2001\",\"patName\":\"王小明\",\"medcardId\":\"mc2001\",\"medCardNo\":\"QR2001\"}", ReferralPatInfoBean.class);
        // Request code 10001 and the mReferralPatInfoBeanResult extra mirror what
        // BeiErSelectPatActivity returns in patientsAreFoundByPhoneAndOneIsReturned.
        shadowOf(confirm).receiveResult(picker.intent, 10001, new Intent().putExtra("mReferralPatInfoBeanResult", patient));
        StandInReplies.run(500);
        // The card field shows medCardNo (QR2001), not medcardId (mc2001); the id is what the lock
        // request sends.
        assertEquals("QR2001", ((TextView) confirm.findViewById(R.id.tv_reg_order_med_card_id)).getText().toString());

        // the patient's pay identity is chosen and goes with the lock
        assertTrue(confirm.findViewById(R.id.tv_reg_order).isSelected());
        Screens.click(confirm.findViewById(R.id.rl_reg_order_person_identity));
        Screens.clickDialog("异地医保用户");
        assertEquals("异地医保用户", ((TextView) confirm.findViewById(R.id.tv_reg_order_person_identity)).getText().toString());

        confirm.findViewById(R.id.tv_reg_order).performClick();
        String sent = server.body("/ftapi/hosvc/p/bch/refer/lockAptReferral");
        // userid and medCardId come from the picked bean, and userPayType=2 is the value the test
        // expects for the identity chosen above.
        assertTrue(sent.contains("userid=u2001") && sent.contains("medCardId=mc2001") && sent.contains("userPayType=2"));
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals(RegResultActivity.class.getName(), result.getComponent().getClassName());
    }

    /** Hospital 2 (QiLu): a time slot is picked in the slot dialog, the scanned patient chosen and the order submitted. */
    @Test
    public void aQiLuTimeSlotIsBookedForTheScannedPatient() {
        // Same department and extras as the hospital 1 test, but HospitalId 2 makes the slot click
        // query the doctor's schedule instead of checking a token.
        RegSourceDeptActivity sources = open(RegSourceDeptActivity.class, new Intent().putExtra("HospitalId", 2).putExtra("DeptId", 101).putExtra("DeptName", "呼吸内科"));
        View doctor = row(sources.getWindow().getDecorView(), R.id.dept_source_RecycleView, 0);
        row(doctor, R.id.rcv_reg_source, 0).findViewById(R.id.rl_reg_source).performClick();
        assertTrue(server.body("/ftapi/hosvc/q/qilu/doctor/queryTokenSchedule").contains("doctorId=501"));
        // The schedule reply is shown in a dialog, and the slot is picked from that dialog's
        // window by its time text after Screens.layOut.
        View slots = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(slots).contains("李主任"));
        Screens.layOut(slots);
        Screens.click(slots, "08:00-08:30");
        StandInReplies.run(500);
        Intent confirmIntent = shadowOf(sources).getNextStartedActivity();
        assertEquals(RegOrderConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());

        RegOrderConfirmActivity confirm = open(RegOrderConfirmActivity.class, confirmIntent);
        // Before a patient is picked the field is empty and only shows its hint.
        assertEquals("请选择就诊人", ((TextView) confirm.findViewById(R.id.tv_reg_order_person)).getHint().toString());
        Screens.click(confirm.findViewById(R.id.rl_reg_order_person));
        ShadowActivity.IntentForResult picker = shadowOf(confirm).getNextStartedActivityForResult();
        // For hospital 2 the same row opens QiLuCodeShowDialogActivity, the scan-based picker,
        // rather than the phone search list.
        assertEquals(QiLuCodeShowDialogActivity.class.getName(), picker.intent.getComponent().getClassName());
        ReferralPatInfoBean patient = new com.google.gson.Gson().fromJson("{\"userid\":\"u3001\",\"patName\":\"赵小宝\",\"medcardId\":\"mc3001\",\"medCardNo\":\"QR3001\"}", ReferralPatInfoBean.class);
        shadowOf(confirm).receiveResult(picker.intent, 10001, new Intent().putExtra("mReferralPatInfoBeanResult", patient));
        StandInReplies.run(300);

        Screens.click(Screens.find(confirm.getWindow().getDecorView(), "确认挂号"));
        String sent = server.body("/ftapi/hosvc/p/qilu/doctor/submitRefOrder");
        // The message argument prints the whole body if the picked userid is missing from it.
        assertTrue(sent, sent.contains("u3001"));
        StandInReplies.run(500);
        assertEquals(RegResultActivity.class.getName(), next(confirm));
    }

    @Test
    public void patientsAreFoundByPhoneAndOneIsReturned() {
        BeiErSelectPatActivity select = open(BeiErSelectPatActivity.class, new Intent());
        ((EditText) select.findViewById(R.id.edit_select_phone)).setText("13800000001");
        select.findViewById(R.id.tv_search).performClick();
        // An 11-digit number starting with 1 is sent as the phone parameter of the patient query.
        assertTrue(server.body("/ftapi/hosvc/q/bch/refer/queryReferPatientList").contains("phone=13800000001"));
        View patient = row(select.getWindow().getDecorView(), R.id.pat_RecyclerView, 0);
        assertTrue(texts(patient).contains("二维码号：QR2001"));

        patient.performClick();
        // Picking a row finishes the picker with result code 10001 and the whole bean as a
        // Serializable extra.
        assertEquals(10001, shadowOf(select).getResultCode());
        assertEquals("mc2001", ((ReferralPatInfoBean) shadowOf(select).getResultIntent().getSerializableExtra("mReferralPatInfoBeanResult")).getMedcardId());
    }

    @Test
    public void aScannedCardIsResolvedToThePatient() {
        // The camera and storage permissions are granted before the screen opens; the test expects
        // the scan click to start CaptureActivity directly.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE);
        QiLuCodeShowDialogActivity qilu = open(QiLuCodeShowDialogActivity.class, new Intent());
        qilu.findViewById(R.id.imv_add_person_scan).performClick();
        StandInReplies.run(500);
        Intent scan = shadowOf(qilu).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // The scanner's answer comes back as the qr_scan_result extra under RESULT_OK.
        shadowOf(qilu).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "CARD-QR-3001"));
        StandInReplies.run(1500);
        assertTrue(server.body("/ftapi/hosvc/p/qilu/doctor/decodeCardQrcode").contains("userid=u3001"));
        // The decoded card's medCardNo is what the screen shows; tv_confirm then returns it with
        // result code 10001.
        assertEquals("QR3001", ((TextView) qilu.findViewById(R.id.tv_med_card_id)).getText().toString());

        qilu.findViewById(R.id.tv_confirm).performClick();
        assertEquals(10001, shadowOf(qilu).getResultCode());
    }

    @Test
    public void resultShowsSuccess() {
        SubmitRegOrderResult result = new SubmitRegOrderResult();
        // Result code 0 is the success case for this screen.
        result.setResultCode(0);
        RegResultActivity screen = open(RegResultActivity.class, new Intent().putExtra("SubmitRegOrderResult", result));
        assertEquals("预约挂号成功", ((TextView) screen.findViewById(R.id.tv_pay_result)).getText().toString());
    }

    @Test
    public void referralHomeKeepsOnlyTheLatestTenOrders() {
        StringBuilder orders = new StringBuilder();
        // For i=1 the first object is added bare, and for i=2 to 12 each one is preceded by a
        // comma, so the data array below is well-formed JSON with 12 entries.
        for (int i = 1; i <= 12; i++) {
            orders.append(i > 1 ? "," : "").append("{\"patName\":\"p").append(i).append("\",\"aptDeptName\":\"d").append(i).append("\"}");
        }
        server.reply("/ftapi/hosvc/q/referral/queryReferHisList", "{\"code\":0,\"msg\":\"ok\",\"data\":[" + orders + "]}");
        ReferralHomeActivity home = open(ReferralHomeActivity.class, new Intent().putExtra("HospitalId", 1));
        // Of the 12 orders in the reply, the adapter keeps 10.
        assertEquals(10, ((cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView) home.findViewById(R.id.history_referral_orders_RecyclerView)).getRefreshableView().getAdapter().getItemCount());
    }

    @Test
    public void aSourceTheServerRefusesShowsItsMessageAndGoesNoFurther() {
        // Code 500 marks the token check as refused; its msg is the text the dialog must show.
        server.reply("/ftapi/hosvc/q/bch/refer/checkRegToken", "{\"code\":500,\"msg\":\"号源已约满\",\"data\":null}");
        RegSourceDeptActivity sources = open(RegSourceDeptActivity.class, new Intent().putExtra("HospitalId", 1).putExtra("DeptId", 101).putExtra("DeptName", "呼吸内科"));
        row(row(sources.getWindow().getDecorView(), R.id.dept_source_RecycleView, 0), R.id.rcv_reg_source, 0).findViewById(R.id.rl_reg_source).performClick();
        StandInReplies.run(500);
        assertEquals("号源已约满", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_title_tv)).getText().toString());
        // A null next Intent proves the confirm screen was never started.
        assertEquals(null, shadowOf(sources).getNextStartedActivity());
    }

    @Test
    public void aMalformedPhoneIsNotSearched() {
        BeiErSelectPatActivity select = open(BeiErSelectPatActivity.class, new Intent());
        ((EditText) select.findViewById(R.id.edit_select_phone)).setText("2380000000");
        select.findViewById(R.id.tv_search).performClick();
        // 2380000000 has 10 digits and starts with 2, against the 11 digits and leading 1 of the
        // accepted number, so the test shows the rejection without pinning down which check
        // refuses it; a null body means no query was sent.
        assertEquals(null, server.body("/ftapi/hosvc/q/bch/refer/queryReferPatientList"));
    }
}
