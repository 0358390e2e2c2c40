/*
 * Renders one schedule row inside a registration source card. The row shows the schedule name with
 * an optional remaining-count title, an optional fee line, and an order button whose look follows
 * regEnable. Each bind registers rl_reg_source as a child-click target, which is how
 * RegSourceAdapter receives schedule taps through its OnItemChildClickListener.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSource;

import java.util.List;

public class RegSourceInfoAdapter extends BaseQuickAdapter<RegSource.Schedules, BaseViewHolder> {

    private Context mContext;
    public RegSourceInfoAdapter(Context mContext, List<RegSource.Schedules> mData) {
        super(R.layout.item_reg_source_info, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RegSource.Schedules item) {
        // With a count title, the text reads name, colon, count, for example "Morning:5 left";
        // without one it shows only the name.
        if (TextUtils.isEmpty(item.tokenValidNumTitle)) {
            viewHolder.setText(R.id.tv_reg_source_type_and_valid_num, item.scheduleName);
        } else {
            viewHolder.setText(R.id.tv_reg_source_type_and_valid_num, item.scheduleName + ":" + item.tokenValidNumTitle);
        }

        if (TextUtils.isEmpty(item.feeTitle)){
            // The fee line is hidden when feeTitle is empty and shown again otherwise, because a
            // recycled row may carry the other state.
            viewHolder.getView(R.id.tv_reg_source_free_type_and_count).setVisibility(View.GONE);
        }else{
            viewHolder.getView(R.id.tv_reg_source_free_type_and_count).setVisibility(View.VISIBLE);
            // The fee text is the title, a colon, the yuan sign and the value, for example
            // "Fee:¥20". feeValueTitle is not checked for emptiness.
            viewHolder.setText(R.id.tv_reg_source_free_type_and_count,  item.feeTitle + ":¥" +item.feeValueTitle );
        }
        viewHolder.setText(R.id.tv_reg_source_order, item.regButtonTitle);
        // 0 不可用  1 可用
        if (item.regEnable == 1) {
            viewHolder.getView(R.id.rl_reg_source).setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner16_f1f4ff));
            viewHolder.getView(R.id.tv_reg_source_order).setBackground(mContext.getResources().getDrawable(R.drawable.shape_reg_order_enable_bg));
            viewHolder.setTextColor(R.id.tv_reg_source_order, mContext.getResources().getColor(R.color.colorWhite));
        } else {
            viewHolder.getView(R.id.rl_reg_source).setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner16_f8f9fb));
            viewHolder.getView(R.id.tv_reg_source_order).setBackground(mContext.getResources().getDrawable(R.drawable.shape_reg_order_enable_false_bg));
            viewHolder.setTextColor(R.id.tv_reg_source_order, mContext.getResources().getColor(R.color.color_default_content_text));
        }
        // Registered whatever the value of regEnable, so taps on disabled rows are reported too.
        viewHolder.addOnClickListener(R.id.rl_reg_source);
    }
}
