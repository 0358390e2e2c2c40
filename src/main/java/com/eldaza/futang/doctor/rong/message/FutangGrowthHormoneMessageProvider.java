/*
 * Renders the growth-hormone custom message as an image bubble in the Rong IM conversation list,
 * with portrait and send status shown. newView inflates the item layout once and keeps its
 * container and image in a ViewHolder set as the view's tag. bindView takes that holder back from
 * the tag, sets the image, and aligns the container right for sent messages or left for received
 * ones. The list preview is a fixed label, and clicks and long clicks do nothing.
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

//生长激素
@ProviderTag(messageContent = FutangGrowthHormoneMessage.class,//会话界面显示的 MessageContent，应用自定义消息类型时，将 MessageContent 替换成自定义的类
        showPortrait = true,//是否显示头像
        centerInHorizontal = false,//位置，是否显示在中间
        showProgress = true)                   //是否显示发送状态
public class FutangGrowthHormoneMessageProvider extends IContainerItemProvider.MessageProvider<FutangGrowthHormoneMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the XML root's layout_ attributes are not applied to
        // the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rong_custom_growth_hormone, null);
        ViewHolder holder = new ViewHolder();
        holder.view = view.findViewById(R.id.bch_recipe_ll);
        holder.mImageView = view.findViewById(R.id.bch_recipe_iv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, FutangGrowthHormoneMessage content, UIMessage message) {

        // The cast relies on the view having come from newView above, which put a ViewHolder in
        // its tag.
        ViewHolder holder = (ViewHolder) v.getTag();

        // Both branches set the same image, so the message direction only changes the container's
        // gravity.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.mImageView.setImageResource(R.mipmap.ic_custom_growth_hormone);
            holder.view.setGravity(Gravity.RIGHT);
        } else {
            holder.view.setGravity(Gravity.LEFT);
            holder.mImageView.setImageResource(R.mipmap.ic_custom_growth_hormone);
        }

    }

    @Override
    public Spannable getContentSummary(FutangGrowthHormoneMessage data) {
        return new SpannableString("[生长激素]");
    }

    @Override
    public void onItemClick(View view, int position, FutangGrowthHormoneMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, FutangGrowthHormoneMessage content, UIMessage message) {

    }

    class ViewHolder {
        LinearLayout view;
        ImageView mImageView;
    }
}
