/*
 * Shows the hospital prescription card as a fixed prescription icon, aligned right when this user
 * sent the message and left when it was received. newView inflates the shared card layout and
 * stores a ViewHolder with the row and icon as the view's tag; bindView retrieves it and sets icon
 * and gravity. Tap and long-press handlers are empty, and the preview reads "[处方]".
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

@ProviderTag(messageContent = BchHospRecipeMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class BchHospRecipeMessageProvider extends IContainerItemProvider.MessageProvider<BchHospRecipeMessage> {

    /**
     * Keeps the row container and its icon for reuse across binds.
     */
    class ViewHolder {
        LinearLayout view;
        ImageView mImageView;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_red_packet, null);

        ViewHolder holder = new ViewHolder();
        holder.view = (LinearLayout) view.findViewById(R.id.bch_recipe_ll);
        holder.mImageView = (ImageView) view.findViewById(R.id.bch_recipe_iv);
        view.setTag(holder);
        return view;


    }

    @Override
    public void bindView(View v, int position, BchHospRecipeMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Gravity is reset on each bind, so a reused row always matches the current message's
        // direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.mImageView.setImageResource(R.mipmap.ic_custom_recipe);
            holder.view.setGravity(Gravity.RIGHT);
        } else {
            holder.view.setGravity(Gravity.LEFT);
            holder.mImageView.setImageResource(R.mipmap.ic_custom_recipe);
        }
    }

    @Override
    public Spannable getContentSummary(BchHospRecipeMessage data) {
        return new SpannableString("[处方]");
    }

    /**
     * No action is taken when the card is tapped.
     */
    @Override
    public void onItemClick(View view, int position, BchHospRecipeMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, BchHospRecipeMessage content, UIMessage message) {

    }
}
