// Stands for the RongCloud IMLib 4.x SDK (io.rong.imlib.RongIMClient). Rong's cloud is replaced by memory in
// this process: every user has a message store and conversations; a token names its user (the text before
// the first '@'); a message sent to a user is stored on their side at once and told to the receive listener
// when that user is (or next gets) connected here. Callbacks run on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.UnknownMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps one shared instance whose per-user stores, connected user and status are read and changed
 * under its own lock, while every callback and listener call is posted to the main looper, so none
 * runs inside the calling method and they arrive in posting order. Connecting binds the store of
 * the token's user and then replays that user's untold messages with the count still to come, so
 * three queued messages arrive with left 2, 1 and 0. Sending files each copy through keep, which
 * drops messages whose flag lacks the persisted bit and counts unread only for counted messages
 * that were received.
 */
public class RongIMClient {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_CLIENT_NOT_INIT(33001, "client not init"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_REDIRECTED(31006),
        RC_CLIENT_NOT_INIT(33001),
        RC_CONNECTION_EXIST(34001);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0);

        private final int code;

        DatabaseOpenStatus(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many messages of the same delivery are still to come
         */
        boolean onReceived(Message message, int left);
    }

    /** One user's side of the cloud: stored messages, conversations, and messages not yet told. */
    private static final class UserStore {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final List<Message> untold = new ArrayList<>();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;

