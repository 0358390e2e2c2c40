// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.fragment.ConversationFragment): one conversation, built in
// code: a ListView of its stored messages, each row drawn by the provider registered for the message's type
// (RongIM.registerMessageTemplate), and a RongExtension (view id rc_extension) to write and send. The uri is
// rong://<package>/conversation/<type name>?targetId=<id>.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment implements IExtensionClickListener {

    private static final int HISTORY_COUNT = 100;

    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<UIMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView listView;
    private RongExtension extension;

    public void setUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String typeName = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(typeName)) {
                conversationType = type;
            }
        }
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        int id = context.getResources().getIdentifier("rc_extension", "id", context.getPackageName());
        extension.setId(id != 0 ? id : View.generateViewId());
        extension.setFragment(this);
        extension.setExtensionClickListener(this);
        extension.setConversation(conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        EventBus.getDefault().register(this);
        loadMessages();
        return root;
    }

    private void loadMessages() {
        if (conversationType == null || targetId == null) {
            return;
        }
        // Only the latest messages are loaded, and only once; the SDK's fragment also loads older
        // history when the list is pulled down past its top.
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, HISTORY_COUNT,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        messages.clear();
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (isShown(list.get(i))) {
                                messages.add(UIMessage.obtain(list.get(i)));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        RongIMClient.getInstance().getTextMessageDraft(conversationType, targetId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String draft) {
                if (draft != null && extension != null && extension.getInputEditText().length() == 0) {
                    extension.getInputEditText().setText(draft);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationType != null && targetId != null) {
            RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (conversationType != null && targetId != null && extension != null) {
            RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId,
                    extension.getInputEditText().getText().toString(), null);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();
        if (message.getConversationType() == conversationType && message.getTargetId().equals(targetId)
                && message.getMessageId() > 0 && isShown(message)) {
            messages.add(UIMessage.obtain(message));
            adapter.notifyDataSetChanged();
            if (isResumed()) {
                RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            }
        }
    }

    /** A message sent here (typed, or from a "+" panel plugin), as RongIM posts it once stored. */
    public void onEventMainThread(Message message) {
        if (message.getConversationType() == conversationType && message.getTargetId().equals(targetId)
                && message.getMessageId() > 0 && isShown(message)) {
            messages.add(UIMessage.obtain(message));
            adapter.notifyDataSetChanged();
        }
    }

    /** False for a message whose provider is tagged hide. */
    private static boolean isShown(Message message) {
        IContainerItemProvider.MessageProvider<MessageContent> provider =
                message.getContent() != null ? RongIM.getMessageProvider(message.getContent().getClass()) : null;
        return provider == null || !provider.getClass().getAnnotation(ProviderTag.class).hide();
    }

    public void onEventMainThread(Event.RemoteMessageRecallEvent event) {
        for (UIMessage uiMessage : messages) {
            if (uiMessage.getMessageId() == event.getMessageId()) {
                uiMessage.setContent(event.getRecallNotificationMessage());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(UserInfo userInfo) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // Any text, even empty, is sent here as a plain TextMessage; the SDK's fragment ignores
        // blank text and attaches @-mention info when members were mentioned.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }

    public void onSwitchToggleClick(View v, ViewGroup inputBoard) {
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    @Override
    public void onEditTextClick(EditText editText) {
    }

    @Override
    public void onExtensionCollapsed() {
    }

    /**
     * Does nothing in this stub; the SDK's fragment scrolls the list to its last message when the
     * input board opens.
     */
    @Override
    public void onExtensionExpanded(int h) {
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (extension != null) {
            extension.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /** A row: the portrait on the sender's side (unless the provider says no) and the provider's view. */
    private static final class Row {
        final LinearLayout root;
        final AsyncImageView leftPortrait;
        final AsyncImageView rightPortrait;
        final View content;

        Row(LinearLayout root, AsyncImageView leftPortrait, AsyncImageView rightPortrait, View content) {
            this.root = root;
            this.leftPortrait = leftPortrait;
            this.rightPortrait = rightPortrait;
            this.content = content;
        }
    }

    private final class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public UIMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public int getViewTypeCount() {
            return RongIM.getMessageProviders().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            IContainerItemProvider.MessageProvider<MessageContent> provider = providerOf(getItem(position));
            return provider != null ? RongIM.getMessageProviders().indexOf(provider) : RongIM.getMessageProviders().size();
        }

        /**
         * Rows here carry only portrait and content; the SDK's rows also show the sent time and,
         * as ProviderTag.showProgress allows, sending progress and failure marks.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final UIMessage uiMessage = getItem(position);
            final IContainerItemProvider.MessageProvider<MessageContent> provider = providerOf(uiMessage);
            Context context = parent.getContext();
            Row row = convertView != null ? (Row) convertView.getTag() : null;
            if (row == null) {
                LinearLayout root = new LinearLayout(context);
                root.setOrientation(LinearLayout.HORIZONTAL);
                int size = (int) (40 * context.getResources().getDisplayMetrics().density);
                AsyncImageView left = new AsyncImageView(context);
                AsyncImageView right = new AsyncImageView(context);
                FrameLayout frame = new FrameLayout(context);
                View content = provider != null ? provider.newView(context, frame) : new TextView(context);
                frame.addView(content);
                root.addView(left, new LinearLayout.LayoutParams(size, size));
                root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                root.addView(right, new LinearLayout.LayoutParams(size, size));
                row = new Row(root, left, right, content);
                root.setTag(row);
            }
            ProviderTag tag = provider != null ? provider.getClass().getAnnotation(ProviderTag.class) : null;
            boolean center = tag != null ? tag.centerInHorizontal()
                    : uiMessage.getContent() instanceof InformationNotificationMessage;
            boolean portrait = !center && (tag == null || tag.showPortrait());
            boolean sent = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
            row.root.setGravity(center ? Gravity.CENTER_HORIZONTAL : (sent ? Gravity.END : Gravity.START));
            row.leftPortrait.setVisibility(portrait && !sent ? View.VISIBLE : View.GONE);
            row.rightPortrait.setVisibility(portrait && sent ? View.VISIBLE : View.GONE);
            final View content = row.content;
            final AsyncImageView portraitView = sent ? row.rightPortrait : row.leftPortrait;
            portraitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                    if (listener != null) {
                        listener.onUserPortraitClick(v.getContext(), conversationType, uiMessage.getUserInfo(),
                                uiMessage.getSenderUserId());
                    }
                }
            });
            portraitView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                    return listener != null && listener.onUserPortraitLongClick(v.getContext(), conversationType,
                            uiMessage.getUserInfo(), uiMessage.getSenderUserId());
                }
            });
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                    if (listener != null && listener.onMessageClick(v.getContext(), v, uiMessage.getMessage())) {
                        return;
                    }
                    if (provider != null) {
                        provider.onItemClick(v, position, uiMessage.getContent(), uiMessage);
                    }
                }
            });
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                    if (listener != null && listener.onMessageLongClick(v.getContext(), v, uiMessage.getMessage())) {
                        return true;
                    }
                    if (provider != null) {
                        provider.onItemLongClick(v, position, uiMessage.getContent(), uiMessage);
                    }
                    return true;
                }
            });
            if (provider != null) {
                provider.bindView(content, position, uiMessage.getContent(), uiMessage);
            } else {
                ((TextView) content).setText(summaryOf(uiMessage.getContent()));
            }
            return row.root;
        }

        private IContainerItemProvider.MessageProvider<MessageContent> providerOf(UIMessage uiMessage) {
            return uiMessage.getContent() != null ? RongIM.getMessageProvider(uiMessage.getContent().getClass()) : null;
        }
    }

    /** Text of a message that has no registered provider. */
    private static CharSequence summaryOf(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) content).getMessage();
        }
        return new SpannableString("[" + (content != null ? content.getClass().getSimpleName() : "") + "]");
    }
}
