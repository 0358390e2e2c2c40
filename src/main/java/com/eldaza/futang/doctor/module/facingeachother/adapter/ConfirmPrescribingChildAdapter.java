/*
 * Binds each SelectDrugsBean in a confirm-prescribing group to a row showing its name, its price
 * prefixed with "¥" and its quantity prefixed with "x". For example, a quantity of 3 shows as
 * "x3".
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;

public class ConfirmPrescribingChildAdapter extends BaseQuickAdapter<SelectDrugsBean, BaseViewHolder> {


    public ConfirmPrescribingChildAdapter() {
        super(R.layout.item_confirm_prescribing_child_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDrugsBean item) {
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_goods_num, "x" + item.getQuantity());


    }


}
