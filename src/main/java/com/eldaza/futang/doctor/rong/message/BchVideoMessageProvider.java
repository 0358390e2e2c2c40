/*
 * Shows a video message as its video name inside a chat bubble, picking the right-hand bubble for
 * messages this user sent and the left-hand one otherwise. newView inflates the item and caches
 * the bubble container and name label in a tagged ViewHolder. bindView parses the JSON content
 * into a MessageContentBean with Gson each time it binds and copies the video name into the label.
 * Tap and long-press handlers are empty, and the preview reads "[视频]".
 */
package com.eldaza.futang.doctor.rong.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.rong.entity.MessageContentBean;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 医生端视频消息provider
 */
@ProviderTag(messageContent = BchVideoMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class BchVideoMessageProvider extends IContainerItemProvider.MessageProvider<BchVideoMessage> {

    /**
     * Holds the name label and the container that carries the bubble background.
     */
    class ViewHolder {
        TextView mVideoNameTv;
        LinearLayout mView;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_message_item, null);

        ViewHolder holder = new ViewHolder();
        holder.mView = (LinearLayout) view.findViewById(R.id.conversation_video_item_ll);
        holder.mVideoNameTv = (TextView) view.findViewById(R.id.conversation_video_name_tv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, BchVideoMessage bchVideoMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String mContent = bchVideoMessage.getContent();
        // Gson returns null for null or empty input, which the next line turns into an empty name;
        // malformed JSON throws instead of returning null.
        MessageContentBean bchVideoContent = new Gson().fromJson(mContent, MessageContentBean.class);

        String mVideoName = bchVideoContent == null ? "" : bchVideoContent.videoName;
        holder.mVideoNameTv.setText(mVideoName);
        // The background is set in both branches, so a recycled bubble never keeps the other
        // side's shape.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.mView.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.mView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

    }

    @Override
    public Spannable getContentSummary(BchVideoMessage bchVideoMessage) {
        return new SpannableString("[视频]");
    }

    @Override
    public void onItemClick(View view, int i, BchVideoMessage bchVideoMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BchVideoMessage bchVideoMessage, UIMessage uiMessage) {

    }
}
