/*
 * Shows a list of CustomLabelBean rows in a RecyclerView, each with its name and an edit icon. It
 * reports user actions through a single OnItemClickListener callback. Tapping the edit area sends
 * the row position with type 1, and long-pressing the row sends it with type 2. The adapter keeps
 * the caller's list reference rather than copying it, so the caller's changes appear after a
 * notify call.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.CustomLabelBean;

import java.util.List;

public class CustomLabelAdapter extends RecyclerView.Adapter<CustomLabelAdapter.ViewHolder> {

    private Context mContext;
    private List<CustomLabelBean> mCommonList;
    private OnItemClickListener mOnItemClickListener;

    public CustomLabelAdapter(List<CustomLabelBean> mCommonList, Context mContext) {

        // The list is stored as given; a null list makes getItemCount throw.
        this.mCommonList = mCommonList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row's XML layout params are not applied against the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_common_language_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CustomLabelBean bean = mCommonList.get(position);
        if (bean != null) {
            holder.commonContentTv.setText(bean.getName());
            // The edit icon is always shown here. The audit status view is never touched, so it
            // keeps whatever the layout defines.
            holder.commonEditIv.setVisibility(View.VISIBLE);
            holder.linEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Type 1 marks a tap on the edit area.
                        mOnItemClickListener.onClick(position, 1);
                    }
                }
            });


            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Type 2 marks a long press; returning false leaves the long click
                        // unconsumed.
                        mOnItemClickListener.onClick(position, 2);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCommonList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.common_edit_iv)
        ImageView commonEditIv;
        @BindView(R.id.common_content_tv)
        TextView commonContentTv;
        @BindView(R.id.common_audit_status)
        TextView commonAuditStatus;
        @BindView(R.id.lin_edit)
        LinearLayout linEdit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * The position is the one bound for the row; type is 1 for an edit tap and 2 for a long
         * press.
         */
        void onClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
