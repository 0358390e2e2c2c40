/*
 * Lists caller-supplied strings, one per row, and on a tap records that row in mCheckPosition
 * before calling the listener. Binding never reads mCheckPosition, so rows look the same whether
 * checked or not. The checked index lives only in the adapter and in the listener's arguments.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;

import java.util.List;

/**
 * Rows of a bottom popup menu, one text each. A tap reports the row's position twice: as the
 * tapped row and as the row now checked.
 */
public class SelectPopwindowAdapetr extends RecyclerView.Adapter<SelectPopwindowAdapetr.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * -1 means no row has been tapped yet; any tap replaces it with a value from 0 to size - 1.
     */
    private int mCheckPosition = -1;
    private OnItemClickListener onItemClickListener;

    public SelectPopwindowAdapetr(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_popwindow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvSelect.setText(mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the callback, so both arguments are equal: tapping the third row
                // calls onClick(2, 2).
                mCheckPosition = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, mCheckPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor does not check the list, so a null list throws here.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position, int checkPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvSelect = itemView.findViewById(R.id.tv_select_popwindow);
        }
    }
}
