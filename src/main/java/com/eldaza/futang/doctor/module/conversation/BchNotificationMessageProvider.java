/*
 * Renders recall notices in a conversation. newView inflates the row and caches its two text views
 * in a ViewHolder tag, and bindView fills them by message direction. For the user's own recall,
 * while under three whole minutes have passed, it fetches the stored message and may show a
 * re-edit link. That link posts a ReeditEvent on EventBus carrying the text to restore. Async
 * results check a message-id tag so that a recycled row bound to another message is left
 * untouched. getContentSummary supplies the one-line text used outside the chat view.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 撤回消息的展示，自己撤回的消息在两分钟内可重新编辑
 */
@ProviderTag(messageContent = RecallNotificationMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class BchNotificationMessageProvider extends IContainerItemProvider.MessageProvider<RecallNotificationMessage> {


    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent, so the root's XML layout params are not applied here.
        View itemMsg = LayoutInflater.from(context).inflate(R.layout.noification_message, null);
        ViewHolder holder = new ViewHolder();
        holder.view = (TextView) itemMsg.findViewById(R.id.rc_msg);
        holder.tvReedit = (TextView) itemMsg.findViewById(R.id.tv_Reedit);


        // The holder is stored as the tag so that bindView reuses the lookups on recycled rows.
        itemMsg.setTag(holder);

        return itemMsg;
    }

    @Override
    public void bindView(View v, int position, RecallNotificationMessage content, final UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The id tag is set before the async fetch, and both callbacks compare against it to drop
        // results for a row that has since been rebound.
        holder.tvReedit.setTag(message.getMessageId());


        long agoTime = message.getSentTime();
        if (Message.MessageDirection.SEND == message.getMessageDirection()) { // 自己发送的消息
            holder.view.setText("你撤回了一条消息");

            // Integer division truncates. At 170000 ms elapsed this gives 2, so the link may still
            // show. At 180000 ms it gives 3, so the link is hidden.
            Long mintules = (System.currentTimeMillis() - agoTime) / (1000 * 60);

            if (mintules > 2) {
                holder.tvReedit.setVisibility(View.GONE);
            } else {
                // Looks up the stored message by id; the result arrives in one of the two
                // callbacks below.
                RongIMClient.getInstance().getMessage(message.getMessageId(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(final Message message1) {
                        // Integer.valueOf boxes the id so that equals compares against the Integer
                        // stored in the tag.
                        if (!Integer.valueOf(message.getMessageId()).equals(holder.tvReedit.getTag())) {
                            return;
                        }
                        final String extra = message1.getExtra();
                        // The message's content spannable must be a SpannableStringBuilder, or
                        // this cast throws.
                        final SpannableStringBuilder textMessageContent = (SpannableStringBuilder) message.getContentSpannable();

                        // 有文本内容时直接重新编辑该文本，否则使用extra字段
                        if (!TextUtils.isEmpty(textMessageContent)) {
                            holder.tvReedit.setVisibility(View.VISIBLE);

                            holder.tvReedit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Concatenating with an empty string turns the spannable into
                                    // plain text when clicked.
                                    EventBus.getDefault().post(new ReeditEvent(textMessageContent + ""));
                                }
                            });

                        } else {
                            // The fetched message's extra field is the fallback text when the
                            // notice has no text of its own.
                            if (!TextUtils.isEmpty(extra)) {
                                holder.tvReedit.setVisibility(View.VISIBLE);

                                holder.tvReedit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventBus.getDefault().post(new ReeditEvent(extra));
                                    }
                                });
                            } else {
                                holder.tvReedit.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (!Integer.valueOf(message.getMessageId()).equals(holder.tvReedit.getTag())) {
                            return;
                        }
                        final SpannableStringBuilder textMessageContent = (SpannableStringBuilder) message.getContentSpannable();
                        // When the fetch fails, only the notice's own text decides whether the
                        // link shows. A GONE link receives no clicks even though a listener is
                        // set.
                        if (!TextUtils.isEmpty(textMessageContent)) {
                            holder.tvReedit.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvReedit.setVisibility(View.GONE);
                        }

                        holder.tvReedit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String extra = message.getMessage().getExtra();
                                EventBus.getDefault().post(new ReeditEvent(textMessageContent + ""));
                            }
                        });
                    }
                });

            }


        } else { // 接受到来自对方的消息
            // On the receiving side the sender's name is used when present, otherwise a fixed
            // doctor label. Re-edit is never offered here.
            if (message.getUserInfo() != null) {
                if (!TextUtils.isEmpty(message.getUserInfo().getName())) {
                    holder.view.setText(message.getUserInfo().getName() + " 撤回了一条消息");
                    holder.tvReedit.setVisibility(View.GONE);

                } else {
                    holder.view.setText("医生撤回了一条消息");
                    holder.tvReedit.setVisibility(View.GONE);

                }
            } else {
                holder.view.setText("医生撤回了一条消息");
                holder.tvReedit.setVisibility(View.GONE);

            }
        }


    }

    /**
     * Returns the self-recall text unless the recall was made by another user.
     */
    @Override
    public Spannable getContentSummary(RecallNotificationMessage data) {
        // Null data skips this branch and yields the self-recall text. TextUtils.equals also
        // tolerates null ids.
        if (data != null && !TextUtils.equals(data.getOperatorId(), RongIMClient.getInstance().getCurrentUserId())) {
            return new SpannableString("对方撤回了一条消息");
        }
        return new SpannableString("你撤回了一条消息");
    }


    /**
     * Taps and long presses on the notice do nothing; only the re-edit link reacts.
     */
    @Override
    public void onItemClick(View view, int position, RecallNotificationMessage recallNotificationMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int position, RecallNotificationMessage recallNotificationMessage, UIMessage uiMessage) {

    }


    /**
     * view holds the notice text, and tvReedit holds the re-edit link, which is tagged with the
     * bound message id.
     */
    class ViewHolder {
        TextView view;
        TextView tvReedit;
    }


}
