/*
 * Checks replying to a patient's follow-up feedback, in text or with a voice clip. openReply
 * starts DoctorReplyPatActivity through ActivityJumpUtils, the same route the plan screen takes,
 * so the ids 101, 301, 3011 and 1 arrive as extras. Voice tests install WritingMediaRecorder,
 * reset the shared MyAudioRecordManager instance, grant the record permission, then hold the
 * record button for three seconds on the main looper's clock. The token reply is set first, and
 * the tests check the clip shows but the reply is not posted while the clip is not uploaded.
 */
package com.eldaza.futang.doctor.module.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaRecorder;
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
import com.eldaza.futang.doctor.module.audio.MyAudioRecordManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/** Replying to a patient's follow-up feedback with text, or with a recorded voice clip. */
@RunWith(RobolectricTestRunner.class)
public class DoctorReplyPatActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void sendsTheReplyForThatFeedback() {
        DoctorReplyPatActivity reply = openReply();

        ((EditText) reply.findViewById(R.id.edit_doctor_reply_content)).setText("多喝水，注意观察体温");
        reply.findViewById(R.id.tv_doctor_reply_send).performClick();

        String body = server.body("/ftapi/ihos/p/visit/feedbackReply/reply");
        // The posted reply carries the ids passed to openReply, so a change in the extras' order
        // would show here.
        assertTrue(body, body.contains("planId=101") && body.contains("taskItemId=3011") && body.contains("replyId=1"));
        assertTrue(reply.isFinishing());
    }

    private DoctorReplyPatActivity openReply() {
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity launches the reply screen so that the test reads the intent
        // ActivityJumpUtils builds.
        ActivityJumpUtils.openDoctorReplyPatActivity(plan, 101, 301, 3011, 1);
        return Robolectric.buildActivity(DoctorReplyPatActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
    }

    private static void touch(View view, int action) {
        // Both event times use the current uptime; the three-second hold comes from idling the
        // looper between down and up.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    /** Robolectric's recorder writes no file; this one leaves the (empty) file a device would. */
    @Implements(MediaRecorder.class)
    public static class WritingMediaRecorder extends ShadowMediaRecorder {
        /**
         * Creating the output file at prepare time lets code that reads the recorded file find
         * one, even though it stays empty.
         */
        @Implementation
        @Override
        protected void prepare() {
            super.prepare();
            try {
                new File(getOutputPath()).createNewFile();
            } catch (IOException e) {
                // A failure to create the file stops the test at once instead of surfacing later
                // as a missing clip.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The recorder keeps the first Application it was given, and each test has its own. */
    static void newRecorder() {
        try {
            Field instance = MyAudioRecordManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Setting the static field to null lets the manager be built again against this test's
            // Application.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The upload itself needs Qiniu's servers; here the server refuses the upload token.
    @Test
    @Config(shadows = WritingMediaRecorder.class)
    public void recordedClipWhoseUploadIsRefusedIsNotSent() {
        DoctorReplyPatActivity reply = recordThreeSecondsWithTokenReply("{\"code\":1,\"msg\":\"上传凭证获取失败\",\"data\":null}");

        // Three seconds on the looper's clock give the duration text 3秒.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.lin_have_audio).getVisibility());
        assertEquals("3秒", ((TextView) reply.findViewById(R.id.tv_audio_duration)).getText().toString());
        assertTrue(server.body("/ftapi/ihos/q/visit/feedbackReply/getQiniuToken").contains("audioCount=1"));
        // code 1 on the token request shows the upload error line, and sending is blocked with a
        // toast.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.lin_upload_error).getVisibility());

        ((EditText) reply.findViewById(R.id.edit_doctor_reply_content)).setText("多喝水，注意观察体温变化情况");
        Screens.click(reply.findViewById(R.id.tv_doctor_reply_send));
        assertEquals("语音上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
        // assertNull works because body returns null for a path that was never posted.
        assertNull(server.body("/ftapi/ihos/p/visit/feedbackReply/reply"));
    }

    @Test
    @Config(shadows = WritingMediaRecorder.class)
    public void recordedClipWithoutAnUploadTokenIsNotSentWithoutIt() {
        // code 0 with null data gives no token: the clip cannot be uploaded, so the reply must not
        // be sent without it.
        DoctorReplyPatActivity reply = recordThreeSecondsWithTokenReply("{\"code\":0,\"msg\":\"ok\",\"data\":null}");

        // the clip is not dropped silently: the reply waits for it to be uploaded again
        ((EditText) reply.findViewById(R.id.edit_doctor_reply_content)).setText("多喝水，注意观察体温变化情况");
        Screens.click(reply.findViewById(R.id.tv_doctor_reply_send));
        assertNull(server.body("/ftapi/ihos/p/visit/feedbackReply/reply"));
    }

    /** Holds the record button for three seconds; the server answers the upload token request with tokenReply. */
    private DoctorReplyPatActivity recordThreeSecondsWithTokenReply(String tokenReply) {
        server.reply("/ftapi/ihos/q/visit/feedbackReply/getQiniuToken", tokenReply);
        newRecorder();
        DoctorReplyPatActivity reply = openReply();
        // Without the granted permission the hold would not start recording.
        shadowOf(reply.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        View hold = reply.findViewById(R.id.lin_hold_to_doctor_reply);
        touch(hold, MotionEvent.ACTION_DOWN);
        // Idling the main looper moves its clock forward three seconds, which is what the duration
        // is counted from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(hold, MotionEvent.ACTION_UP);
        StandInReplies.run(1000);
        return reply;
    }
}
