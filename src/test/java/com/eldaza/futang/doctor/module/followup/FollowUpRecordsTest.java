/*
 * Follows the record side of follow-up: the give-record summary leading to one plan's distribution
 * list, resending a plan to a single patient, a patient's plan history, and a group's member list,
 * the last three filling PatSelectUtils. Screens are chained through the Intents each one starts,
 * read with getNextStartedActivity, and built and clicked through the open, click and row helpers.
 * The StandInReplies rule answers requests and exposes the latest body posted to each path, so a
 * path asked twice shows only the second request. tearDown empties the shared PatSelectUtils
 * selection, which tests read back as a comma-joined id string.
 */
package com.eldaza.futang.doctor.module.followup;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Give records, one plan's distribution list, a patient's plan history and a group's patients. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpRecordsTest {
    /**
     * A new rule instance per test, so replies changed with server.reply or replyData stay inside
     * that test.
     */
    @Rule
    public final StandInReplies server = new StandInReplies();

    @After
    public void tearDown() throws Exception {
        PatSelectUtils.getInstance().clearPatList();
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the record summary, checks its counts (16 in all, 2 accepted), and clicks the accepted
     * row, which opens the distribution list already filtered to 待接受, asked for with
     * visitStatus=1.
     */
    private PlanDistributionRecordActivity openPendingList() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openFollowUpRecordActivity(home);
        FollowUpRecordInfoActivity records = open(FollowUpRecordInfoActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("16", text(records, R.id.tv_record_all));
        assertEquals("2", text(records, R.id.tv_record_accepted));
        click(records.findViewById(R.id.lin_record_accepted));
        return open(PlanDistributionRecordActivity.class, shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void pendingPatientIsRemindedAgainThenTheListFiltered() {
        PlanDistributionRecordActivity list = openPendingList();
        assertEquals("待接受", text(list, R.id.tv_select_status_name));
        assertTrue(server.body("/ftapi/ihos/q/visit/doctor/queryPatientList").contains("visitStatus=1"));

        RecyclerView patients = list.findViewById(R.id.recyclerview);
        // Row index 1 is the patient with patientPlanId 502; its reminder posts reGiveVisitPlan
        // with reGiveType=2, and the reply's msg, ok, is shown as a toast.
        click(row(patients, 1).findViewById(R.id.tv_send_reminder));
        String reminded = server.body("/ftapi/ihos/p/visit/doctor/reGiveVisitPlan");
        assertTrue(reminded, reminded.contains("patientPlanId=502") && reminded.contains("reGiveType=2"));
        assertEquals("ok", ShadowToast.getTextOfLatestToast());

        click(list.findViewById(R.id.tv_select_status_name));
        // Index 3 of the status sheet is 执行中; choosing it reloads the list with visitStatus=3, and
        // since body keeps only the latest request, the earlier visitStatus=1 one is no longer
        // seen.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 3));
        assertEquals("执行中", text(list, R.id.tv_select_status_name));
        assertTrue(server.body("/ftapi/ihos/q/visit/doctor/queryPatientList").contains("visitStatus=3"));
    }

    @Test
    public void resendEditsThePlanThenGivesItToThatPatientOnly() throws Exception {
        // The list reply is cut to one patient, 2002, whose patient plan 502 came from doctor plan
        // 101, so row 0 is that patient.
        server.reply("/ftapi/ihos/q/visit/doctor/queryPatientList", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"patientId\":2002,"
                + "\"patientPlanId\":502,\"doctorPlanId\":101,\"visitStatus\":2,\"patientName\":\"李朵朵\"}]}");
        PlanDistributionRecordActivity list = openPendingList();
        click(row(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_resend));
        // Resend opens the editor with patientPlanId 502, and the editor loads that patient's copy
        // through queryPatientVisitPlanInfo instead of the doctor plan.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(502, edit.getIntExtra("patientPlanId", 0));

        CreateFollowUpPlanActivity editor = open(CreateFollowUpPlanActivity.class, edit);
        assertTrue(server.body("/ftapi/ihos/q/visit/doctor/queryPatientVisitPlanInfo").contains("patientPlanId=502"));
        click(editor.findViewById(R.id.tv_give_create_plan));
        // Saving a resent plan posts saveDoctorPlan, making a new doctor plan whose id, 103, is
        // the one the give request uses.
        assertTrue(server.body("/ftapi/ihos/p/visit/doctor/saveDoctorPlan").contains("content="));

        SendFollowUpPlanActivity sender = open(SendFollowUpPlanActivity.class, shadowOf(editor).getNextStartedActivity());
        // The send screen arrives with the patient already chosen and its patient picker disabled,
        // so the plan can go to that patient only.
        assertEquals("已选择患者李朵朵", text(sender, R.id.tv_select_pat));
        assertFalse(sender.findViewById(R.id.lin_select_pat).isEnabled());
        click(sender.findViewById(R.id.sure_send_plan_Btn));
        // Decoded before searching, since the posted body is URL-encoded.
        String given = URLDecoder.decode(server.body("/ftapi/ihos/p/visit/doctor/giveVisitPlan"), "UTF-8");
        assertTrue(given, given.contains("planId=103") && given.contains("patId=2002"));
    }

    @Test
    public void patientHistoryStartsANewPlanForThatPatient() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientFollowUpPlanHistoryActivity(detail, 2001, "王小明");
        // History opened for patient 2001 is titled with the name passed in, asks queryPatientList
        // by patId, and lists the two records of the reply.
        PatientFollowUpPlanHistoryActivity history = open(PatientFollowUpPlanHistoryActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("王小明的随访记录", ((CommonTitleView) history.findViewById(R.id.commonTitleView)).mMiddleTextTv.getText().toString());
        assertTrue(server.body("/ftapi/ihos/q/visit/doctor/queryPatientList").contains("patId=2001"));
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // Starting a plan from history puts only that patient into PatSelectUtils, read back as
        // 2001, before the plan choice opens.
        click(history.findViewById(R.id.tv_give_create_plan));
        assertEquals("2001", PatSelectUtils.getInstance().getPatIds());
        MyFollowUpPlanActivity plans = open(MyFollowUpPlanActivity.class, shadowOf(history).getNextStartedActivity());
        assertEquals("选择随访计划", ((CommonTitleView) plans.findViewById(R.id.commonTitleView)).mMiddleTextTv.getText().toString());
        // In this choosing mode, tapping the second plan row starts the next screen with
        // doctorPlanId 102.
        click(row(plans.findViewById(R.id.recyclerview), 1));
        assertEquals(102, shadowOf(plans).getNextStartedActivity().getIntExtra("doctorPlanId", 0));
    }

    @Test
    public void groupPatientsLeftTickedGoToThePlanChoice() {
        Activity group = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientGroupListActivity(group, 1, "呼吸组");
        // The group list is started for a result, so its Intent comes from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        PatientGroupListActivity members = open(PatientGroupListActivity.class, shadowOf(group).getNextStartedActivityForResult().intent);
        assertTrue(server.body("/ftapi/ihos/q/outline/doctorGroupMember").contains("groupId=1"));
        CommonTitleView title = members.findViewById(R.id.commonTitleView);
        // Members arrive ticked, so the title action offers 全不选; unticking one member turns it
        // back into 全选.
        assertEquals("全不选", title.mRightTextTv.getText().toString());

        click(row(members.findViewById(R.id.recyclerview), 0).findViewById(R.id.lin_select));
        assertEquals("全选", title.mRightTextTv.getText().toString());
        click(members.findViewById(R.id.tv_pat_group_next));
        // With row 0 unticked, only 2002 is still ticked, so the next button stores just that id.
        assertEquals("2002", PatSelectUtils.getInstance().getPatIds());
        assertEquals(MyFollowUpPlanActivity.class.getName(), shadowOf(members).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPatientUntickedStaysUntickedWhenTheNextPageComes() {
        // A first page of ten members, ids 3001 to 3010, named 患者1 to 患者10, joined with commas
        // into a JSON array.
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"patId\":").append(3001 + i).append(",\"patName\":\"患者").append(i + 1).append("\"}");
        }
        server.replyData("/ftapi/ihos/q/outline/doctorGroupMember", page + "]");
        Activity group = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientGroupListActivity(group, 1, "呼吸组");
        PatientGroupListActivity members = open(PatientGroupListActivity.class, shadowOf(group).getNextStartedActivityForResult().intent);
        // 3001 is unticked on the first page, then the reply switches to a single member, 3011,
        // for the next load.
        click(row(members.findViewById(R.id.recyclerview), 0).findViewById(R.id.lin_select));
        server.replyData("/ftapi/ihos/q/outline/doctorGroupMember", "[{\"patId\":3011,\"patName\":\"患者11\"}]");

        // the list at its end, then a swipe up
        View refresh = members.findViewById(R.id.refreshLayout);
        // The views need a layout before scrollBy can move the list; the gesture then sweeps
        // upward on the refresh layout from y 800 to 100 over 100 ms.
        Screens.layOut(members.getWindow().getDecorView());
        members.findViewById(R.id.recyclerview).scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 100, 0));
        StandInReplies.run(1000);
        // The load after the swipe asks the member list for page=2.
        assertTrue(server.body("/ftapi/ihos/q/outline/doctorGroupMember").contains("page=2"));

        click(members.findViewById(R.id.tv_pat_group_next));
        // The untick of 3001 survives the second page: the nine still ticked from page one plus
        // 3011 make ten ids in list order.
        assertEquals("3002,3003,3004,3005,3006,3007,3008,3009,3010,3011", PatSelectUtils.getInstance().getPatIds());
    }
}
