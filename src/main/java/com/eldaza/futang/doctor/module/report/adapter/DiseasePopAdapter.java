/*
 * Turns key-value beans into text chips whose selected look follows each bean's isSelected flag.
 * The adapter never changes a selection itself: a tap only passes the position to the listener. To
 * change a chip's look, the caller has to update the beans and then notify the adapter.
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
 * Chips of a filter popup (diseases, times, statuses). A chip shows its content, selected when
 * its bean is; a tap is reported with type 1 and the caller decides single or multi select.
 */
public class DiseasePopAdapter extends RecyclerView.Adapter<DiseasePopAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored as passed, not copied, so the caller's later changes show after a notify call; a null
     * list gives zero items.
     */
    private List<CollectKeyValueBean> mList;
    private OnItemClickListener onItemClickListener;

    public DiseasePopAdapter(Context context, List<CollectKeyValueBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_disease, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CollectKeyValueBean bean = mList.get(position);
        holder.tvName.setText(bean.content);
        // Set on every bind because a recycled chip would otherwise keep the selected state of the
        // bean it showed before.
        holder.tvName.setSelected(bean.isSelected);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound, with type fixed at 1.
                    onItemClickListener.onClick(position, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_disease_name);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
