/*
 * Checks how BchNotificationMessageProvider renders a recalled private text message. setUp
 * connects the IM as d1001 and tearDown logs out. recalled() sends a text to p2001, stores the
 * text as the message's extra, recalls it and backdates its sent time. bind() inflates the
 * provider's row and binds that recall to it. The re-edit link should show for a fresh recall and
 * be gone once the send time is three minutes back; clicking it posts a ReeditEvent that this
 * test's subscriber catches. No server rule is declared, because the tests reach only the IM
 * client and the event bus.
 */
package com.eldaza.futang.doctor.module.conversation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A message the doctor recalls shows as "你撤回了一条消息" with "re-edit" for about three
 * minutes; re-edit posts the recalled text (kept as the message's extra) back to the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class BchNotificationMessageProviderTest {

    /**
     * The last ReeditEvent received; null until re-edit is clicked.
     */
    private ReeditEvent reedit;

    @Subscribe
    public void onEvent(ReeditEvent event) {
        reedit = event;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        // The connected user decides whose recall a summary describes, so each test starts as the
        // doctor.
        RongIM.connect("d1001", null);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().logout();
    }

    /** Sends a text to the patient, keeps its text as extra and recalls it, as the chat does. */
    private Message recalled(long sentAgoMillis) {
        Message message = Message.obtain("p2001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("明天上午复诊"));
        RongIM.getInstance().sendMessage(message, null, null, null);
        // idle() runs the send's callbacks posted to the main looper, so the message has its id
        // before the extra is stored against it.
        shadowOf(Looper.getMainLooper()).idle();
        // The original text is stored as the extra, and re-edit reads it back, as the click test
        // expects.
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "明天上午复诊", null);
        RongIMClient.getInstance().recallMessage(message, "", null);
        // Set after the recall, so only the age that bind sees changes. An argument of 0 gives a
        // fresh recall; 3 × 60 × 1000 = 180000 ms puts the send time three minutes back.
        message.setSentTime(System.currentTimeMillis() - sentAgoMillis);
        return message;
    }

    private View bind(Message message) {
        BchNotificationMessageProvider provider = new BchNotificationMessageProvider();
        // With a null parent, the row is inflated unattached.
        View row = provider.newView(ApplicationProvider.getApplicationContext(), null);
        // The cast expects recallMessage to have replaced the content of this same Message object
        // with a recall notification.
        provider.bindView(row, 0, (RecallNotificationMessage) message.getContent(), UIMessage.obtain(message));
        // Runs any work the binding posted before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    @Test
    public void recentRecallOffersReeditWithTheRecalledText() {
        View row = bind(recalled(0));
        assertEquals("你撤回了一条消息", ((TextView) row.findViewById(R.id.rc_msg)).getText().toString());
        View reeditView = row.findViewById(R.id.tv_Reedit);
        assertEquals(View.VISIBLE, reeditView.getVisibility());
        reeditView.performClick();
        assertEquals("明天上午复诊", reedit.message);
    }

    @Test
    public void aRecallByThePatientIsNotSummedUpAsTheDoctors() {
        // Logs out the doctor connected in setUp and sends as p2001, so the sender of the recalled
        // message is the patient.
        RongIM.getInstance().logout();
        RongIM.connect("p2001", null);
        Message message = Message.obtain("d1001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("我想改到下午"));
        RongIM.getInstance().sendMessage(message, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        RongIMClient.getInstance().recallMessage(message, "", null);
        RongIM.getInstance().logout();
        // Reconnects as d1001 before summarising, so the recall is judged against the doctor's own
        // id. tearDown logs out again afterwards.
        RongIM.connect("d1001", null);
        assertEquals("对方撤回了一条消息", new BchNotificationMessageProvider()
                .getContentSummary((RecallNotificationMessage) message.getContent()).toString());
    }

    @Test
    public void recallOlderThanThreeMinutesHasNoReedit() {
        View row = bind(recalled(3 * 60 * 1000));
        // A recall whose send time is 180000 ms back, plus the time the test itself takes, already
        // hides the link.
        assertEquals(View.GONE, row.findViewById(R.id.tv_Reedit).getVisibility());
    }
}
