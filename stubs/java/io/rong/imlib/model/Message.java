// Stands for the RongCloud IMLib 4.x SDK (io.rong.imlib.model.Message): a message as stored for the connected
// user: conversation, direction, ids, times, object name, body and the local extra.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only the fields below, while the SDK's Message also carries sent status, received status
 * and received time.
 */
public class Message implements Parcelable {

    public enum MessageDirection {
        SEND(1),
        RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private String uId;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    @Override
    public String toString() {
        return "Message{conversationType=" + conversationType + ", targetId='" + targetId + "', messageId=" + messageId
                + ", messageDirection=" + messageDirection + ", senderUserId='" + senderUserId + "', sentTime=" + sentTime
                + ", objectName='" + objectName + "', uId='" + uId + "', extra='" + extra + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType != null ? conversationType.ordinal() : -1);
        dest.writeString(targetId);
        dest.writeInt(messageId);
        dest.writeInt(messageDirection != null ? messageDirection.ordinal() : -1);
        dest.writeString(senderUserId);
        dest.writeLong(sentTime);
        dest.writeString(objectName);
        dest.writeParcelable(content, flags);
        dest.writeString(extra);
        dest.writeString(uId);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            Message m = new Message();
            int type = source.readInt();
            m.conversationType = type >= 0 ? Conversation.ConversationType.values()[type] : null;
            m.targetId = source.readString();
            m.messageId = source.readInt();
            int direction = source.readInt();
            m.messageDirection = direction >= 0 ? MessageDirection.values()[direction] : null;
            m.senderUserId = source.readString();
            m.sentTime = source.readLong();
            m.objectName = source.readString();
            m.content = source.readParcelable(MessageContent.class.getClassLoader());
            m.extra = source.readString();
            m.uId = source.readString();
            return m;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
