package com.eldaza.futang.doctor.module.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat tab's order actions: the patient's chat loads its session, and ending the check-in
 * visit from the "+" panel (code 11) asks first and closes the order on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RongPatientChatPresenterImplTest {
    @Rule
    public final StandInReplies server = new StandInReplies().connected("d1001");

    @Test
    public void endingTheCheckInVisitClosesTheOrder() {
        Intent intent = new Intent().putExtra("patId", 2001).putExtra("KEY_IM_SESSION_ID", 7001);
        Robolectric.buildActivity(PatientDetailActivity.class, intent).setup().get();
        StandInReplies.run(800);
        assertTrue(server.body("/ftapi/ihos/q/doctor/doctorSessionChatInfo").contains("sessionId=7001"));

        EventBus.getDefault().post(new RongOnClickTypeEvent(11));
        StandInReplies.run(100);
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv);
        assertEquals("结束", sure.getText().toString());
        assertNull(server.body("/ftapi/ihos/p/outline/finishOrder"));
        sure.performClick();
        assertEquals("doctorid=1001&orderId=o3001", server.body("/ftapi/ihos/p/outline/finishOrder"));
    }
}
