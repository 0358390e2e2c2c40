/*
 * Binds the bookable time slots of one doctor. Each row shows the period, the service fee when
 * present, and a button titled from the slot data, styled by aptFlag.
 */
package com.eldaza.futang.doctor.module.main.referralplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusDeptSourceBean;

import java.util.List;

public class PlusRegSourceChildAdapter extends BaseQuickAdapter<PlusDeptSourceBean.SourceListDTO, BaseViewHolder> {

    private Context mContext;

    public PlusRegSourceChildAdapter(Context context, List<PlusDeptSourceBean.SourceListDTO> data) {
        super(R.layout.item_reg_source_plus_child, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlusDeptSourceBean.SourceListDTO re) {
        helper.setText(R.id.tv_reg_source_type_and_valid_num, re.aptPeriod);
        // An empty or null fee hides the fee label. The other branch must show it again because
        // rows are reused. For example, regFee "20" shows the label ending in ¥20.
        if (TextUtils.isEmpty(re.regFee)) {
            helper.getView(R.id.tv_reg_source_free_type_and_count).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_reg_source_free_type_and_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reg_source_free_type_and_count, "医事服务费:¥" + re.regFee);
        }
        helper.setText(R.id.tv_reg_source_order, re.regButtonTitle);
        // Only aptFlag 1 gets the enabled backgrounds and white button text; any other value is
        // drawn with the disabled styles.
        if (re.aptFlag == 1) {
            helper.getView(R.id.rl_reg_source).setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner16_f1f4ff));
            helper.getView(R.id.tv_reg_source_order).setBackground(mContext.getResources().getDrawable(R.drawable.shape_reg_order_enable_bg));
            helper.setTextColor(R.id.tv_reg_source_order, mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.getView(R.id.rl_reg_source).setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner16_f8f9fb));
            helper.getView(R.id.tv_reg_source_order).setBackground(mContext.getResources().getDrawable(R.drawable.shape_reg_order_enable_false_bg));
            helper.setTextColor(R.id.tv_reg_source_order, mContext.getResources().getColor(R.color.color_default_content_text));
        }
        // The row click is registered for every slot, whatever its aptFlag, and is delivered to
        // the child-click listener set by the owner of this adapter.
        helper.addOnClickListener(R.id.rl_reg_source);
    }

}
