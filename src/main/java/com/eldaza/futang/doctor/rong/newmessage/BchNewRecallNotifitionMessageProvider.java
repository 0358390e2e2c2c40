/*
 * Registers a hidden provider for the recall-notification message type in the RongCloud IMKit,
 * using the shared no-answer layout. Both the row text and the conversation summary are fixed, so
 * nothing from the message decides what is shown. Clicks are ignored.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = BchNewRecallNotificationMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showProgress = false,
        hide = true
)
public class BchNewRecallNotifitionMessageProvider extends IContainerItemProvider.MessageProvider<BchNewRecallNotificationMessage> {

    /**
     * newView keeps only the single text view in the holder, and bindView overwrites it on each
     * bind.
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_send_no_answer, null);

        ViewHolder holder = new ViewHolder();

        holder.tvNoAnswer = view.findViewById(R.id.tv_no_answer);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, BchNewRecallNotificationMessage bchNewArticleMessage, UIMessage uiMessage) {

        ViewHolder holder = (ViewHolder) view.getTag();

        // The row always shows the same fixed recall notice, whatever the message content is.
        holder.tvNoAnswer.setText("撤回消息");

        bchNewArticleMessage.getContent();

    }

    @Override
    public Spannable getContentSummary(BchNewRecallNotificationMessage bchNewArticleMessage) {

        // The summary is that same fixed notice wrapped in square brackets, built by concatenating
        // constant strings.
        return new SpannableString("[" + "撤回消息" + "]");
    }

    @Override
    public void onItemClick(View view, int i, BchNewRecallNotificationMessage bchNewArticleMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BchNewRecallNotificationMessage bchNewArticleMessage, UIMessage uiMessage) {

    }


    class ViewHolder {
        TextView tvNoAnswer;
    }
}
