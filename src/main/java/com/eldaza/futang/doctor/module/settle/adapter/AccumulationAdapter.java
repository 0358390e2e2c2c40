/*
 * Renders one monthly bill row per BillItemBean in a BaseQuickAdapter list. Each row shows year,
 * month, order count and settled amount, and switches between an accumulation block and an
 * unsettled label according to the settled flag. Tapping a row opens MonthAccumulationActivity for
 * that bill's id.
 */
package com.eldaza.futang.doctor.module.settle.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.BillItemBean;
import com.eldaza.futang.doctor.module.settle.MonthAccumulationActivity;

public class AccumulationAdapter extends BaseQuickAdapter<BillItemBean, BaseViewHolder> {

    public AccumulationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BillItemBean bean) {
        // The bean itself is rewritten, so a "0" amount shows as 0.00 here and stays 0.00 in the
        // list afterwards.
        if ("0".equals(bean.settleAmount)) {
            bean.settleAmount = "0.00";
        }
        // Rows are recycled, so both branches set both views. settled == 1 shows the block and
        // removes the label; any other value does the reverse.
        if (1 == bean.settled) {
            helper.setVisible(R.id.settle_item_accumulation_ll, true);
            helper.setGone(R.id.settle_item_un_settle_tv, false);
        } else {
            helper.setGone(R.id.settle_item_accumulation_ll, false);
            helper.setVisible(R.id.settle_item_un_settle_tv, true);
        }
        helper.setText(R.id.settle_item_year_tv, String.valueOf(bean.year));
        helper.setText(R.id.settle_item_month_tv, String.valueOf(bean.month));
        helper.setText(R.id.settle_item_order_tv, String.valueOf(bean.orderCount));
        helper.setText(R.id.settle_item_amount_tv, String.valueOf(bean.settleAmount));
        
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A bill with id 0 opens nothing, and the tap is ignored.
                if (bean.id == 0) {
                    return;
                }
                Intent intent = new Intent(mContext, MonthAccumulationActivity.class);
                intent.putExtra("month_bill_id_int", bean.id);
                mContext.startActivity(intent);
            }
        });
    }
}
