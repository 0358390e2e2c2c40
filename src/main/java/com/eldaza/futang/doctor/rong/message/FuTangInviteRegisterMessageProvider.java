/*
 * Shows the clinic-invitation card as a fixed invite icon, aligned right for messages this user
 * sent and left for received ones. newView inflates the invitation layout and keeps the row and
 * icon in a ViewHolder set as the view's tag, which bindView reads before applying icon and
 * gravity. Taps and long presses do nothing, and the preview reads "[邀请门诊]".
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

@ProviderTag(messageContent = FuTangInviteRegisterMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class FuTangInviteRegisterMessageProvider extends IContainerItemProvider.MessageProvider<FuTangInviteRegisterMessage> {

    /**
     * Holds the row whose alignment changes and the invite icon within it.
     */
    class ViewHolder {
        LinearLayout view;
        ImageView mImageView;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_invite_register, null);

        ViewHolder holder = new ViewHolder();
        holder.view = (LinearLayout) view.findViewById(R.id.bch_recipe_ll);
        holder.mImageView = (ImageView) view.findViewById(R.id.bch_recipe_iv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, FuTangInviteRegisterMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The icon is the same in both branches; gravity alone follows direction and is reset each
        // bind so a reused row is aligned for the current message.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.mImageView.setImageResource(R.mipmap.ic_custom_invite_register);
            holder.view.setGravity(Gravity.RIGHT);
        } else {
            holder.view.setGravity(Gravity.LEFT);
            holder.mImageView.setImageResource(R.mipmap.ic_custom_invite_register);
        }
    }

    @Override
    public Spannable getContentSummary(FuTangInviteRegisterMessage data) {
        return new SpannableString("[邀请门诊]");
    }

    /**
     * Tapping the invitation card has no effect.
     */
    @Override
    public void onItemClick(View view, int position, FuTangInviteRegisterMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, FuTangInviteRegisterMessage content, UIMessage message) {

    }
}
