/*
 * Draws the health-product card as a fixed icon inside a row whose alignment follows message
 * direction: right for messages this user sent, left for received ones. newView inflates the
 * shared card layout and caches the row and icon in a tagged ViewHolder that bindView reads back.
 * Taps and long presses are ignored, and the list preview reads "[营养品]".
 */
package com.eldaza.futang.doctor.rong.message;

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

@ProviderTag(messageContent = BchHealthProductMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class BchHealthProductMessageProvider extends IContainerItemProvider.MessageProvider<BchHealthProductMessage> {

    /**
     * Holds the row container whose gravity is switched and the icon inside it.
     */
    class ViewHolder {
        LinearLayout view;
        ImageView mImageView;
    }

    @Override
    public View newView(final Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_red_packet, null);

        ViewHolder holder = new ViewHolder();
        holder.view = (LinearLayout) view.findViewById(R.id.bch_recipe_ll);
        holder.mImageView = (ImageView) view.findViewById(R.id.bch_recipe_iv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, BchHealthProductMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Both branches set the same icon, so only the gravity depends on direction; setting
        // gravity on every bind keeps a recycled row from keeping the other side's alignment.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.mImageView.setImageResource(R.mipmap.ic_custom_health_product);
            holder.view.setGravity(Gravity.RIGHT);
        } else {
            holder.view.setGravity(Gravity.LEFT);
            holder.mImageView.setImageResource(R.mipmap.ic_custom_health_product);
        }
    }

    @Override
    public Spannable getContentSummary(BchHealthProductMessage data) {
        return new SpannableString("[营养品]");
    }

    /**
     * Empty handler, so tapping the card has no effect.
     */
    @Override
    public void onItemClick(View view, int position, BchHealthProductMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, BchHealthProductMessage content, UIMessage message) {

    }
}
