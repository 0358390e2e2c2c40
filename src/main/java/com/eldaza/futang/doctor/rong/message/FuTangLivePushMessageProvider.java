/*
 * Gives live-push messages a list row and preview text: newView inflates the shared card layout,
 * bindView leaves it unchanged, and the summary is the fixed "[消息]". Every such message therefore
 * looks the same whatever its content, and taps and long presses are ignored.
 */
package com.eldaza.futang.doctor.rong.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = FuTangLivePushMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class FuTangLivePushMessageProvider extends IContainerItemProvider.MessageProvider<FuTangLivePushMessage> {

    @Override
    public View newView(final Context context, ViewGroup group) {
        // No holder is attached, since bindView never touches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_red_packet, null);
        return view;
    }

    @Override
    public void bindView(View v, int position, FuTangLivePushMessage content, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(FuTangLivePushMessage data) {
        return new SpannableString("[消息]");
    }

    @Override
    public void onItemClick(View view, int position, FuTangLivePushMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, FuTangLivePushMessage content, UIMessage message) {

    }
}
