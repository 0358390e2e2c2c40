/*
 * Renders the editable list of chosen drugs. Each SelectDrugsBean row shows the name, the price
 * with "¥", the quantity and the dosing details: days, mode, spec, advice, dosage and frequency.
 * convert registers the remove and add icons as child clicks, so the hosting screen handles them
 * through the adapter's child-click listener and decides how to change the quantity.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;

public class SelectDrugsAdapter extends BaseQuickAdapter<SelectDrugsBean, BaseViewHolder> {


    public SelectDrugsAdapter() {
        super(R.layout.item_select_drugs_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDrugsBean item) {
        helper.setText(R.id.tv_select_drugs_goods_name, item.getName())
                .setText(R.id.tv_select_drugs_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_select_drugs_goods_num, "" + item.getQuantity())
                .setText(R.id.tv_select_drugs_goods_days, item.getTakeDays())
                .setText(R.id.tv_select_drugs_goods_mode, item.getTakeMode())
                .setText(R.id.tv_select_drugs_goods_specifications, item.getSpec())
                .setText(R.id.tv_select_drugs_goods_medical_advice, item.getAdvice())
                .setText(R.id.tv_select_drugs_goods_consumption, item.getDosage())
                .setText(R.id.tv_select_drugs_goods_frequency, item.getTakeFrequency());

        helper.addOnClickListener(R.id.image_select_drugs_goods_remove);
        helper.addOnClickListener(R.id.image_select_drugs_goods_add);
    }


}
