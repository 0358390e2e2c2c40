/*
 * Plain RecyclerView adapter for monthly bill rows, with ButterKnife-bound holder fields. addAll
 * replaces the backing list and triggers a full refresh. onBindViewHolder reads the item at the
 * position, fills text and visibility, and wires a click that opens MonthAccumulationActivity with
 * the bill id.
 */
package com.eldaza.futang.doctor.module.settle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.BillItemBean;
import com.eldaza.futang.doctor.module.settle.MonthAccumulationActivity;

import java.util.ArrayList;
import java.util.List;

public class SettleAdapter extends RecyclerView.Adapter<SettleAdapter.ViewHolder> {

    /**
     * Held for the adapter's lifetime and used both to inflate rows and to start the month detail
     * activity.
     */
    private Context mContext;

    /**
     * Owned by the adapter and changed only through addAll.
     */
    private List<BillItemBean> mCommonList;

    public SettleAdapter(Context context) {
        mContext = context;
        mCommonList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_settle_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final BillItemBean bean = mCommonList.get(position);
        // A null entry skips binding altogether, including setting the click listener.
        if (bean == null) {
            return;
        }

        // Both views start gone and then one is shown, so a recycled row never ends up with both
        // visible or with a stale one left over.
        holder.settleItemAccumulationLl.setVisibility(View.GONE);
        holder.settleItemUnSettleTv.setVisibility(View.GONE);
        holder.settleItemYearTv.setText(String.valueOf(bean.year));
        holder.settleItemMonthTv.setText(String.valueOf(bean.month));
        holder.settleItemOrderTv.setText(String.valueOf(bean.orderCount));
        // A "0" amount is rewritten to "0.00" in the stored bean itself before display, so the
        // change persists in mCommonList.
        if ("0".equals(bean.settleAmount)) {
            bean.settleAmount ="0.00";
        }
        holder.settleItemAmountTv.setText(bean.settleAmount);
        if (1 == bean.settled) { // 已结算
            holder.settleItemAccumulationLl.setVisibility(View.VISIBLE);
        } else {
            holder.settleItemUnSettleTv.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Bills with id 0 have nothing to open, so the click is ignored.
                if (bean.id == 0) {
                    return;
                }
                Intent intent = new Intent(mContext, MonthAccumulationActivity.class);
                intent.putExtra("month_bill_id_int", bean.id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCommonList.size();
    }

    /**
     * A null list is ignored and the current rows stay. An empty list clears them. Elements are
     * copied into mCommonList, so later changes to the caller's list are not seen until addAll
     * runs again.
     */
    public void addAll(List<BillItemBean> array) {
        if (array != null) {
            mCommonList.clear();
            mCommonList.addAll(array);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.settle_item_month_tv)
        TextView settleItemMonthTv;
        @BindView(R.id.settle_item_year_tv)
        TextView settleItemYearTv;
        @BindView(R.id.settle_item_date_ll)
        LinearLayout settleItemDateLl;
        @BindView(R.id.settle_item_order_tv)
        TextView settleItemOrderTv;
        @BindView(R.id.settle_item_right_iv)
        ImageView settleItemRightIv;
        @BindView(R.id.settle_item_amount_tv)
        TextView settleItemAmountTv;
        @BindView(R.id.settle_item_accumulation_ll)
        LinearLayout settleItemAccumulationLl;
        @BindView(R.id.settle_item_un_settle_tv)
        TextView settleItemUnSettleTv;

        /**
         * Binding here requires the row layout to contain all eight ids.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
