// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.RongIM): the UI kit over RongIMClient. init registers the
// stock message types; message types and their row providers are registered here; a received message goes to
// the app's receive listener and is posted on io.rong.eventbus as Event.OnReceiveMessageEvent; a sent message
// passes the app's send listener first.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import io.rong.calllib.message.CallHangupMessage;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class RongIM {

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface OnSendMessageListener {
        /** Returns the message to send, or null to send nothing. */
        Message onSend(Message message);

        /** Told after the send; the error code is null when it succeeded. */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    /**
     * The SDK's enum has more codes, such as NOT_IN_GROUP and REJECTED_BY_BLACKLIST; this stub has
     * only UNKNOWN.
     */
    public enum SentMessageErrorCode {
        UNKNOWN
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user,
                                    String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user,
                                        String targetId);

        /** Returns true when the click is handled; otherwise the row's provider gets onItemClick. */
        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final List<IContainerItemProvider.MessageProvider<MessageContent>> providers = new ArrayList<>();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static ConversationClickListener conversationClickListener;

    private final List<IUnReadMessageObserver> unReadMessageObservers = new ArrayList<>();
    private OnSendMessageListener sendMessageListener;
    private boolean messageAttachedUserInfo;
    private UserInfo currentUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the kit as a new process does: no app listeners, no extension modules yet. */
    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        RongContext.init(context);
        receiveMessageListener = null;
        connectionStatusListener = null;
        conversationClickListener = null;
        INSTANCE.sendMessageListener = null;
        INSTANCE.messageAttachedUserInfo = false;
        INSTANCE.currentUserInfo = null;
        RongExtensionManager.getInstance().clear();
        RongIMClient.registerMessageType(TextMessage.class);
        RongIMClient.registerMessageType(ImageMessage.class);
        RongIMClient.registerMessageType(FileMessage.class);
        RongIMClient.registerMessageType(VoiceMessage.class);
        RongIMClient.registerMessageType(SightMessage.class);
        RongIMClient.registerMessageType(RecallNotificationMessage.class);
        RongIMClient.registerMessageType(InformationNotificationMessage.class);
        RongIMClient.registerMessageType(CallSTerminateMessage.class);
        RongIMClient.registerMessageType(CallHangupMessage.class);
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                boolean handled = receiveMessageListener != null && receiveMessageListener.onReceived(message, left);
                EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message, left));
                return handled;
            }
        });
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(status);
                }
            }
        });
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers the row provider of the message type named by its @ProviderTag. */
    @SuppressWarnings("unchecked")
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<? extends MessageContent> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (providers) {
            IContainerItemProvider.MessageProvider<MessageContent> old = getMessageProvider(tag.messageContent());
            if (old != null) {
                providers.remove(old);
            }
            providers.add((IContainerItemProvider.MessageProvider<MessageContent>) provider);
        }
    }

    /** The registered row providers (for ConversationFragment). */
    public static List<IContainerItemProvider.MessageProvider<MessageContent>> getMessageProviders() {
        synchronized (providers) {
            return new ArrayList<>(providers);
        }
    }

    /** The row provider registered for a message type, or null. */
    public static IContainerItemProvider.MessageProvider<MessageContent> getMessageProvider(Class<? extends MessageContent> type) {
        synchronized (providers) {
            for (IContainerItemProvider.MessageProvider<MessageContent> provider : providers) {
                if (provider.getClass().getAnnotation(ProviderTag.class).messageContent() == type) {
                    return provider;
                }
            }
        }
        return null;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    /** The listener set by setConversationClickListener (for ConversationFragment). */
    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        if (userInfo != null) {
            RongUserInfoManager.getInstance().setUserInfo(userInfo);
        }
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (unReadMessageObservers) {
            unReadMessageObservers.remove(observer);
        }
    }

    /**
     * Sends through the app's send listener (which may change the message or stop it), attaching the current user's
     * info when asked to; the stored message is posted on io.rong.eventbus (an open conversation shows it), and the
     * send listener's onSent follows the result.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        MessageContent content = message.getContent();
        if (messageAttachedUserInfo && content.getUserInfo() == null && currentUserInfo != null) {
            content.setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                EventBus.getDefault().post(m);
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (listener != null) {
                    listener.onSent(m, null);
                }
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    // Every failure reaches onSent as UNKNOWN here; the SDK maps the RongIMClient
                    // error code onto its SentMessageErrorCode values.
                    listener.onSent(m, SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
    }
}
