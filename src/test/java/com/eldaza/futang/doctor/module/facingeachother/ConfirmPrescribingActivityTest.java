/*
 * Checks the final send step of a face-to-face prescription. setUp sets the process reply, a
 * patient with id 501, and a split plan of type 3 holding one drug before any screen is built, and
 * open builds ConfirmPrescribingActivity with DraftId d1 as the previous screen would. Sending
 * first queries the patient's info; with a visit card the dialog leads to createFacedOrder and a
 * finished screen, without one it leads to a reminder instead. The last test shows the screen
 * reloads the process when resumed, picking up a patient who arrived while it was paused.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Sending a face-to-face prescription holding hospital drugs (split type 3), opened with the draft
 * as SelectPharmacyTypeActivity does: a patient with a visit card gets it, one without is reminded.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPrescribingActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        // Replies are set before the activity exists, since its setup fires these queries straight
        // away.
        server.reply("/ftapi/ihos/q/presc/queryFacedDoctorProcess", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"status\":3,"
                + "\"draftId\":\"d1\",\"patId\":501,\"patName\":\"张三\",\"patAge\":\"36岁\",\"patGender\":1,\"phone\":\"13800000000\"}}");
        server.reply("/ftapi/ihos/q/presc/v2/querySplitPlan", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"prescType\":1,"
                + "\"splitType\":3,\"drugs\":[{\"code\":\"m1\",\"name\":\"硝苯地平片\",\"quantity\":1,\"price\":\"12.50\"}]}]}");
    }

    private ConfirmPrescribingActivity open() {
        ConfirmPrescribingActivity activity = Robolectric.buildActivity(ConfirmPrescribingActivity.class,
                new Intent().putExtra("DraftId", "d1")).setup().get();
        // 1500 ms covers both the process and split plan loads before the name is read.
        StandInReplies.run(1500);
        return activity;
    }

    @Test
    public void sendingToAPatientWithACardCreatesTheOrder() {
        ConfirmPrescribingActivity activity = open();
        assertTrue(((TextView) activity.findViewById(R.id.tv_confirm_user_info_patient_name)).getText().toString().startsWith("张三"));

        activity.findViewById(R.id.tv_send_prescribing).performClick();
        StandInReplies.run(1000);
        // The send click first asks for the patient's info by patId; the order is only created
        // after the dialog that follows.
        assertTrue(server.body("/ftapi/ihos/q/presc/queryPatientInfo").contains("patId=501"));
        // The dialog's 确定 is what creates the order; the toast and the finish come from its reply.
        Screens.clickDialog("确定");
        assertTrue(server.body("/ftapi/ihos/p/presc/v2/createFacedOrder").contains("draftId=d1"));
        assertEquals("开方成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPatientWithoutACardIsRemindedInstead() {
        // medCardId 0 marks a patient without a card, which makes the dialog offer 去提醒 instead.
        server.reply("/ftapi/ihos/q/presc/queryPatientInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"patId\":501,\"medCardId\":0}}");
        ConfirmPrescribingActivity activity = open();
        activity.findViewById(R.id.tv_send_prescribing).performClick();
        StandInReplies.run(1000);
        Screens.clickDialog("去提醒");
        String sent = server.body("/ftapi/ihos/p/presc/updateFacedStatus");
        // ctrlType 6 with the draft id is the reminder request; no order must follow it.
        assertTrue(sent, sent.contains("ctrlType=6") && sent.contains("draftId=d1"));
        assertEquals(null, server.body("/ftapi/ihos/p/presc/v2/createFacedOrder"));
    }

    @Test
    public void thePatientFilledInWhileTheScreenWasAwayShowsOnReturn() {
        // patId 0 and an empty name means no patient has scanned yet when the screen first loads.
        server.reply("/ftapi/ihos/q/presc/queryFacedDoctorProcess", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"status\":3,"
                + "\"draftId\":\"d1\",\"patId\":0,\"patName\":\"\"}}");
        ActivityController<ConfirmPrescribingActivity> screen = Robolectric.buildActivity(ConfirmPrescribingActivity.class,
                new Intent().putExtra("DraftId", "d1")).setup();
        StandInReplies.run(1500);
        // While paused the reply changes to a filled-in patient; the wait runs the clock so
        // anything the screen keeps running would see it too.
        screen.pause();
        server.reply("/ftapi/ihos/q/presc/queryFacedDoctorProcess", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"status\":3,"
                + "\"draftId\":\"d1\",\"patId\":501,\"patName\":\"张三\",\"patAge\":\"36岁\",\"patGender\":1}}");
        StandInReplies.run(4000);
        // Resuming, plus another wait, must bring the new name in; the check fails if the screen
        // only loads on creation.
        screen.resume();
        StandInReplies.run(4000);
        assertTrue(((TextView) screen.get().findViewById(R.id.tv_confirm_user_info_patient_name)).getText().toString().startsWith("张三"));
    }
}
