// Stands for the RongCloud IMLib 4.x SDK (io.rong.imlib.model.Conversation): one conversation of the connected
// user (type + target id) with its latest message, unread count and draft.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"),
        PUBLIC_SERVICE(8, "public_service"),
        PUSH_SERVICE(9, "push_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private Message latestMessage;
    private int unreadMessageCount;
    private String draft;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage != null ? latestMessage.getContent() : null;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /**
     * This is read from the stored latest Message, so it stays null until setLatestMessage is
     * called, whereas the SDK's Conversation keeps it as its own settable field.
     */
    public String getSenderUserId() {
        return latestMessage != null ? latestMessage.getSenderUserId() : null;
    }

    public String getObjectName() {
        return latestMessage != null ? latestMessage.getObjectName() : null;
    }

    public long getSentTime() {
        return latestMessage != null ? latestMessage.getSentTime() : 0;
    }

    public String getDraft() {
        return draft;
    }

    /** Set by the client's store. */
    public void setLatestMessage(Message message) {
        this.latestMessage = message;
    }

    public void setUnreadMessageCount(int count) {
        this.unreadMessageCount = count;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
