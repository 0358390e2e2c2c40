/*
 * Shows a list of appointment time buckets as clickable date labels in a RecyclerView, styling
 * each one as booked, selected or free from its bean. The constructor keeps the caller's list by
 * reference, so the caller owns it, and changes to it show only after the adapter is notified.
 * Clicks go to an optional listener as the bound position. The adapter itself never changes any
 * bean's selection, so the listener must update the beans and notify.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.entity.TimeSettingBean;

import java.util.List;

public class TimeSettingChildAdapter extends RecyclerView.Adapter<TimeSettingChildAdapter.ViewHolder> {
    private Context mContext;
    private List<TimeSettingBean.AptBucketsBean> mTimeSettingList; //预约时间段的list

    /**
     * 构造函数
     *
     * @param mContext
     * @param mTimeSettingList
     */
    public TimeSettingChildAdapter(Context mContext, List<TimeSettingBean.AptBucketsBean> mTimeSettingList) {
        this.mContext = mContext;
        this.mTimeSettingList = mTimeSettingList;
    }


    @Override
    public TimeSettingChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //注意inflate的参数
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_time_setting_child_item, null);
        return new TimeSettingChildAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimeSettingChildAdapter.ViewHolder holder, final int position) {
        // Throws if position is past the end of the list, for example when the caller shrank the
        // list without notifying the adapter.
        TimeSettingBean.AptBucketsBean aptBucketsBean = mTimeSettingList.get(position);
        holder.tv_child_date.setText(aptBucketsBean.getLabel());
        // 这里是判断点击后item的选中状态
        if (1 == aptBucketsBean.getAppointed()) {
            holder.tv_child_date.setBackgroundResource(R.drawable.shape_time_select_false_enable_bg);
            holder.tv_child_date.setTextColor(mContext.getResources().getColor(R.color.color_cCCCCCC));
        } else {
            if (aptBucketsBean.isSelect()) {
                holder.tv_child_date.setBackgroundResource(R.drawable.shape_time_select_true_bg);
                holder.tv_child_date.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_child_date.setBackgroundResource(R.drawable.shape_time_select_false_bg);
                holder.tv_child_date.setTextColor(mContext.getResources().getColor(R.color.patient_new_color));
            }
        }

        // 这里是对item添加监听
        holder.tv_child_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this holder was bound. The listener field
                    // is read at click time, so a listener set after binding still receives
                    // clicks.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTimeSettingList.size();
    }

    /** item点击事件回调接口 */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnItemClickListener is called, and until then clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_child_date)
        TextView tv_child_date;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
