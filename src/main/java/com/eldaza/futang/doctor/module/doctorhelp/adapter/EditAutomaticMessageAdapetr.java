/*
 * Binds each message's title into a row and forwards taps as (position, type) to one listener. The
 * adapter changes nothing itself: the listener acts on the item and must then notify the adapter,
 * which reads the caller's list by reference. Taps are ignored until setOnItemClickListener is
 * called.
 */
package com.eldaza.futang.doctor.module.doctorhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;

import java.util.List;

/**
 * A group's automatic messages: a tap on the row edits the message (type 2), "删除" deletes it
 * (type 1).
 */
public class EditAutomaticMessageAdapetr extends RecyclerView.Adapter<EditAutomaticMessageAdapetr.ViewHolder> {
    private Context mContext;
    private List<EditMessageBean> mList;
    private OnItemClickListener onItemClickListener;

    public EditAutomaticMessageAdapetr(Context context, List<EditMessageBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_automatic_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EditMessageBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        // position is fixed when the row is bound; after a delete the rows must be rebound (e.g.
        // notifyDataSetChanged) so later taps report current indices.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, 2);
                }
            }
        });
        // The delete text has its own listener, so a tap on it reports only type 1 and never the
        // row's type 2.
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, 1);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count is the size of the shared list when RecyclerView asks.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_msg_title);
            mTvDelete = itemView.findViewById(R.id.tv_msg_delete);
        }
    }
}
