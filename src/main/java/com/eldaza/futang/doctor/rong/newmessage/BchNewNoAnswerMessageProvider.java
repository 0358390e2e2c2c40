/*
 * Renders no-answer notices as centered rows without a portrait in the RongCloud IMKit
 * conversation list. Unlike the other providers that share its layout, its ProviderTag leaves hide
 * false, so these rows are shown. bindView puts the message's content string straight into the
 * text view, and getContentSummary reuses that content in brackets for the preview. Taps and long
 * presses do nothing.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = BchNewNoAnswerMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showProgress = false,
        hide = false
)
public class BchNewNoAnswerMessageProvider extends IContainerItemProvider.MessageProvider<BchNewNoAnswerMessage> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_send_no_answer, null);

        ViewHolder holder = new ViewHolder();
        holder.tvNoAnswer = view.findViewById(R.id.tv_no_answer);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, BchNewNoAnswerMessage bchNewArticleMessage, UIMessage uiMessage) {

        // The tag holds the ViewHolder made in newView, so bindView relies on newView having
        // inflated this same view.
        ViewHolder holder = (ViewHolder) view.getTag();

        String s = bchNewArticleMessage.getContent();
        // The content is shown as plain text, not parsed. When it is empty the text view is
        // cleared.
        if (! TextUtils.isEmpty(s)) {

            holder.tvNoAnswer.setText(s);

        } else {
            holder.tvNoAnswer.setText("");
        }
    }

    @Override
    public Spannable getContentSummary(BchNewNoAnswerMessage bchNewArticleMessage) {

        // Empty content gives "[]" and null content gives "[null]", because the summary makes no
        // check of its own.
        return new SpannableString("[" + bchNewArticleMessage.getContent() + "]");
    }

    @Override
    public void onItemClick(View view, int i, BchNewNoAnswerMessage bchNewArticleMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BchNewNoAnswerMessage bchNewArticleMessage, UIMessage uiMessage) {

    }


    class ViewHolder {
        TextView tvNoAnswer;
    }
}
