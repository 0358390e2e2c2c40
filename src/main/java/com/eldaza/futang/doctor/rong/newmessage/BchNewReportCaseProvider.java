/*
 * Renders a patient report-case card in the RongCloud IMKit conversation list and lets each
 * disease picture open a full viewer. newView inflates the card and keeps its four text views and
 * its image row in a ViewHolder tag. bindView parses the message JSON into ChatMessageContentBean,
 * fills in name, age, visit date and disease name, and then passes the picture list to
 * setIllImages. setIllImages rebuilds the image row on every bind and links each thumbnail to
 * OriginalPhotoViewActivity with its index and the whole list.
 */
package com.eldaza.futang.doctor.rong.newmessage;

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
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;
import com.eldaza.futang.doctor.module.photo.OriginalPhotoViewActivity;
import com.eldaza.futang.doctor.module.report.bean.ChatMessageContentBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ProviderTag(
        messageContent = BchNewReportCaseMessage.class
        , showPortrait = true
        , centerInHorizontal = false
        , showProgress = true
)
public class BchNewReportCaseProvider extends IContainerItemProvider.MessageProvider<BchNewReportCaseMessage> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_receive_header, null);

        ViewHolder holder = new ViewHolder();
        holder.tv_patName = view.findViewById(R.id.tv_patName);
        holder.tv_patAge = view.findViewById(R.id.tv_patAge);
        holder.bch_chat_new_header_time = view.findViewById(R.id.bch_chat_new_header_time);
        holder.chat_disease_description_Tv = view.findViewById(R.id.chat_disease_description_Tv);
        holder.chatDiseaseImagesLl = view.findViewById(R.id.chat_disease_images_ll);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, BchNewReportCaseMessage bchNewReportCaseMessage, UIMessage uiMessage) {

        // The context comes from the row view itself, not from a field, so each bind uses the
        // context of the view being filled.
        Context context = view.getContext();
        ViewHolder holder = (ViewHolder) view.getTag();

        String s = bchNewReportCaseMessage.getContent();
        if (!TextUtils.isEmpty(s)) {

            Gson gson = new Gson();

            // The content is a JSON string mapped onto ChatMessageContentBean. With empty content
            // the card's texts are cleared and the image row is hidden.
            ChatMessageContentBean recBean = gson.fromJson(s, new TypeToken<ChatMessageContentBean>() {
            }.getType());

            holder.tv_patName.setText(recBean.getPatName());
            holder.tv_patAge.setText(recBean.getPatAge());
            // Visit date and disease name fall back to a fixed placeholder string when empty,
            // while name and age are set as received; an empty visit date therefore shows the
            // placeholder instead of a blank.
            holder.bch_chat_new_header_time.setText(TextUtils.isEmpty(recBean.getVisitDate()) ? "无" : recBean.getVisitDate());
            holder.chat_disease_description_Tv.setText(!TextUtils.isEmpty(recBean.getDiseaseName()) ? recBean.getDiseaseName() : "无");

            List<ImagesBean> illImages = recBean.getPics();
            // A null list and an empty list are treated the same way: both hide the image row and
            // skip setIllImages.
            if (illImages != null && illImages.size() > 0) {

                setIllImages(context, holder.chatDiseaseImagesLl, illImages);

            } else {

                holder.chatDiseaseImagesLl.setVisibility(View.GONE);

            }

        } else {
            holder.tv_patName.setText("");
            holder.tv_patAge.setText("");
            holder.bch_chat_new_header_time.setText("");
            holder.chat_disease_description_Tv.setText("");
            holder.chatDiseaseImagesLl.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(BchNewReportCaseMessage bchNewReportCaseMessage) {
        return new SpannableString("[报到病例]");
    }

    @Override
    public void onItemClick(View view, int i, BchNewReportCaseMessage bchNewReportCaseMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BchNewReportCaseMessage bchNewReportCaseMessage, UIMessage uiMessage) {

    }

    /**
     * 疾病图片
     *
     * @param chatImagesLl
     * @param images
     */
    private void setIllImages(final Context context, LinearLayout chatImagesLl, final List<ImagesBean> images) {
        // Any existing thumbnails are removed before the given list is added.
        if (chatImagesLl.getChildCount() > 0) {
            chatImagesLl.removeAllViews();
        }
        // Visibility is restored here because bindView hides this row for messages without
        // pictures, and the same row view can come back for a message that has pictures.
        chatImagesLl.setVisibility(View.VISIBLE);
        ArrayList<String> imgList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            imgList.add(images.get(i).getThumbnailUrl());
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // One LayoutParams instance is shared by every thumbnail added below: full width, wrapped
        // height, and margins of 12 above, 10 to the right and 12 below, each passed through
        // ScreenUtil.dip2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ScreenUtil.dip2px(context, 12), ScreenUtil.dip2px(context, 10), ScreenUtil.dip2px(context, 12));
        for (int i = 0; i < images.size(); i++) {
            View imageView = layoutInflater.inflate(R.layout.view_ill_image, null);
            SimpleDraweeView viewById = imageView.findViewById(R.id.my_image_view);
            viewById.setImageURI(images.get(i).getThumbnailUrl());
            viewById.setTag(i);

            // The loop index is copied into a final local because the anonymous listener cannot
            // capture the changing i; each listener therefore keeps its own position.
            final int position = i;
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The viewer receives the tapped index and the full ImagesBean list, not a
                        // list of URLs; with three pictures, tapping the second sends position 1
                        // and all three beans.
                        Intent intent = new Intent(context, OriginalPhotoViewActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("imgList", (Serializable) images);
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }

                }
            });
            // Thumbnails are added in list order, so after the earlier removeAllViews each child's
            // index matches its index in the list.
            chatImagesLl.addView(imageView, params);
        }
    }

    class ViewHolder {

        TextView tv_patName;

        TextView tv_patAge;

        TextView bch_chat_new_header_time;

        TextView chat_disease_description_Tv;
        LinearLayout chatDiseaseImagesLl;
    }


}
