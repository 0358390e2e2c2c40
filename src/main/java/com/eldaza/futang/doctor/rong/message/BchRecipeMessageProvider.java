/*
 * Displays a prescription message as the fixed prescription icon, placed on the right for outgoing
 * messages and on the left for incoming ones. newView inflates the shared card layout and tags it
 * with a ViewHolder holding the row and icon, which bindView reads to apply icon and alignment.
 * Clicks and long clicks do nothing, and the summary text is "[处方]".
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

@ProviderTag(messageContent = BchRecipeMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class BchRecipeMessageProvider extends IContainerItemProvider.MessageProvider<BchRecipeMessage> {

    /**
     * Caches the aligned row and its icon between binds.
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
    public void bindView(View v, int position, BchRecipeMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Only gravity varies by direction; both branches show the same icon, and resetting
        // gravity each time prevents stale alignment on recycled rows.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.mImageView.setImageResource(R.mipmap.ic_custom_recipe);
            holder.view.setGravity(Gravity.RIGHT);
        } else {
            holder.view.setGravity(Gravity.LEFT);
            holder.mImageView.setImageResource(R.mipmap.ic_custom_recipe);
        }
    }

    @Override
    public Spannable getContentSummary(BchRecipeMessage data) {
        return new SpannableString("[处方]");
    }

    @Override
    public void onItemClick(View view, int position, BchRecipeMessage content, UIMessage message) {

    }

    /**
     * Long press is ignored for this card.
     */
    @Override
    public void onItemLongClick(View view, int position, BchRecipeMessage content, UIMessage message) {

    }
}
