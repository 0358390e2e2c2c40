/*
 * Adapts a caller-owned list of ContinueInquiringBean into item_continue_inquiring rows. The tick
 * comes from the image's selected state, set on every bind from bean.isSelect(). The caller
 * changes the choice by setting flags on the beans and then notifying the adapter. Taps go to one
 * optional OnItemClickListener; with none registered, a tap does nothing.
 */
package com.eldaza.futang.doctor.module.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;

import java.util.List;

/**
 * The continue-inquiry packages of the choose dialog: each row shows the package name and a tick
 * when its bean is selected. A tap is reported by position; the caller keeps the choice single.
 */
public class OrdrContinueInquiringAdapter extends RecyclerView.Adapter<OrdrContinueInquiringAdapter.ViewHolder> {
    private List<ContinueInquiringBean> mList;
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public OrdrContinueInquiringAdapter(List<ContinueInquiringBean> list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_continue_inquiring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ContinueInquiringBean bean = mList.get(position);
        holder.tvContent.setText(bean.getName());
        // setSelected sets the view's selected state, which a state-list drawable on the image can
        // use to show or hide the tick.
        holder.ivSelected.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView ivSelected;

        ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.content_tv);
            ivSelected = view.findViewById(R.id.selected_iv);
        }
    }
}
