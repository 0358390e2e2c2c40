/*
 * Registers a hidden provider for the go-comment message type in the RongCloud IMKit; its
 * ProviderTag sets hide to true and centers the row without a portrait. When a row is drawn, it
 * shows a fixed placeholder string instead of the message. getContentSummary wraps the message
 * content in square brackets for the conversation preview.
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
        messageContent = BchNewGoCommentMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showProgress = false,
        hide = true
)
public class  BchNewGoCommentMessageProvider extends IContainerItemProvider.MessageProvider<BchNewGoCommentMessage>{

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_no_answer, null);

        ViewHolder holder = new ViewHolder();
        holder.tvNoAnswer = view.findViewById(R.id.tv_no_answer);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, BchNewGoCommentMessage bchNewArticleMessage, UIMessage uiMessage) {

        ViewHolder holder = (ViewHolder) view.getTag();

        // The message content is not read here, so every go-comment row gets the same placeholder
        // text.
        holder.tvNoAnswer.setText("暂不支持此类型消息");

    }

    @Override
    public Spannable getContentSummary(BchNewGoCommentMessage bchNewArticleMessage) {

        // This is plain string concatenation: content "abc" gives "[abc]", and null content gives
        // "[null]".
        return new SpannableString("[" + bchNewArticleMessage.getContent() + "]");
    }

    @Override
    public void onItemClick(View view, int i, BchNewGoCommentMessage bchNewArticleMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BchNewGoCommentMessage bchNewArticleMessage, UIMessage uiMessage) {

    }


    class ViewHolder {
        TextView tvNoAnswer;
    }
}
