/*
 * Renders a prescription message as a fixed icon inside a LinearLayout whose gravity depends on
 * the message direction. newView inflates the layout and keeps the layout and the icon in a
 * ViewHolder on the view tag. bindView reads them back and sets only the icon and the gravity, so
 * the message content itself is never read. The summary is a fixed label, and tapping does
 * nothing.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldaza.futang.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 电子处方，发送的靠右显示，接收的靠左显示
 */
@ProviderTag(messageContent = FuTangInqPresRecipeInfoMessage.class)
public class FuTangInqPresRecipeInfoMessageProvider extends IContainerItemProvider.MessageProvider<FuTangInqPresRecipeInfoMessage> {
    static class ViewHolder {
        LinearLayout view;
        ImageView mImageView;
    }

    @Override
    public void bindView(View v, int position, FuTangInqPresRecipeInfoMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Both branches set the same icon and differ only in gravity. Gravity must be set in each
        // branch because a recycled view may still carry the other alignment.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.mImageView.setImageResource(R.mipmap.ic_custom_recipe);
            holder.view.setGravity(Gravity.RIGHT);
        } else {
            holder.view.setGravity(Gravity.LEFT);
            holder.mImageView.setImageResource(R.mipmap.ic_custom_recipe);
        }
    }

    @Override
    public void onItemClick(View view, int position, FuTangInqPresRecipeInfoMessage content, UIMessage message) {
    }

    @Override
    public Spannable getContentSummary(FuTangInqPresRecipeInfoMessage data) {
        return new SpannableString("[电子处方]");
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_red_packet, null);
        ViewHolder holder = new ViewHolder();
        holder.view = (LinearLayout) view.findViewById(R.id.bch_recipe_ll);
        holder.mImageView = (ImageView) view.findViewById(R.id.bch_recipe_iv);
        view.setTag(holder);
        return view;
    }
}
