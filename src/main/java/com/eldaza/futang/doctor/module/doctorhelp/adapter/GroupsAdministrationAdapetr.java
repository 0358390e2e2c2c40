/*
 * Binds group names into rows whose trailing icon depends on the mode fixed at construction.
 * Nothing here changes a bean: a tap only reports its position and the mode to one listener, so a
 * new tick shows only after the bean's status changes and the adapter is notified. Taps are
 * ignored until setOnItemClickListener is called.
 */
package com.eldaza.futang.doctor.module.doctorhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;

import java.util.List;

/**
 * The doctor's check-in groups. Mode 1 (grouping): a tick shows whether patients may join the
 * group at check-in (status 2); modes 2 (administration) and 3 (automatic messages): an arrow to
 * the group's screen. A tap reports the row and the mode.
 */
public class GroupsAdministrationAdapetr extends RecyclerView.Adapter<GroupsAdministrationAdapetr.ViewHolder> {
    private Context mContext;
    private List<GroupsBean> mList;
    private int mType;
    private OnItemClickListener onItemClickListener;

    public GroupsAdministrationAdapetr(Context context, List<GroupsBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_groups_administration, parent, false);
        return new ViewHolder(view);
    }

    /**
     * position is fixed at bind time; after the list changes, rows must be rebound so taps report
     * current indices.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GroupsBean bean = mList.get(position);
        holder.mTvGroupName.setText(bean.getName());
        // Only mode 1 shows the tick; any other value, not just 2 and 3, takes the arrow branch.
        if (mType == 1) {
            holder.mIvStatus.setVisibility(View.VISIBLE);
            holder.mIvArrow.setVisibility(View.GONE);
            // Status 2 is ticked; any other status, such as 0 or 1, shows the empty box.
            holder.mIvStatus.setImageResource(bean.getStatus() == 2 ? R.drawable.ic_dialog_selected : R.drawable.ic_dialog_un_selected);
        } else {
            holder.mIvStatus.setVisibility(View.GONE);
            holder.mIvArrow.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // mType never changes after construction, so every tap from this adapter
                    // reports the same mode.
                    onItemClickListener.onClick(position, mType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvGroupName;
        ImageView mIvStatus;
        ImageView mIvArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            mIvStatus = itemView.findViewById(R.id.iv_group_status);
            mIvArrow = itemView.findViewById(R.id.iv_group_arrow);
        }
    }
}
