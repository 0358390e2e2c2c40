// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.model.UIMessage): a message as a conversation row shows
// it. A text message's text is kept as its spannable, and stays when the message is recalled (for re-editing).
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIMessage {

    private final Message message;
    private SpannableStringBuilder contentSpannable;

    private UIMessage(Message message) {
        this.message = message;
        if (message.getContent() instanceof TextMessage && ((TextMessage) message.getContent()).getContent() != null) {
            contentSpannable = new SpannableStringBuilder(((TextMessage) message.getContent()).getContent());
        }
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public void setContent(MessageContent content) {
        message.setContent(content);
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public String getUId() {
        return message.getUId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    /** The sender's info carried in the message, else the cached info of the sender. */
    public UserInfo getUserInfo() {
        if (message.getContent() != null && message.getContent().getUserInfo() != null) {
            return message.getContent().getUserInfo();
        }
        return message.getSenderUserId() != null
                ? RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId()) : null;
    }
}
