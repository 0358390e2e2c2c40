/*
 * Shows a caller-owned list of CollectKeyValueBean as item_pop_disease chips, reading the public
 * fields content and isSelected on each bind. The adapter never changes a bean. The caller flips
 * isSelected on its beans and notifies the adapter to redraw.
 */
package com.eldaza.futang.doctor.module.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;

import java.util.List;

/**
 * Service chips of a filter popup: each chip shows its content, selected when its bean is. A tap
 * is reported by position; the caller decides the selection.
 */
public class OrdrServiceAdapter extends RecyclerView.Adapter<OrdrServiceAdapter.ViewHolder> {
    private List<CollectKeyValueBean> mList;
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public OrdrServiceAdapter(List<CollectKeyValueBean> list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pop_disease, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CollectKeyValueBean bean = mList.get(position);
        holder.tvName.setText(bean.content);
        // Setting the selected state on every bind, true or false, keeps a recycled chip from
        // carrying over an earlier highlight.
        holder.tvName.setSelected(bean.isSelected);
        // The listener sits on the chip's text view, not on the row root, so only taps on that
        // view are reported.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_disease_name);
        }
    }
}
