/*
 * Lists disease search results by name. In each name it colors the first occurrence of the bean's
 * own search key. A row is filled only when both the key and the name are non-empty.
 */
package com.eldaza.futang.doctor.module.template.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;

import java.util.List;

public class PresTempSelectDisListAdapter extends BaseQuickAdapter<DeptDiseaseBean.DiseasesBean, BaseViewHolder> {
    public PresTempSelectDisListAdapter(List<DeptDiseaseBean.DiseasesBean> mPrescriptionTemplateListBeans) {
        super(R.layout.item_pres_template_dis_view, mPrescriptionTemplateListBeans);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DeptDiseaseBean.DiseasesBean diseasesBean) {
        if (!TextUtils.isEmpty(diseasesBean.getSearchKey()) && !TextUtils.isEmpty(diseasesBean.getName())) {
            //高亮关键词
            String headStr = diseasesBean.getName();
            // indexOf is case-sensitive and finds only the first match. For example, the name
            // "acute gastritis" with key "gas" gives start 6 and end 9, so those three characters
            // are colored.
            int startIndex = headStr.indexOf(diseasesBean.getSearchKey());
            int endIndex = startIndex + diseasesBean.getSearchKey().length();
            SpannableStringBuilder builder = new SpannableStringBuilder(diseasesBean.getName());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3956ED"));
            // A key that is absent gives startIndex -1, so no span is set and the name shows
            // unhighlighted.
            if (startIndex >= 0) {
                builder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.setText(R.id.tv_pres_dis_name, builder);
        }
    }
}
