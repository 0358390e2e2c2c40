/*
 * Binds each message's title into a row and sets no click handling, so rows only display. The list
 * is the caller's, held by reference, so changes to it appear once the caller notifies the
 * adapter.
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
 * The automatic messages shown on the group's edit screen (read only).
 */
public class EditGroupMessageAdapetr extends RecyclerView.Adapter<EditGroupMessageAdapetr.ViewHolder> {
    private Context mContext;
    private List<EditMessageBean> mList;

    public EditGroupMessageAdapetr(Context context, List<EditMessageBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_group_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EditMessageBean bean = mList.get(position);
        // Only the title is drawn; the bean's id and type are not shown.
        holder.mTvTitle.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_msg_title);
        }
    }
}
