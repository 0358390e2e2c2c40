/*
 * Shows each bean's content as a row title in a popup menu list. Tapping anywhere on a row sends
 * the row position alone to the listener. The caller maps that position back to its own list.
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
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;

import java.util.List;

/**
 * Rows of a "more" popup menu: each shows its content and reports its position when tapped.
 */
public class MedicalMoreAdapter extends RecyclerView.Adapter<MedicalMoreAdapter.ViewHolder> {
    /**
     * Note the constructor takes the list before the context, unlike the other adapters here.
     */
    private List<CollectKeyValueBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public MedicalMoreAdapter(List<CollectKeyValueBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_medical_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).content);
        // The whole row is clickable, not just the title, and the listener is reset on each bind
        // so it carries the current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only the position is sent; the callback has no type argument, unlike
                    // DiseasePopAdapter.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_more_title);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
