/*
 * Renders the case-header card that Rong IM shows centered in a conversation, with no portrait or
 * progress indicator, and opens the order when the card is tapped. newView inflates the card once
 * and caches its child views in a ViewHolder stored as the view's tag, so newView must run on a
 * view before bindView can read that tag. bindView and onItemClick each parse the message's JSON
 * content into an OrderDetailBean with Gson. bindView fills the title, description, help-tag flow
 * layout and thumbnail strip from it, while onItemClick passes its order id to the order detail
 * screen. The list preview is always the fixed label "[病例]".
 */
package com.eldaza.futang.doctor.rong.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zq.mobile.common.device.ScreenUtil;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.FlowLayout;
import com.eldaza.futang.doctor.module.order.InqOrderDetailActivity;
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.eldaza.futang.doctor.module.photo.OriginalPhotoViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ProviderTag(messageContent = BchChatHeaderMessage.class, showPortrait = false, showProgress = false, centerInHorizontal = true)
public class BchChatHeaderMessageProvider extends IContainerItemProvider.MessageProvider<BchChatHeaderMessage> {

    /**
     * Caches the card's child views so a rebind of a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView mChatDiseaseNameTv;//病例标题
        TextView mChatDiseaseDiscripTv;//病例描述
        TextView mChatDiseaseHelpTv;//求助项
        LinearLayout mChatImagesLl;
        FlowLayout mFlowLayout;//求助标签
    }

    @Override
    public void bindView(View v, int position, BchChatHeaderMessage content, UIMessage message) {
        // The context comes from the row view and is used for resource colours here and for
        // inflating thumbnails in setIllImages.
        Context context = v.getContext();
        ViewHolder holder = (ViewHolder) v.getTag();
        String jsonContent = content.getContent();
        if (!TextUtils.isEmpty(jsonContent)) {
            Gson gson = new Gson();
            // The whole case is parsed from the message payload on every bind, so the card always
            // reflects the current content string.
            OrderDetailBean value = gson.fromJson(jsonContent, new TypeToken<OrderDetailBean>() {
            }.getType());
            holder.mChatDiseaseNameTv.setText(value.getDiseaseName());
            holder.mChatDiseaseDiscripTv.setText(value.getDiseaseDescri());
            // The help tags are styled and filled only when the list is non-null and non-empty.
            // Otherwise the flow layout is emptied, so a reused card shows no earlier case's tags.
            if (value.getHelps() != null && !value.getHelps().isEmpty()) {
                holder.mFlowLayout.setTextColor(context.getResources().getColor(R.color.color_normal_text_black));
                holder.mFlowLayout.setTextSize(13);
                holder.mFlowLayout.setHorizontalSpacing(2);
                holder.mFlowLayout.setVerticalSpacing(2);
                holder.mFlowLayout.setFlowLayout(value.getHelps(), null);
            } else {
                holder.mFlowLayout.removeAllViews();
            }
            // 处理病例图像信息
            List<ImagesBean> resultList = value.getImages();
            // An empty or null image list hides the strip, so a recycled row does not keep showing
            // the previous case's thumbnails.
            if (resultList != null && resultList.size() > 0) {
                setIllImages(context, holder.mChatImagesLl, resultList);
            } else {
                holder.mChatImagesLl.setVisibility(View.GONE);
            }

        } else {
            // With no payload every field is reset, because the view may be a recycled card still
            // showing another case.
            holder.mChatDiseaseNameTv.setText("");
            holder.mChatDiseaseDiscripTv.setText("");
            holder.mFlowLayout.removeAllViews();
            holder.mChatImagesLl.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(BchChatHeaderMessage data) {
        // The summary ignores the payload, so every case message previews identically.
        return new SpannableString("[病例]");
    }

    @Override
    public void onItemClick(View view, int position, BchChatHeaderMessage content, UIMessage message) {
        final Context context = view.getContext();
        String jsonContent = content.getContent();
        // A tap on a card with null or empty content does nothing.
        if (!TextUtils.isEmpty(jsonContent)) {
            Gson gson = new Gson();
            final OrderDetailBean value = gson.fromJson(jsonContent, new TypeToken<OrderDetailBean>() {
            }.getType());
            Intent intent = new Intent();
            intent.setClass(context, InqOrderDetailActivity.class);
            // The numeric order id is turned into text, so an id of 1024 is sent as the String
            // "1024" under the "orderId" extra.
            intent.putExtra("orderId", String.valueOf(value.getOrderId()));
            context.startActivity(intent);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the XML root's layout parameters are not applied at
        // inflation time.
        View chatHeaderView = LayoutInflater.from(context).inflate(R.layout.view_chat_header, null);
        ViewHolder holder = new ViewHolder();
        holder.mChatDiseaseNameTv = (TextView) chatHeaderView.findViewById(R.id.chat_disease_name_Tv);
        holder.mChatDiseaseDiscripTv = (TextView) chatHeaderView.findViewById(R.id.chat_disease_description_Tv);
        holder.mChatImagesLl = (LinearLayout) chatHeaderView.findViewById(R.id.chat_disease_images_ll);
        holder.mFlowLayout = chatHeaderView.findViewById(R.id.apply_detail_helps_fl);
        // Storing the holder as the tag is what lets bindView recover these views without looking
        // them up again.
        chatHeaderView.setTag(holder);
        return chatHeaderView;
    }

    // Fills the image strip, first removing the thumbnails it already holds.
    private void setIllImages(final Context context, LinearLayout chatImagesLl, final List<ImagesBean> resultList) {
        if (chatImagesLl.getChildCount() > 0) {
            chatImagesLl.removeAllViews();
        }
        chatImagesLl.setVisibility(View.VISIBLE);
        ArrayList<String> illImagesList = new ArrayList<>();
        for (int i = 0; i < resultList.size(); i++) {
            illImagesList.add(resultList.get(i).getThumbnailUrl());
        }
        LayoutInflater mInflater = LayoutInflater.from(context);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each thumbnail fills the strip's width;
        // margins are 12dp top and bottom and 10dp right, converted to pixels for the screen
        // density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                -1, -2);
        layoutParams.setMargins(0, ScreenUtil.dip2px(context, 12), ScreenUtil
                .dip2px(context, 10), ScreenUtil.dip2px(context, 12));

        // One thumbnail view is inflated per image, in list order, and all of them share the
        // single layout params object built above.
        for (int i = 0; i < resultList.size(); i++) {
            final View view = mInflater.inflate(R.layout.view_ill_image, null);
            final SimpleDraweeView imageView = view.findViewById(R.id.my_image_view);
            imageView.setImageURI(resultList.get(i).getThumbnailUrl());
            imageView.setTag(i);
            // A final copy of i is needed because the anonymous listener can only capture final
            // locals; tapping the third thumbnail opens the viewer at position 2.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, OriginalPhotoViewActivity.class);
                        intent.putExtra("position", position);
                        // The full ImagesBean list is passed along with the start index, not just
                        // thumbnail URLs; any exception from building or starting the intent is
                        // swallowed, so a failed tap simply does nothing.
                        Serializable serializable = (Serializable) resultList;
                        intent.putExtra("imgList", serializable);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            });
            chatImagesLl.addView(view, layoutParams);
        }
    }
}
