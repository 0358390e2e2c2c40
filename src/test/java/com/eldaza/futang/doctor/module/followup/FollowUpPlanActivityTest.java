/*
 * Drives the follow-up plan screens end to end under Robolectric: each test starts a bare
 * Activity, calls an ActivityJumpUtils opener on it, and builds the next screen from the Intent
 * that opener recorded, so ids such as doctorPlanId travel from screen to screen through Intents.
 * The StandInReplies rule answers the app's requests and keeps what was posted to each path, which
 * the asserts read back through server.body (null when nothing was posted). The patients to send
 * to live in the PatSelectUtils singleton, which one test fills before building the send screen
 * and tearDown empties again.
 */
package com.eldaza.futang.doctor.module.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Follow-up plans: the home entry, editing a plan, and sending it to the picked patients. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpPlanActivityTest {
    /**
     * JUnit builds a new test object for every test, so this rule and any replies set with
     * server.reply belong to that one test only.
     */
    @Rule
    public final StandInReplies server = new StandInReplies();

    /**
     * PatSelectUtils is a process-wide singleton; without this clear, the patient 2001 picked in
     * one test would still be selected in sendingWithoutPatientsIsRefused, whose refusal needs an
     * empty selection.
     */
    @After
    public void tearDown() throws Exception {
        PatSelectUtils.getInstance().clearPatList();
    }

    /**
     * Takes the next recorded Intent off the activity's queue, so a second call on the same
     * activity returns the following one, or null once none is left.
     */
    private Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The header count comes from the plan list reply: with two plans it reads 已发放随访计划2个, and the
     * my-plans row must start MyFollowUpPlanActivity, checked by class name.
     */
    @Test
    public void homeCountsThePlansAndOpensMyPlans() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openFollowUpPlanActivity(home);
        FollowUpPlanActivity plans = Robolectric.buildActivity(FollowUpPlanActivity.class, started(home)).setup().get();
        // Called after setup so the screen's requests are answered before the header text is read.
        StandInReplies.run(500);

        assertEquals("已发放随访计划2个", ((TextView) plans.findViewById(R.id.tv_follow_history_size)).getText().toString());
        plans.findViewById(R.id.lin_my_follow_up).performClick();
        assertEquals(MyFollowUpPlanActivity.class.getName(), started(plans).getComponent().getClassName());
    }

    @Test
    public void editedPlanIsSavedThenSentToThePickedPatients() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing plan id 101 opens the editor on that existing plan, so its name field is filled
        // from the server's plan info.
        ActivityJumpUtils.openCreateFollowUpPlanActivity(list, 101, 0, 0);
        CreateFollowUpPlanActivity editor = Robolectric.buildActivity(CreateFollowUpPlanActivity.class, started(list)).setup().get();
        StandInReplies.run(500);
        assertEquals("小儿急性上呼吸道感染随访", ((EditText) editor.findViewById(R.id.et_create_follow_name)).getText().toString());

        // An existing plan is saved through updateDoctorPlan with the plan in a content field, and
        // the editor then starts the send screen carrying the same doctorPlanId, 101.
        editor.findViewById(R.id.tv_give_create_plan).performClick();
        String saved = server.body("/ftapi/ihos/p/visit/doctor/updateDoctorPlan");
        assertTrue(saved, saved.contains("content="));
        Intent send = started(editor);
        assertEquals(101, send.getIntExtra("doctorPlanId", 0));

        // The send screen reads its patients from PatSelectUtils, so the selection must be set
        // before the activity is built; here it holds one patient, id 2001.
        List<GroupInfoBean> picked = new ArrayList<>();
        GroupInfoBean patient = new GroupInfoBean();
        patient.setPatId(2001);
        patient.setPatName("王小明");
        picked.add(patient);
        PatSelectUtils.getInstance().setPatList(picked, true);
        SendFollowUpPlanActivity sender = Robolectric.buildActivity(SendFollowUpPlanActivity.class, send).setup().get();
        StandInReplies.run(500);
        assertEquals("小儿急性上呼吸道感染随访", ((TextView) sender.findViewById(R.id.tv_follow_up_plan_name)).getText().toString());

        // The give request must carry both the picked patient and the plan from the Intent:
        // patId=2001 and planId=101.
        sender.findViewById(R.id.sure_send_plan_Btn).performClick();
        String given = server.body("/ftapi/ihos/p/visit/doctor/giveVisitPlan");
        assertTrue(given, given.contains("patId=2001") && given.contains("planId=101"));
    }

    /**
     * Builds a new plan from the first row of the create sheet, then makes each choice in turn:
     * the name, the 通用 category confirmed in a dialog, the base time, a task's execution time, its
     * project type and the visit mode of that project's first item.
     */
    @Test
    public void newPlanBuiltThroughTheSheetsIsSaved() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openFollowUpPlanActivity(home);
        FollowUpPlanActivity plans = Screens.open(FollowUpPlanActivity.class, started(home));
        Screens.click(plans.findViewById(R.id.lin_create_follow_up));
        Screens.click(sheetRow(0));
        CreateFollowUpPlanActivity editor = Screens.open(CreateFollowUpPlanActivity.class, started(plans));

        ((EditText) editor.findViewById(R.id.et_create_follow_name)).setText("术后复查随访");
        Screens.click(editor.findViewById(R.id.tv_currency));
        Screens.press("确认");
        Screens.click(editor.findViewById(R.id.lin_execution_time));
        // The first base-time row is 发放当天, which the editor then shows in its execution-time
        // field.
        Screens.click(sheetRow(0));
        assertEquals("发放当天", ((TextView) editor.findViewById(R.id.tv_execution_time)).getText().toString());
        RecyclerView tasks = editor.findViewById(R.id.create_follow_up_task_recy);
        Screens.click(Screens.row(tasks, 0).findViewById(R.id.lin_execution_time));
        // Accepts the task's time dialog with whatever value it shows.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        Screens.click(Screens.row(tasks, 0).findViewById(R.id.lin_follow_up_task_project));
        // The third project row, index 2, is the one saved as taskType 3, which the save assert
        // looks for.
        Screens.click(sheetRow(2));
        RecyclerView items = Screens.row(tasks, 0).findViewById(R.id.recycler_task_project);
        Screens.click(Screens.row(items, 0).findViewById(R.id.lin_task_type_visit_mode));
        Screens.click(sheetRow(0));

        Screens.click(editor.findViewById(R.id.tv_give_create_plan));
        // The posted body is URL-encoded, so it is decoded as UTF-8 before the Chinese name and
        // the JSON taskType are searched for.
        String saved = URLDecoder.decode(server.body("/ftapi/ihos/p/visit/doctor/saveDoctorPlan"), "UTF-8");
        assertTrue(saved, saved.contains("术后复查随访") && saved.contains("通用") && saved.contains("\"taskType\":3"));
        // A new plan takes its id from the save reply; 103 rather than 101 shows the send screen
        // gets the newly created plan.
        assertEquals(103, started(editor).getIntExtra("doctorPlanId", 0));
    }

    @Test
    public void planIsDeletedOnceConfirmed() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openCreateFollowUpPlanActivity(list, 101, 0, 0);
        CreateFollowUpPlanActivity editor = Screens.open(CreateFollowUpPlanActivity.class, started(list));

        // Delete first asks for confirmation; only after 确定 is deleteDoctorPlan posted with
        // doctorPlanId=101, and the editor then finishes.
        Screens.click(editor.findViewById(R.id.tv_give_delete_plan));
        Screens.press("确定");
        assertTrue(server.body("/ftapi/ihos/p/visit/doctor/deleteDoctorPlan").contains("doctorPlanId=101"));
        assertTrue(editor.isFinishing());
    }

    // The upload itself needs Qiniu's servers; here the server refuses the upload token.
    @Test
    @Config(shadows = DoctorReplyPatActivityTest.WritingMediaRecorder.class)
    public void careReminderVoiceWhoseUploadIsRefusedStopsTheSave() {
        // The plan info reply is replaced by one task whose only item is a taskType 1 item with a
        // summary, so the first row of that task's project list holds the hold-to-talk control.
        server.reply("/ftapi/ihos/q/visit/doctor/queryDoctorVisitPlanInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"doctorPlanId\":101,"
                + "\"planTitle\":\"术后随访\",\"disease\":\"[{\\\"id\\\":11,\\\"name\\\":\\\"急性上呼吸道感染\\\"}]\",\"baseTimeType\":1,"
                + "\"baseTimeTypeCn\":\"发放当天\",\"taskList\":[{\"doctorTaskId\":201,\"executionTime\":\"+,7,d\",\"executionTimeCn\":\"7天后\","
                + "\"taskItemList\":[{\"taskType\":1,\"taskContent\":\"{\\\"summary\\\":\\\"注意休息\\\"}\"}]}]}}");
        // A non-zero code makes the token request fail, which leaves the recorded voice shown as
        // not uploaded.
        server.reply("/ftapi/ihos/q/visit/feedbackReply/getQiniuToken", "{\"code\":1,\"msg\":\"上传凭证获取失败\",\"data\":null}");
        DoctorReplyPatActivityTest.newRecorder();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openCreateFollowUpPlanActivity(list, 101, 0, 0);
        CreateFollowUpPlanActivity editor = Screens.open(CreateFollowUpPlanActivity.class, started(list));
        // RECORD_AUDIO is granted before the talk control is pressed.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        RecyclerView tasks = editor.findViewById(R.id.create_follow_up_task_recy);
        View hold = Screens.row(Screens.row(tasks, 0).findViewById(R.id.recycler_task_project), 0).findViewById(R.id.lin_hold_to_talk);
        // Down, three seconds of main-looper time, then up: the release ends the recording and
        // leads to one token request, sent with audioCount=1.
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        StandInReplies.run(500);
        // Looked up again after the replies so the visibility checks read the row as it is now.
        View care = Screens.row(Screens.row(tasks, 0).findViewById(R.id.recycler_task_project), 0);
        assertEquals(View.VISIBLE, care.findViewById(R.id.lin_have_audio).getVisibility());
        assertTrue(server.body("/ftapi/ihos/q/visit/feedbackReply/getQiniuToken").contains("audioCount=1"));
        assertEquals(View.VISIBLE, care.findViewById(R.id.lin_upload_error).getVisibility());

        // Saving while a voice has failed to upload is stopped with a toast before any request, so
        // updateDoctorPlan has no body at all.
        Screens.click(editor.findViewById(R.id.tv_give_create_plan));
        assertEquals("语音上传失败，请先上传语音", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.body("/ftapi/ihos/p/visit/doctor/updateDoctorPlan"));
    }

    /**
     * Returns a row of the list inside the most recently shown dialog, where the bottom sheets put
     * their choices; it only reaches a sheet while that sheet is the latest dialog.
     */
    private static View sheetRow(int position) {
        return Screens.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), position);
    }

    @Test
    public void sendingWithoutPatientsIsRefused() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The send screen gets plan 101 but PatSelectUtils is empty, so the send button must
        // refuse with 请先选择患者 and post nothing to giveVisitPlan.
        ActivityJumpUtils.openSendFollowUpPlanActivity(editor, 101, 0);
        SendFollowUpPlanActivity sender = Robolectric.buildActivity(SendFollowUpPlanActivity.class, started(editor)).setup().get();
        StandInReplies.run(500);

        sender.findViewById(R.id.sure_send_plan_Btn).performClick();
        assertEquals("请先选择患者", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.body("/ftapi/ihos/p/visit/doctor/giveVisitPlan"));
    }
}
