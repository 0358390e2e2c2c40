/*
 * Shows one row per patient group from a list the caller owns, with the group name and a member
 * count plus a suffix on each row. Each bind installs a fresh click listener that holds that row's
 * position. A tap goes to the single listener set through setOnItemClickListener, together with
 * the type given at construction. The list is stored by reference, so the caller must make a
 * notify call after changing it before the rows show the change.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.PatientGroupMemberBean;

import java.util.List;

/**
 * The doctor's patient groups: name and member count per row. A tap reports the row and the
 * list type the adapter was made with.
 */
public class GroupsPatientAdapetr extends RecyclerView.Adapter<GroupsPatientAdapetr.ViewHolder> {
    private Context mContext;
    private List<PatientGroupMemberBean.GroupListBean> mList;
    /**
     * Passed back unchanged with every tap, so one listener can tell apart lists built with
     * different types.
     */
    private int mType;
    private OnItemClickListener onItemClickListener;

    public GroupsPatientAdapetr(Context context, List<PatientGroupMemberBean.GroupListBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_groups_patient, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PatientGroupMemberBean.GroupListBean bean = mList.get(position);
        holder.mTvGroupName.setText(bean.getName());
        // groupNum is a String, so a null value shows as the word null before the suffix.
        holder.mTvGroupNum.setText(bean.getGroupNum() + "人");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, mType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor accepts a null list, but this call throws on it.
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
        TextView mTvGroupNum;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            mTvGroupNum = itemView.findViewById(R.id.tv_pat_num);
        }
    }
}
