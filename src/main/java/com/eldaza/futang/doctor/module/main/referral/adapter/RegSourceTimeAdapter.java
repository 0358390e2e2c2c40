/*
 * Renders one schedule group of registration time slots: the group name above a three-column grid
 * of slots served by RegSourceTimeItemAdapter. Tapping a slot toggles the selected flag on its
 * ScheduleItemModel and redraws the grid. For enabled slots only, it then reports the group
 * position, slot position and new selection state through OnItemSourceTimeClick. A group with no
 * slots hides both its name and its grid.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceSchedule;

import java.util.List;

public class RegSourceTimeAdapter extends BaseQuickAdapter<RegSourceSchedule, BaseViewHolder> {
    private Context mContext;
    private OnItemSourceTimeClick onItemSourceTimeClick;

    public RegSourceTimeAdapter(Context mContext, List<RegSourceSchedule> mData) {
        super(R.layout.item_reg_source_time, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, RegSourceSchedule item) {

        // Null and empty slot lists are treated the same, and return skips creating an adapter.
        // The else branch makes both views visible again because rows are recycled.
        if (item.items == null || item.items.size() == 0) {
            viewHolder.getView(R.id.tv_reg_source_name).setVisibility(View.GONE);
            viewHolder.getView(R.id.rcv_reg_source_time).setVisibility(View.GONE);
            return;
        } else {
            viewHolder.getView(R.id.tv_reg_source_name).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.rcv_reg_source_time).setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.tv_reg_source_name, item.scheName);
        RecyclerView rcv_reg_source_time = viewHolder.getView(R.id.rcv_reg_source_time);

        RegSourceTimeItemAdapter timeItemAdapter = new RegSourceTimeItemAdapter(mContext, item.items);
        // Three columns in a vertical grid; RegSourceTimeItemAdapter sizes and aligns each cell
        // based on this count.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv_reg_source_time.setLayoutManager(linearLayoutManager);
        rcv_reg_source_time.setAdapter(timeItemAdapter);
        timeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toggle runs for every slot, enabled or not, so a disabled slot's flag flips
                // even though no callback fires.
                if (item.items.get(position).isSelected()) {
                    item.items.get(position).setSelected(false);
                } else {
                    item.items.get(position).setSelected(true);
                }

                // A full refresh of the inner grid redraws the tapped slot.
                timeItemAdapter.notifyDataSetChanged();
                if (onItemSourceTimeClick != null && item.items.get(position).enable == 1) {
                    // getAdapterPosition is read when the tap happens, giving the group's current
                    // index in this adapter.
                    onItemSourceTimeClick.onClick(viewHolder.getAdapterPosition(), position, item.items.get(position).isSelected());
                }
            }
        });
    }

    public void setOnItemSourceTimeClick(OnItemSourceTimeClick onItemSourceTimeClick) {
        this.onItemSourceTimeClick = onItemSourceTimeClick;
    }

    public interface OnItemSourceTimeClick {
        /**
         * positon is the group index, childPositon is the slot index inside that group, and select
         * is the slot's state after the toggle.
         */
        void onClick(int positon, int childPositon, boolean select);
    }
}
