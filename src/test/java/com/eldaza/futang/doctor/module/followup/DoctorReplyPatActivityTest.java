package com.eldaza.futang.doctor.module.followup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Replying to a patient's follow-up feedback with text. */
@RunWith(RobolectricTestRunner.class)
public class DoctorReplyPatActivityTest {
    private StandInReplies server;

    @Before
    public void setUp() throws Exception {
        server = new StandInReplies().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void sendsTheReplyForThatFeedback() {
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openDoctorReplyPatActivity(plan, 101, 301, 3011, 1);
        DoctorReplyPatActivity reply = Robolectric.buildActivity(DoctorReplyPatActivity.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();

        ((EditText) reply.findViewById(R.id.edit_doctor_reply_content)).setText("多喝水，注意观察体温");
        reply.findViewById(R.id.tv_doctor_reply_send).performClick();

        String body = server.body("/ftapi/ihos/p/visit/feedbackReply/reply");
        assertTrue(body, body.contains("planId=101") && body.contains("taskItemId=3011") && body.contains("replyId=1"));
        assertTrue(reply.isFinishing());
    }
}
