/*
 * Lists appointment date groups, each row showing a label, a time text and a three-column grid of
 * time slots drawn by a nested TimeSettingChildAdapter. The caller's list is kept by reference, so
 * changes to it appear after a notify call. A click in a nested grid is passed up, as the row
 * position plus the slot position, to the single listener set by setOnItemClickListener.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.MyRecyclerView;
import com.eldaza.futang.doctor.module.conversation.entity.TimeSettingBean;

import java.util.List;

public class TimeSettingAdapter extends RecyclerView.Adapter<TimeSettingAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held, not copied; its size is the row count.
     */
    private List<TimeSettingBean> mTimeSettingList;
    private OnItemClickListener onItemClickListener;

    public TimeSettingAdapter(Context mContext, List<TimeSettingBean> mTimeSettingList) {
        this.mContext = mContext;
        this.mTimeSettingList = mTimeSettingList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_time_setting_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TimeSettingBean timeSettingBean = mTimeSettingList.get(position);
        holder.tvTimeStr.setText(timeSettingBean.getAptDateLabel());
        holder.tvDate.setText(timeSettingBean.getAptGroupTime());
        if(timeSettingBean.getAptBuckets()!=null){
            // A new child adapter and grid manager are made on every bind, so each row's slots
            // always match its own bean.
            TimeSettingChildAdapter timeSettingChildAdapter = new TimeSettingChildAdapter(mContext,timeSettingBean.getAptBuckets());
            holder.RecyclerViewTimeChild.setLayoutManager(new GridLayoutManager(mContext,3));
            holder.RecyclerViewTimeChild.setAdapter(timeSettingChildAdapter);
            timeSettingChildAdapter.setOnItemClickListener(new TimeSettingChildAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int childPosition) {
                    if(onItemClickListener!=null){
                        // Example: tapping the second slot in the third row reports (2, 1). The
                        // outer position is the one captured when the row was bound.
                        onItemClickListener.onItemClick(position,childPosition);
                    }
                }
            });
        }else{
            // Clearing the adapter stops a recycled row from showing another date's slots when
            // this bean has none.
            holder.RecyclerViewTimeChild.setAdapter(null);
        }
        // The first row hides its connecting line but keeps its space, because INVISIBLE rather
        // than GONE is used, so the row layouts stay aligned.
        if(position==0){
            holder.viewVerticalLine.setVisibility(View.INVISIBLE);
        }else{
            holder.viewVerticalLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mTimeSettingList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_str)
        TextView tvTimeStr;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.view_vertical_line)
        View viewVerticalLine;
        @BindView(R.id.RecyclerView_time_child)
        MyRecyclerView RecyclerViewTimeChild;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int groupPosition, int childPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
