package com.eldaza.futang.doctor.module.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.action.AppUrlNotiPushParser;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A patient's plan progress (opened by a push link, or from the records): feedback, articles, voice. */
@RunWith(RobolectricTestRunner.class)
public class PatientFollowUpPlanInfoActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void pushLinkOpensThatPlanWithItsTasks() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        AppUrlNotiPushParser.doAction(app, "https://app.example/page/hospVisitInfo/501");
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!PatientFollowUpPlanInfoActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(501, intent.getIntExtra("patientPlanId", 0));

        PatientFollowUpPlanInfoActivity plan = Robolectric.buildActivity(PatientFollowUpPlanInfoActivity.class, intent).setup().get();
        StandInReplies.run(500);

        assertTrue(server.body("/ftapi/ihos/q/visit/doctor/queryPatientVisitPlanInfo").contains("patientPlanId=501"));
        assertEquals("王小明的小儿急性上呼吸道感染随访", ((TextView) plan.findViewById(R.id.planNameTv)).getText().toString());
        assertEquals(2, ((RecyclerView) plan.findViewById(R.id.taskRv)).getAdapter().getItemCount());

        // 1 of 4 task items done: a quarter of the bar, tinted amber while the plan runs
        ProgressBar progress = plan.findViewById(R.id.update_progress);
        assertFalse(progress.isIndeterminate());
        assertEquals(25, progress.getProgress());
        assertEquals(100, progress.getMax());
        assertEquals(Color.parseColor("#FFBA00"), progress.getProgressTintList().getDefaultColor());
        assertEquals("25%", ((TextView) plan.findViewById(R.id.progressTv)).getText().toString());
    }

    /** Opens plan 501 as the distribution and history lists do. */
    private static PatientFollowUpPlanInfoActivity openFromRecords() {
        Activity record = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientFollowUpPlanInfoActivity(record, 501);
        return Screens.open(PatientFollowUpPlanInfoActivity.class, shadowOf(record).getNextStartedActivity());
    }

    @Test
    public void patientFeedbackOffersTheReplyForIt() {
        PatientFollowUpPlanInfoActivity plan = openFromRecords();

        RecyclerView feedback = Screens.row(plan.findViewById(R.id.taskRv), 0).findViewById(R.id.medicalAdvice_recyclerView);
        TextView reply = Screens.row(feedback, 0).findViewById(R.id.tv_medicalAdvice_doctor_reply_pat);
        assertEquals("回复患者(剩余2次)", reply.getText().toString());
        reply.performClick();
        Intent opened = shadowOf(plan).getNextStartedActivity();
        assertEquals(DoctorReplyPatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("planId", 0));
        assertEquals(3011, opened.getIntExtra("taskItemId", 0));
        assertEquals(1, opened.getIntExtra("replyId", 0));
    }

    @Test
    public void taskArticleOpensItsPage() {
        PatientFollowUpPlanInfoActivity plan = openFromRecords();

        RecyclerView articles = Screens.row(plan.findViewById(R.id.taskRv), 0).findViewById(R.id.articleRv);
        View article = Screens.row(articles, 0);
        assertEquals("儿童发热的家庭护理", ((TextView) article.findViewById(R.id.articleTitleTv)).getText().toString());
        article.performClick();
        assertEquals("https://web.example/article/a1001", shadowOf(plan).getNextStartedActivity().getStringExtra("web_url"));
    }

    @Test
    public void careVoicePlaysToItsEnd() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://cdn.example/voice/care-1.amr"), new ShadowMediaPlayer.MediaInfo(6000, 0));
        PatientFollowUpPlanInfoActivity plan = openFromRecords();

        View care = Screens.row(plan.findViewById(R.id.taskRv), 0);
        care.findViewById(R.id.lin_start_audio_play).performClick();
        StandInReplies.run(300);
        AnimationDrawable playing = (AnimationDrawable) ((ImageView) care.findViewById(R.id.image_Playing)).getDrawable();
        assertTrue(playing.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(playing.isRunning());
    }
}
