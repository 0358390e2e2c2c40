package com.eldaza.futang.doctor.module.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.module.StandInReplies;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A patient's message in a chat listed on the home page raises that session's unread count there
 * (the list merges each Rong conversation's unread count when a message arrives or the IM reconnects).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUnreadTest {
    private final StandInReplies server = new StandInReplies();

    @After
    public void tearDown() throws Exception {
        RongIM.getInstance().logout();
        server.stop();
    }

    @Test
    public void receivedMessageRaisesTheSessionsUnreadCount() throws Exception {
        server.start();
        server.reply("/ftapi/ihos/p/doctor/getRcUserToken", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"d1001@rong\"}}");
        server.reply("/ftapi/ihos/q/message/doctorRecentMessages", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"targetId\":\"g9001\","
                + "\"sessionId\":9001,\"sessionType\":1,\"sessionTitle\":\"王小明\",\"unreadNum\":0,\"lastMsgTime\":1714957200000}]}");
        FragmentFactory.mHashMap.clear();
        RongIM.connect("d1001@rong", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1500);
        assertEquals(View.GONE, HomeTabTest.row(main.findViewById(R.id.new_home_vp), R.id.recent_list_ptrv, 0)
                .findViewById(R.id.tv_session_unread).getVisibility());

        // the patient, on another phone, writes in the group chat; the doctor's client takes it on reconnecting
        RongIM.getInstance().logout();
        RongIM.connect("u2001@rong", null);
        RongIM.getInstance().sendMessage(Message.obtain("g9001", Conversation.ConversationType.GROUP,
                TextMessage.obtain("医生您好")), null, null, null);
        RongIM.getInstance().logout();
        RongIM.connect("d1001@rong", null);
        StandInReplies.run(1500);

        TextView unread = HomeTabTest.row(main.findViewById(R.id.new_home_vp), R.id.recent_list_ptrv, 0)
                .findViewById(R.id.tv_session_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());
    }
}
