/*
 * Shows a group chat's members as tiles and, for some users, adds extra tiles that open the doctor
 * picker to add or remove members. addAll stores the members and decides from them whether the add
 * and remove tiles apply. getItemCount appends those tiles after the members only when the chat
 * status set by setInqStatus is 1. onBindViewHolder tells the tiles apart by comparing the
 * position with the member count. Set the status and session id before the list is shown, since
 * neither setter asks the view to redraw.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.conversation.DoctorSelectActivity;
import com.eldaza.futang.doctor.module.conversation.entity.GroupMemberBean;
import com.eldaza.futang.doctor.module.doctor.bean.NewDoctorItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.ViewHolder> {

    private Context mContext;
    private List<GroupMemberBean> mMemberBeanList;
    /**
     * True only when the current user may add and at least one member has defaultMember 0.
     */
    private boolean mDeleteShow = false;
    /**
     * True when the current user appears among the members with defaultMember 1.
     */
    private boolean mAddShow = false;
    private int mControlType;
    /**
     * Passed to the doctor picker under KEY_IM_SESSION_ID by both the add and the remove tile.
     */
    private int mSessionId;
    /**
     * Only the value 1 turns on the add and remove tiles in getItemCount.
     */
    private int mChatStatus;

    public int getSessionId() {
        return mSessionId;
    }

    public void setSessionId(int sessionId) {
        mSessionId = sessionId;
    }

    public void setInqStatus(int inqStatus) {
        mChatStatus = inqStatus;
    }

    public GroupMemberAdapter(Context context) {
        mContext = context;
        mMemberBeanList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_group_member_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The name is hidden by default, so the add and remove tiles, which reuse the same layout,
        // show only an icon.
        viewHolder.mGroupMemberNameTv.setVisibility(View.GONE);
        if (i < mMemberBeanList.size()) {
            viewHolder.mGroupMemberNameTv.setVisibility(View.VISIBLE);
            // Member tiles drop any click listener that a recycled holder kept from an add or
            // remove tile.
            viewHolder.itemView.setOnClickListener(null);
            //设置图片
            GroupMemberBean bean = mMemberBeanList.get(i);
            Glide.with(mContext).load(bean.avatar).into(viewHolder.mGroupMemberAvatarIv);
            viewHolder.mGroupMemberNameTv.setText(bean.name);
        } else if (i == mMemberBeanList.size()) {//设置加号
            Glide.with(mContext).load(R.mipmap.ic_chat_group_add).into(viewHolder.mGroupMemberAvatarIv);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DoctorSelectActivity.class);
                    intent.putExtra("KEY_IM_SESSION_ID", mSessionId);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }
            });
        } else if (i == mMemberBeanList.size() + 1) {//设置减号
            Glide.with(mContext).load(R.mipmap.ic_chat_group_jian).into(viewHolder.mGroupMemberAvatarIv);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<NewDoctorItem> list = new ArrayList<>();
                    for (int j = 0; j < mMemberBeanList.size(); j++) {
                        GroupMemberBean bean = mMemberBeanList.get(j);
                        // Members with defaultMember 1 or role 1 are left out, so only the
                        // remaining members are sent to the picker.
                        if (bean.defaultMember != 1 && bean.role != 1) {
                            NewDoctorItem item = new NewDoctorItem();
                            // bean.id must be a decimal integer string, or Integer.parseInt throws
                            // NumberFormatException.
                            item.doctorId = Integer.parseInt(bean.id);
                            item.doctorName = bean.name;
                            item.doctorAvatarUrl = bean.avatar;
                            list.add(item);
                        }
                    }
                    CommonLog.i("DoctorList", list.toString());
                    Intent intent = new Intent(mContext, DoctorSelectActivity.class);
                    intent.putExtra("KEY_IM_SESSION_ID", mSessionId);
                    // The add tile sends type 1 without data, while this tile sends type 2 along
                    // with the filtered members.
                    intent.putExtra("type", 2);
                    // The list travels as a Serializable extra, so its NewDoctorItem elements must
                    // be serializable for the Intent to be delivered.
                    intent.putExtra("data", (Serializable) list);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example with three members: at status 1 with both add and remove on, the count is 5;
        // with add only it is 4; any other status gives 3.
        if (mChatStatus != 1)
            return mMemberBeanList.size();
        if (mDeleteShow)
            return mMemberBeanList.size() + 2;
        return mAddShow ? mMemberBeanList.size() + 1 : mMemberBeanList.size();
    }

    /**
     * Both flags are reset before scanning, so a new list never inherits the previous list's
     * tiles.
     */
    public void addAll(List<GroupMemberBean> list) {
        mMemberBeanList.clear();
        mDeleteShow = false;
        mAddShow = false;
        boolean addShow = false;
        for (int i = 0; i < list.size(); i++) {
            GroupMemberBean bean = list.get(i);
            if (bean.defaultMember == 1) {
                // Compares the member id with the stored user id, and equals needs bean.id to be
                // non-null here.
                if (bean.id.equals(CommonSharePreference.getUserId())) {
                    mAddShow = true;
                    addShow = true;
                    break;
                }
            }
        }
        // The remove tile is considered only for users who may add, which keeps the getItemCount
        // rule that remove implies add.
        if (addShow) {
            for (int i = 0; i < list.size(); i++) {
                GroupMemberBean bean = list.get(i);
                // Example: if the user is a defaultMember 1 member and someone else has
                // defaultMember 0, both tiles show; if every member has defaultMember 1, only the
                // add tile does.
                if (bean.defaultMember == 0) {
                    mDeleteShow = true;
                    break;
                }
            }
        }
        mMemberBeanList.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_member_avatar_iv)
        CircleImageView mGroupMemberAvatarIv;
        @BindView(R.id.group_member_name_tv)
        TextView mGroupMemberNameTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setControlType(int controlType) {
        mControlType = controlType;
    }
}
