package com.eldaza.futang.doctor.module.patient;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.clickPopup;
import static com.eldaza.futang.doctor.module.Screens.layOut;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.openNext;
import static com.eldaza.futang.doctor.module.Screens.press;
import static com.eldaza.futang.doctor.module.Screens.row;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Outpatients by day, registration history, collected patients and the outpatient detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientScreensTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void outpatientsOfTheFirstDayAndTheDetailOfOne() throws Exception {
        PatientListActivity list = open(PatientListActivity.class, new Intent());

        assertEquals("2", list.tvNum.getText().toString());
        assertEquals(3, list.mDateRecyclerView.getAdapter().getItemCount());
        assertTrue(server.body("/ftapi/hosvc/q/doctor/hosVisitInfo").contains("startDate=2024-05-06&endDate=2024-05-06"));

        click(row(list.mDataRecyclerView, 0));
        StandInReplies.run(500);
        assertTrue(server.body("/ftapi/hosvc/q/doctor/hosVisitNextPage").contains("hospPMedcardCode=MC2001"));
        PatientNewDetailActivity detail = (PatientNewDetailActivity) openNext(list);

        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王小明") && shown.contains("急性上呼吸道感染") && shown.contains("布洛芬混悬液"));
        assertTrue(server.body("/ftapi/hosvc/q/doctor/hospRecipeInfo").contains("mrid=MR3001"));

        click(detail.mTvInviteReport);
        press("发送邀请");
        assertTrue(server.body("/ftapi/ihos/p/outline/inviteSms").contains("phone=13800000001"));
    }

    @Test
    public void aPatientWithAnIdOpensTheOldDetail() {
        PatientListActivity list = open(PatientListActivity.class, new Intent());
        click(row(list.mDataRecyclerView, 1));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5002, next.getIntExtra("patId", 0));
    }

    @Test
    public void noVisitDaysShowsTheEmptyPanel() {
        server.reply("/ftapi/hosvc/q/doctor/hosVisitDays", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        PatientListActivity list = open(PatientListActivity.class, new Intent());
        assertEquals(View.VISIBLE, list.linNoData.getVisibility());
        assertEquals(View.GONE, list.linYesData.getVisibility());
        assertNull(server.body("/ftapi/hosvc/q/doctor/hosVisitInfo"));
    }

    @Test
    public void registrationHistoryForAPickedRange() throws Exception {
        PatientListActivity list = open(PatientListActivity.class, new Intent());
        click(list.mPatientTitleView.mRightTextTv);
        RegistrationHistoryActivity history = (RegistrationHistoryActivity) openNext(list);
        assertTrue(!history.btnSearch.isEnabled());

        pick(history, history.tvStartTime, "2024-05-04");
        pick(history, history.tvEndTime, "2024-05-06");
        click(history.btnSearch);
        StandInReplies.run(500);

        assertTrue(server.body("/ftapi/hosvc/q/doctor/hosVisitInfo").contains("startDate=2024-05-04&endDate=2024-05-06"));
        String shown = texts(history.mContentPtrrv);
        assertTrue(shown, shown.contains("2024-05-06") && shown.contains("王小明") && shown.contains("李小红"));
    }

    @Test
    public void registrationHistoryRefusesAReversedOrTooLongRange() throws Exception {
        RegistrationHistoryActivity history = open(RegistrationHistoryActivity.class, new Intent());
        pick(history, history.tvStartTime, "2024-05-06");
        pick(history, history.tvEndTime, "2024-05-04");
        click(history.btnSearch);
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());

        pick(history, history.tvStartTime, "2024-04-27");
        click(history.btnSearch);
        assertEquals("查询范围每次不能超过7天", ShadowToast.getTextOfLatestToast());
        assertNull(server.body("/ftapi/hosvc/q/doctor/hosVisitInfo"));
    }

    /** Taps the date field, then sets year, month and day on the picker and confirms. */
    private static void pick(RegistrationHistoryActivity history, View field, String date) {
        click(field);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String[] ymd = date.split("-");
        ((android.widget.NumberPicker) dialog.findViewById(com.eldaza.futang.doctor.R.id.year_pv)).setValue(Integer.parseInt(ymd[0]));
        ((android.widget.NumberPicker) dialog.findViewById(com.eldaza.futang.doctor.R.id.month_pv)).setValue(Integer.parseInt(ymd[1]));
        ((android.widget.NumberPicker) dialog.findViewById(com.eldaza.futang.doctor.R.id.day_pv)).setValue(Integer.parseInt(ymd[2]));
        click(dialog.findViewById(com.eldaza.futang.doctor.R.id.tv_select));
    }

    @Test
    public void collectedPatientsOpenTheirDetail() {
        PatientCaseCollectionActivity collected = open(PatientCaseCollectionActivity.class, new Intent());
        String shown = texts(collected.mContentPtrrv);
        assertTrue(shown, shown.contains("李小红") && shown.contains("小儿腹泻"));
        assertTrue(server.body("/ftapi/comm/q/doctor/collectPatients").contains("doctorid=1001"));

        click(row(collected.mContentPtrrv.getRefreshableView(), 0));
        Intent next = shadowOf(collected).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5002, next.getIntExtra("patId", 0));
    }

    @Test
    public void collectedPatientsFilterResetLoadsAllAgain() {
        PatientCaseCollectionActivity collected = open(PatientCaseCollectionActivity.class, new Intent());
        click(collected.mTitleView.mRightTextTv);
        RecyclerView tags = shadowOf(collected.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_patTypeTags_fl);
        click(row(tags, 1), "门诊患者");
        clickPopup("确定");
        StandInReplies.run(1000);
        assertTrue(server.body("/ftapi/comm/q/doctor/collectPatients").contains("type=1"));

        click(collected.mTitleView.mRightTextTv);
        clickPopup("重置");
        clickPopup("确定");
        StandInReplies.run(1000);
        assertTrue(server.body("/ftapi/comm/q/doctor/collectPatients").contains("type=0"));
    }

    @Test
    public void collectedPatientDetailUncollectsAndShowsHealthInfo() throws Exception {
        CollectPatientBean bean = new com.google.gson.Gson().fromJson(
                "{\"id\":81,\"patId\":5002,\"ptName\":\"李小红\",\"age\":\"3岁\",\"gender\":2,"
                        + "\"diseases\":[\"小儿腹泻\",\"湿疹\"],\"telphone\":\"13800000002\"}", CollectPatientBean.class);
        Intent intent = new Intent().putExtra("collectPatientInfo", bean);
        PatientCaseDetailActivity detail = open(PatientCaseDetailActivity.class, intent);
        assertEquals("小儿腹泻 湿疹", detail.mCaseDiseaseNameTv.getText().toString());

        click(detail.mCaseHealthInfoRl);
        com.eldaza.futang.doctor.module.mine.HealthInfoActivity health =
                (com.eldaza.futang.doctor.module.mine.HealthInfoActivity) openNext(detail);
        String shown = texts(health.getWindow().getDecorView());
        assertTrue(shown, shown.contains("过敏史") && shown.contains("青霉素") && !shown.contains("暂无"));
        // each health group is a full-width row, one under the other
        ViewGroup groups = health.findViewById(R.id.health_info_ll);
        layOut(health.getWindow().getDecorView());
        assertEquals(1080, groups.getChildAt(1).getWidth());
        assertTrue(groups.getChildAt(1).getTop() >= groups.getChildAt(0).getBottom());
        assertTrue(server.body("/ftapi/comm/q/patient/patHealthInfo").contains("patId=5002"));

        click(detail.mCaseUnCollectTv);
        press("确认");
        String sent = server.body("/ftapi/comm/p/doctor/doctorCollect");
        assertTrue(sent, sent.contains("patId=5002") && sent.contains("type=2") && sent.contains("id=81"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parentIsCalledAfterTheDoctorSetsTheAnsweringNumber() throws Exception {
        PatientListActivity list = open(PatientListActivity.class, new Intent());
        click(row(list.mDataRecyclerView, 0));
        StandInReplies.run(500);
        PatientNewDetailActivity detail = (PatientNewDetailActivity) openNext(list);
        click(detail.mTvParentPhone);
        assertTrue(server.body("/ftapi/ihos/q/telephone/checkCallEnable").contains("phone=13800000001"));
        android.app.Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13900000000", ((android.widget.TextView) call.findViewById(R.id.tv_dialog_phone_number)).getText().toString());

        click(call.findViewById(R.id.tv_dialog_setting_phone));
        android.app.Dialog number = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) number.findViewById(R.id.edit_call_phone)).setText("13911112222");
        click(number.findViewById(R.id.tv_phone_call));
        assertTrue(server.body("/ftapi/ihos/p/doctor/upDoctorPhone").contains("realPhone=13911112222"));
        String sent = server.body("/ftapi/ihos/p/telephone/startMultiCall");
        assertTrue(sent, sent.contains("patPhone=13800000001") && sent.contains("organizerRole=2"));
        // the call rings the number just set, not the one the check returned
        assertTrue(sent, sent.contains("doctorPhone=13911112222"));
        assertEquals("正在拨打电话，请耐心等候。。。", ShadowToast.getTextOfLatestToast());
    }
}
