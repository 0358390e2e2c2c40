/*
 * Shows one prescription's drugs text as a list of at most one row and passes taps on that row to
 * an optional listener. The text and context are fixed when the adapter is built. The listener can
 * be set at any time, because each click reads the field at the moment it happens.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;

/**
 * The goods line of one prescription in the history list (the bean's drugs text); a tap on it is
 * handed to the listener.
 */
public class PrescriptionHistoryGoodsAdapter extends RecyclerView.Adapter<PrescriptionHistoryGoodsAdapter.ViewHolder> {

    /**
     * The single row's text. Null or empty makes the list empty (see getItemCount), so binding
     * never sees an empty value.
     */
    private final String drugs;
    private final Context mContext;
    /**
     * Optional. While it is null, taps on the row do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public PrescriptionHistoryGoodsAdapter(String drugs, Context context) {
        this.drugs = drugs;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_prescription_history_goods_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.goodsTv.setText(drugs);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This null check lets the adapter work before setOnItemClickListener is called.
                // The callback carries no position because there is only ever one row.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, drugs "A; B" gives 1, while null or "" gives 0, so onBindViewHolder never
        // runs for a prescription with no drugs.
        return drugs == null || drugs.isEmpty() ? 0 : 1;
    }

    /**
     * Holds the goods-name TextView, looked up once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView goodsTv;

        ViewHolder(View itemView) {
            super(itemView);
            goodsTv = itemView.findViewById(R.id.tv_prescri_goods_name);
        }
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