    private final Map<String, UserStore> cloud = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private int nextMessageId = 1;
    private boolean redirectNext;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client as a new process does: the in-memory cloud empty, nobody connected. */
    public static void init(Context context, String appKey) {
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext();
            INSTANCE.cloud.clear();
            INSTANCE.currentUserId = null;
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
            INSTANCE.redirectNext = false;
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (messageTypes) {
            messageTypes.put(tag.value(), type);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private void doConnect(String token, final ConnectCallback callback) {
        if (context == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.RC_CLIENT_NOT_INIT);
                    }
                }
            });
            return;
        }
        if (redirectNext) {
            redirectNext = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.RC_CONN_REDIRECTED);
                    }
                }
            });
            return;
        }
        if (TextUtils.isEmpty(token)) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    }
                }
            });
            return;
        }
        final String userId = token.contains("@") ? token.substring(0, token.indexOf('@')) : token;
        final List<Message> untold;
        synchronized (this) {
            if (currentUserId != null && !currentUserId.equals(userId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
                        }
                    }
                });
                return;
            }
            boolean already = userId.equals(currentUserId);
            currentUserId = userId;
            UserStore store = store(userId);
            untold = new ArrayList<>(store.untold);
            store.untold.clear();
            if (!already) {
                setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                }
            }
        });
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        for (int i = 0; i < untold.size(); i++) {
            tell(untold.get(i), untold.size() - 1 - i);
        }
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized void logout() {
        currentUserId = null;
        status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    /**
     * Stores the message on the sender's side and on each receiver's side (the target of a private chat; every
     * other user the cloud knows for a group), and tells a receiver connected here.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here and no push notification is made, whereas the
        // SDK uses them as the push text and payload for an offline receiver.
        final List<Message> toTell = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                        }
                    }
                });
                return;
            }
            MessageContent content = message.getContent();
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            String objectName = tag != null ? tag.value() : content.getClass().getSimpleName();
            int flag = tag != null ? tag.flag() : MessageTag.ISCOUNTED;
            long now = System.currentTimeMillis();
            message.setObjectName(objectName);
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(now);
            message.setUId(UUID.randomUUID().toString());
            keep(store(currentUserId), message, message.getConversationType(), message.getTargetId(), flag, false);

            byte[] data = content.encode();
            List<String> receivers = new ArrayList<>();
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                receivers.add(message.getTargetId());
            } else {
                receivers.addAll(cloud.keySet());
                receivers.remove(currentUserId);
            }
            for (String receiver : receivers) {
                Message copy = new Message();
                copy.setConversationType(message.getConversationType());
                copy.setTargetId(message.getConversationType() == Conversation.ConversationType.PRIVATE
                        ? currentUserId : message.getTargetId());
                copy.setMessageDirection(Message.MessageDirection.RECEIVE);
                copy.setSenderUserId(currentUserId);
                copy.setSentTime(now);
                copy.setObjectName(objectName);
                copy.setUId(message.getUId());
                copy.setContent(decode(objectName, data));
                UserStore store = store(receiver);
                keep(store, copy, copy.getConversationType(), copy.getTargetId(), flag, true);
                if (receiver.equals(currentUserId)) {
                    toTell.add(copy);
                } else {
                    store.untold.add(copy);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            }
        });
        for (int i = 0; i < toTell.size(); i++) {
            tell(toTell.get(i), toTell.size() - 1 - i);
        }
    }

    /** The newest {@code count} stored messages of a conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        synchronized (this) {
            if (currentUserId != null) {
                List<Message> all = store(currentUserId).messages;
                for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message m = all.get(i);
                    if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                        result.add(m);
                    }
                }
            }
        }
        succeed(callback, result);
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message found = null;
        synchronized (this) {
            if (currentUserId != null) {
                for (Message m : store(currentUserId).messages) {
                    if (m.getMessageId() == messageId) {
                        found = m;
                    }
                }
            }
        }
        succeed(callback, found);
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message found = null;
        synchronized (this) {
            if (currentUserId != null) {
                for (Message m : store(currentUserId).messages) {
                    if (m.getUId() != null && m.getUId().equals(uid)) {
                        found = m;
                    }
                }
            }
        }
        succeed(callback, found);
    }

    /** Sets the local extra of a stored message (it is not sent). */
    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        boolean set = false;
        synchronized (this) {
            if (currentUserId != null) {
                for (Message m : store(currentUserId).messages) {
                    if (m.getMessageId() == messageId) {
                        m.setExtra(value);
                        set = true;
                    }
                }
            }
        }
        if (set) {
            succeed(callback, true);
        } else {
            fail(callback, ErrorCode.PARAMETER_ERROR);
        }
    }

    /** Replaces the message, on every side that holds it, by a recall notification. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        RecallNotificationMessage recall;
        synchronized (this) {
            if (currentUserId == null || message.getUId() == null) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            // pushContent is ignored here, whereas the SDK uses it as the push text of the recall.
            recall = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(), message.getObjectName());
            String recallName = RecallNotificationMessage.class.getAnnotation(MessageTag.class).value();
            for (UserStore store : cloud.values()) {
                for (Message m : store.messages) {
                    if (message.getUId().equals(m.getUId())) {
                        m.setContent(recall);
                        m.setObjectName(recallName);
                    }
                }
            }
            message.setContent(recall);
            message.setObjectName(recallName);
        }
        succeed(callback, recall);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            if (currentUserId != null) {
                removed = store(currentUserId).conversations.remove(key(type, targetId)) != null;
            }
        }
        succeed(callback, removed);
    }

    /** The connected user's conversations of those types, latest first; null when there are none. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                succeed(callback, null);
                return;
            }
            for (Conversation c : store(currentUserId).conversations.values()) {
                for (Conversation.ConversationType type : types) {
                    if (c.getConversationType() == type) {
                        result.add(c);
                    }
                }
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        succeed(callback, result.isEmpty() ? null : result);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (this) {
            if (currentUserId != null) {
                Conversation c = store(currentUserId).conversations.get(key(type, targetId));
                count = c != null ? c.getUnreadMessageCount() : 0;
            }
        }
        succeed(callback, count);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (currentUserId != null) {
                Conversation c = store(currentUserId).conversations.get(key(type, targetId));
                if (c != null) {
                    c.setUnreadMessageCount(0);
                }
            }
        }
        succeed(callback, true);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (currentUserId != null) {
                conversation(store(currentUserId), type, targetId).setDraft(content);
            }
        }
        succeed(callback, true);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        String draft = null;
        synchronized (this) {
            if (currentUserId != null) {
                Conversation c = store(currentUserId).conversations.get(key(type, targetId));
                draft = c != null ? c.getDraft() : null;
            }
        }
        succeed(callback, draft);
    }

    private MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (messageTypes) {
            type = messageTypes.get(objectName);
        }
        return type != null ? MessageContent.decode(type, data) : new UnknownMessage(data);
    }

    private void keep(UserStore store, Message message, Conversation.ConversationType type, String targetId,
                      int flag, boolean received) {
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        message.setMessageId(nextMessageId++);
        store.messages.add(message);
        Conversation c = conversation(store, type, targetId);
        c.setLatestMessage(message);
        if (received && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
    }

    private UserStore store(String userId) {
        UserStore store = cloud.get(userId);
        if (store == null) {
            store = new UserStore();
            cloud.put(userId, store);
        }
        return store;
    }

    private static Conversation conversation(UserStore store, Conversation.ConversationType type, String targetId) {
        Conversation c = store.conversations.get(key(type, targetId));
        if (c == null) {
            c = new Conversation(type, targetId);
            store.conversations.put(key(type, targetId), c);
        }
        return c;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private void tell(final Message message, final int left) {
        post(new Runnable() {
            @Override
            public void run() {
                if (receiveMessageListener != null) {
                    receiveMessageListener.onReceived(message, left);
                }
            }
        });
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        post(new Runnable() {
            @Override
            public void run() {
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(newStatus);
                }
            }
        });
    }

    private <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private <T> void fail(final ResultCallback<T> callback, final ErrorCode code) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** The cloud's side: the connection drops (the network goes); the status listener hears UNCONNECTED. */
    public static void dropConnection() {
        // None of these cloud-side hooks exists in the SDK's RongIMClient; a test calls them to
        // play the server.
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = null;
        }
        // The SDK would go on to reconnect by itself, but here the client stays unconnected until
        // connect is called again.
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /** The cloud's side: the connected user signs in on another device, which kicks this client off. */
    public static void signInElsewhere() {
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = null;
        }
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    /** The cloud's side: it answers the next connect with a redirect (31006), so the client has to connect again. */
    public static void redirectNextConnect() {
        INSTANCE.redirectNext = true;
    }
}
