/*
 * Renders a patient case card in the chat, parsed from the message's JSON into
 * InqElecPresRecipeCaseBean. The card shows patient details, diseases, medical history, drugs and
 * a grid of uploaded thumbnails. newView inflates the layout and caches its views in a ViewHolder
 * on the view tag. bindView reads that holder, fills each field and calls setIllImages when
 * thumbnails exist. setIllImages builds a four-column grid, and tapping a thumbnail opens
 * PhotoViewActivity with every image URL and the tapped index. The card is centred without a
 * portrait, and its summary is a fixed label.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.photo.PhotoViewActivity;
import com.eldaza.futang.doctor.module.prescribing.adapter.ImageBeanAdapter;
import com.eldaza.futang.doctor.module.prescribing.bean.ImagesBean;
import com.eldaza.futang.doctor.module.prescribing.bean.InqElecPresRecipeCaseBean;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者病历
 */
@ProviderTag(messageContent = FuTangChatInqPresMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = false)
public class FuTangChatInqPresMessageProvider extends IContainerItemProvider.MessageProvider<FuTangChatInqPresMessage> {
    static class ViewHolder {
        TextView tvChatPatientName;
        TextView tvChatDisName;
        TextView tvChatOtherDis;
        TextView tvDrugs;
        LinearLayout detailDiseaseImgLl;
        RecyclerView chatDiseaseImagesLl;
    }

    @Override
    public void bindView(View v, int position, FuTangChatInqPresMessage fuTangChatInqPresMessage, UIMessage message) {
        final Context context = v.getContext();
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        String jsonStr = fuTangChatInqPresMessage.getContent();
        // When content is empty or parses to null, no field is reset, so the views keep whatever a
        // previous bind put in them.
        if (!TextUtils.isEmpty(jsonStr)) {
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<InqElecPresRecipeCaseBean>() {
            }.getType();
            InqElecPresRecipeCaseBean chatMsnBean = gson.fromJson(jsonStr, listType);
            if (chatMsnBean != null) {
                // Joins name, the gender text from DbDataTransformer, age and weight, in that
                // order, separated by single spaces.
                viewHolder.tvChatPatientName.setText(chatMsnBean.getPatName() + " " + DbDataTransformer.getGender(chatMsnBean.getPatGender()) + " " + chatMsnBean.getPatAge() + " " + chatMsnBean.getWeight());
                // An empty or missing medical history shows as 无.
                viewHolder.tvChatOtherDis.setText(TextUtils.isEmpty(chatMsnBean.getMedicalHistory()) ? "无" : chatMsnBean.getMedicalHistory());
                StringBuilder sb = new StringBuilder();
                if (chatMsnBean.getDiseaseInfos() != null) {
                    // Each name gets a trailing comma; it is trimmed before display, so "a" and "b" show as "a,b".
                    for (int j = 0; j < chatMsnBean.getDiseaseInfos().size(); j++) {
                        sb.append(chatMsnBean.getDiseaseInfos().get(j).getDiseaseName());
                        sb.append(",");
                    }
                }
                // A null or empty disease list leaves the builder empty, and an empty builder
                // shows 无 instead of a blank line.
                viewHolder.tvChatDisName.setText(!TextUtils.isEmpty(sb.toString()) ? StringUtil.stringSuString(sb.toString()) : "无");
                List<ImagesBean> pictureList = chatMsnBean.getPicInfosThum();
                // The whole image section is hidden when there are no thumbnails. Otherwise the
                // grid is rebuilt for this message.
                if (pictureList != null && pictureList.size() > 0) {
                    viewHolder.detailDiseaseImgLl.setVisibility(View.VISIBLE);
                    setIllImages(context, viewHolder.chatDiseaseImagesLl, pictureList);
                } else {
                    viewHolder.detailDiseaseImgLl.setVisibility(View.GONE);
                }

                // The drug text is cleared first so that a card bound without drugs does not keep
                // the drug text of the message this view showed before.
                viewHolder.tvDrugs.setText("");
                if (chatMsnBean.getDrugsInfos() != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < chatMsnBean.getDrugsInfos().size(); i++) {
                        // Name is read as a field of each drug entry, and each name gets a
                        // trailing comma like the disease names.
                        stringBuilder.append(chatMsnBean.getDrugsInfos().get(i).Name + ",");
                    }
                    // For an empty drug list tvDrugs stays cleared.
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        viewHolder.tvDrugs.setText(StringUtil.stringSuString(stringBuilder.toString()));
                    }
                }
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_item_inq_pres_view, null);
        ViewHolder holder = new ViewHolder();
        holder.tvChatPatientName = (TextView) view.findViewById(R.id.tv_chat_patient_name);
        holder.tvChatDisName = (TextView) view.findViewById(R.id.tv_chat_dis_name);
        holder.tvChatOtherDis = (TextView) view.findViewById(R.id.tv_chat_other_dis);
        holder.tvDrugs = (TextView) view.findViewById(R.id.tv_drugs);

        holder.detailDiseaseImgLl = view.findViewById(R.id.detail_disease_img_ll);
        holder.chatDiseaseImagesLl = view.findViewById(R.id.chat_disease_images_ll);

        // The holder keeps the looked-up views so that bindView avoids calling findViewById again
        // each time the view is recycled.
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, FuTangChatInqPresMessage fuTangChatInqPresMessage, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(FuTangChatInqPresMessage data) {
        return new SpannableString("[患者病历]");
    }

    /**
     * 设置患者上传的图片
     */
    private void setIllImages(final Context context, RecyclerView chat_disease_images_ll, final List<ImagesBean> recipePicture) {
        chat_disease_images_ll.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are created on every bind, so the grid always reflects
        // the current message's list.
        ImageBeanAdapter imageAdapter = new ImageBeanAdapter(context, recipePicture);
        // With four columns, six thumbnails take two rows: four in the first and two in the
        // second.
        chat_disease_images_ll.setLayoutManager(new GridLayoutManager(context, 4));//设置网格样式
        chat_disease_images_ll.setAdapter(imageAdapter);  //绑定适配器
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL list is built at tap time from the same list the adapter shows, so
                // position indexes straight into it. For example, tapping the third thumbnail
                // sends position 2.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < recipePicture.size(); i++) {
                    list.add(recipePicture.get(i).getImageUrl());
                }
                Intent intent = new Intent(context, PhotoViewActivity.class);
                // PhotoViewActivity receives the start index under "position" and the URLs under
                // "imgList".
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("imgList", list);
                context.startActivity(intent);
            }
        });
    }
}
