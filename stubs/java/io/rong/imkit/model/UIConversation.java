// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.model.UIConversation): a conversation as a list row shows
// it: title and portrait from the user/group cache, the latest message's summary from its provider, time, unread.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {

    private final Conversation conversation;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    public String getUIConversationTitle() {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            return group != null ? group.getName() : conversation.getTargetId();
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        return user != null ? user.getName() : conversation.getTargetId();
    }

    public Uri getIconUrl() {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            return group != null ? group.getPortraitUri() : null;
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        return user != null ? user.getPortraitUri() : null;
    }

    /** The latest message's summary, as its registered provider gives it. */
    public Spannable getConversationContent() {
        MessageContent latest = conversation.getLatestMessage();
        IContainerItemProvider.MessageProvider<MessageContent> provider =
                latest != null ? RongIM.getMessageProvider(latest.getClass()) : null;
        return provider != null ? provider.getContentSummary(latest) : new SpannableString("");
    }
}
