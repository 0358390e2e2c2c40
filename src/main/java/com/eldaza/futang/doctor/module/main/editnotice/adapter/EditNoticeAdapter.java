/*
 * Shows past notices from a caller-owned list. Each row has its text, validity date and a
 * ToggleButton whose state comes from available. Binding sets that state first, then forwards the
 * user's flips with the row position to the single listener set through setOnClickListener.
 */
package com.eldaza.futang.doctor.module.main.editnotice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.main.editnotice.bean.EditNoticeBean;

import java.util.List;

/**
 * Past homepage notices: text, validity date and a switch that is on while the notice shows
 * (available 1). Flipping the switch reports the row and the new state.
 */
public class EditNoticeAdapter extends RecyclerView.Adapter<EditNoticeAdapter.ViewHolder> {
    private Context mContext;
    private List<EditNoticeBean> mList;
    private onClickListener mOnClickListener;

    public EditNoticeAdapter(Context context, List<EditNoticeBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EditNoticeBean bean = mList.get(position);
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getValidTime());
        // The listener is cleared while the state is set, so binding reports no change.
        holder.mToggle.setOnToggleChanged(null);
        // Only a value of exactly 1 turns the switch on; 0, 2 or any other value leaves it off.
        if (bean.getAvailable() == 1) {
            holder.mToggle.setToggleOn();
        } else {
            holder.mToggle.setToggleOff();
        }
        // The adapter does not write the new state back into the bean, so until the caller updates
        // available, a rebind of this row restores the old state.
        holder.mToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position, on);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface onClickListener {
        /**
         * isclick is the on value the toggle reported with the flip, passed through unchanged.
         */
        void onItemClick(int position, boolean isclick);
    }

    public void setOnClickListener(onClickListener listener) {
        this.mOnClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvContent;
        TextView mTvTime;
        ToggleButton mToggle;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_notice_content);
            mTvTime = itemView.findViewById(R.id.tv_notice_time);
            mToggle = itemView.findViewById(R.id.toggle_notice);
        }
    }
}
