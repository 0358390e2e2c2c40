/*
 * Binds CustomPrivateConversationProvider's row for a private conversation whose latest message is
 * a text from the same target, once with 2 unread messages and once with none. It checks the
 * reply-state label and the sender prefix the provider writes into the content view.
 */
package com.eldaza.futang.doctor.module.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The private-conversation row (nothing registers it yet): a patient's conversation with unread
 * messages reads "待回复" and prefixes the last message with "患者:", a read one "已回复".
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPrivateConversationProviderTest {

    /**
     * Inflates the row with newView into a throwaway FrameLayout parent and binds it at position 0
     * through a UIConversation that wraps the conversation. Only the unread count differs between
     * calls, so any change in the row comes from that count.
     */
    private static View bind(int unread) {
        Conversation conversation = new Conversation(Conversation.ConversationType.PRIVATE, "u9");
        conversation.setLatestMessage(Message.obtain("u9", Conversation.ConversationType.PRIVATE, TextMessage.obtain("头疼两天")));
        conversation.setUnreadMessageCount(unread);
        CustomPrivateConversationProvider provider = new CustomPrivateConversationProvider();
        View row = provider.newView(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        provider.bindView(row, 0, new UIConversation(conversation));
        return row;
    }

    @Test
    public void patientRowShowsReplyStateAndSender() {
        View unread = bind(2);
        assertEquals("待回复", ((TextView) unread.findViewById(R.id.message_status)).getText().toString());
        assertTrue(((TextView) unread.findViewById(R.id.rc_content)).getText().toString().startsWith("患者: "));
        // A count of 0 is the read case. Only its status label is checked here, not its content
        // prefix.
        assertEquals("已回复", ((TextView) bind(0).findViewById(R.id.message_status)).getText().toString());
    }
}
