/*
 * Shows one read-only drug row of a prescription's details for each SelectDrugsBean. It sets the
 * name, dosage and usage text, plus a price with a "¥" prefix. Stock status decides whether the
 * quantity is shown and which color the price uses. No clicks are registered, so the rows are
 * display-only.
 */
package com.eldaza.futang.doctor.module.template.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;

import java.util.List;

/**
 * 处方详情（每个药品）
 */
public class PresInfoDrugsAdapter extends BaseQuickAdapter<SelectDrugsBean, BaseViewHolder> {
    public PresInfoDrugsAdapter(List<SelectDrugsBean> data) {
        super(R.layout.item_pres_info_drugs_view, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SelectDrugsBean item) {
        // The quantity is shown with an "x" prefix, e.g. quantity 3 displays "x3". Empty spec or
        // advice shows "无".
        helper.setText(R.id.tv_pres_drugs_info_goods_name, item.getName())
                .setText(R.id.tv_pres_drugs_info_goods_num, "x" + item.getQuantity())
                .setText(R.id.tv_pres_drugs_info_goods_days, item.getTakeDays())
                .setText(R.id.tv_pres_drugs_info_goods_mode, item.getTakeMode())
                .setText(R.id.tv_pres_drugs_info_goods_specifications, TextUtils.isEmpty(item.getSpec()) ? "无" : item.getSpec())
                .setText(R.id.tv_pres_drugs_info_goods_medical_advice, !TextUtils.isEmpty(item.getAdvice()) ? item.getAdvice() : "无")
                .setText(R.id.tv_pres_drugs_info_goods_consumption, item.getDosage())
                .setText(R.id.tv_pres_drugs_info_goods_frequency, item.getTakeFrequency());

        TextView tv_pres_drugs_info_goods_price = helper.getView(R.id.tv_pres_drugs_info_goods_price);
        // The price gets a "¥" prefix; a missing price shows "无".
        tv_pres_drugs_info_goods_price.setText(item.getPrice() == null ? "无" : "¥" + item.getPrice());
        // Status 0 shows the out-of-stock label, hides the quantity and greys the price. Other
        // statuses hide the label, show the quantity and use the other price color. The delete
        // label is hidden in both branches. Each branch sets all three views because holders are
        // recycled.
        if (item.getStatus() == 0) {
            //无货
            helper.setGone(R.id.tv_drugs_info_status, true);//无货
            helper.setGone(R.id.tv_drugs_info_delete, false);//删除
            helper.setGone(R.id.tv_pres_drugs_info_goods_num, false);//数量
            tv_pres_drugs_info_goods_price.setTextColor(mContext.getResources().getColor(R.color.color_c999999));

        } else {
            //有货
            helper.setGone(R.id.tv_drugs_info_status, false);//无货
            helper.setGone(R.id.tv_drugs_info_delete, false);//删除
            helper.setGone(R.id.tv_pres_drugs_info_goods_num, true);//数量
            tv_pres_drugs_info_goods_price.setTextColor(mContext.getResources().getColor(R.color.cF85849));
        }
    }
}
