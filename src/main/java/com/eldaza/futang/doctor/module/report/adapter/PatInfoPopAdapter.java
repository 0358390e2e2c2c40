/*
 * Lists a patient's health information as title and content rows, one per HealthInfoBean. The rows
 * are display only: no click handling is set. A null list shows nothing.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.report.bean.PatInfoBean;

import java.util.List;

/**
 * The patient's health information (one title and its content a row) in the base-info dialog.
 */
public class PatInfoPopAdapter extends RecyclerView.Adapter<PatInfoPopAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored as passed; later changes appear only after the caller notifies the adapter.
     */
    private List<PatInfoBean.HealthInfoBean> mList;

    public PatInfoPopAdapter(Context context, List<PatInfoBean.HealthInfoBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pat_info_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both text views are set on every bind, so recycled rows never keep old text.
        PatInfoBean.HealthInfoBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_info_title);
            tvContent = itemView.findViewById(R.id.tv_info_content);
        }
    }
}
