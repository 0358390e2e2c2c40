package com.eldaza.futang.doctor.rong;

import static com.eldaza.futang.doctor.module.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.rong.newmessage.BchNewCareReminderMessage;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Unread chat messages: counted on the launcher icon from the home list, cleared (and taken off the
 * icon) when the doctor opens the patient's chat, and a card the patient sends into the open chat
 * showing there at once without counting as unread.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadTest {

    @Rule
    public final StandInReplies server = new StandInReplies();
    private ActivityController<MainActivity> main;
    private ActivityController<PatientDetailActivity> chat;

    @After
    public void tearDown() {
        if (chat != null) {
            chat.destroy();
        }
        if (main != null) {
            main.destroy();
        }
        RongIM.getInstance().logout();
    }

    @Test
    public void openingTheChatClearsItsUnreadOffTheBadgeAndShowsNewCardsAtOnce() {
        server.replyData("/ftapi/ihos/p/doctor/getRcUserToken", "{\"token\":\"d1001@rong\"}");
        server.replyData("/ftapi/ihos/q/message/doctorRecentMessages", "[{\"targetId\":\"g2001\",\"sessionId\":7001,"
                + "\"sessionType\":1,\"sessionTitle\":\"王小明\",\"unreadNum\":0,\"lastMsgTime\":1714957200000}]");
        // the patient writes twice while the doctor is away
        RongIM.connect("d1001@rong", null);
        RongIM.getInstance().logout();
        patientSends(TextMessage.obtain("医生您好"), TextMessage.obtain("孩子还在咳嗽"));
        RongIM.connect("d1001@rong", null);

        FragmentFactory.mHashMap.clear();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        StandInReplies.run(1500);
        int badge = lastBadge();
        assertTrue("badge " + badge, badge >= 2);
        assertEquals(2, unread());

        ActivityJumpUtils.openPatientDetailActivity(main.get(), 2001, 1, 7001);
        chat = Robolectric.buildActivity(PatientDetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        StandInReplies.run(1500);
        assertEquals(0, unread());
        assertEquals(badge - 2, lastBadge());

        BchNewCareReminderMessage card = new BchNewCareReminderMessage();
        card.setContent("{\"note\":\"天冷注意保暖\"}");
        RongIM.getInstance().logout();
        patientSends(card);
        RongIM.connect("d1001@rong", null);
        StandInReplies.run(500);
        View shown = chat.get().findViewById(R.id.home_frameLayout);
        assertNotNull(find(shown, "天冷注意保暖"));
        assertEquals(0, unread());
    }

    private static void patientSends(MessageContent... contents) {
        RongIM.connect("u2001@rong", null);
        for (MessageContent content : contents) {
            RongIM.getInstance().sendMessage(Message.obtain("g2001", Conversation.ConversationType.GROUP, content), null, null, null);
        }
        StandInReplies.run(100);
        RongIM.getInstance().logout();
    }

    private static int unread() {
        final int[] count = {-1};
        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, "g2001", new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                count[0] = value;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        StandInReplies.run(100);
        return count[0];
    }

    private static int lastBadge() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (AppShortCutUtil.ACTION_BADGE_COUNT_UPDATE.equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }
}
