/*
 * Binds an expandable list of patient groups, each with a name, a member count, a group checkbox
 * and an arrow that shows or hides a nested list of members. Every bind builds a fresh
 * SelectPatientListAdapter over the group's own member list. Its lin_select clicks toggle a
 * member, then set the group's checkbox to selected only when all members are selected. Group
 * checkbox and arrow taps are passed on to the host through child clicks.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.main.entity.PatientGroupMemberBean;

import java.util.List;

public class SelectGroupAdapter extends BaseQuickAdapter<PatientGroupMemberBean.GroupListBean, BaseViewHolder> {
    private Context mContext;

    public SelectGroupAdapter(Context context, List<PatientGroupMemberBean.GroupListBean> groupListBeans) {
        super(R.layout.group_list_select_item, groupListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientGroupMemberBean.GroupListBean item) {
        helper.setText(R.id.tv_group_name, item.getName());
        // The member count comes from getGroupNum, not from the size of groupMembers, so the two
        // can differ.
        helper.setText(R.id.tv_pat_num, "("+item.getGroupNum()+")");

        ImageView image_select = helper.getView(R.id.image_select);
        if (item.isSelect()){
            image_select.setBackgroundResource(R.drawable.ic_dialog_selected);
        }else {
            image_select.setBackgroundResource(R.drawable.ic_dialog_un_selected);
        }

        ImageView image_right = helper.getView(R.id.image_right);
        RecyclerView patient_RecycleView = helper.getView(R.id.patient_RecycleView);
        // isOnClickSelect drives expansion: up arrow with the nested list shown, down arrow with
        // it hidden.
        if (item.isOnClickSelect()){
            image_right.setBackgroundResource(R.mipmap.ic_arrow_top);
            patient_RecycleView.setVisibility(View.VISIBLE);
        }else {
            image_right.setBackgroundResource(R.mipmap.ic_arrow_down);
            patient_RecycleView.setVisibility(View.GONE);
        }


        //设置项点击事件
        if (item.groupMembers!=null&&item.groupMembers.size()>0){
            // The nested adapter works on the group's own list, so selection changes made through
            // it are stored on the group's members.
            List<GroupInfoBean> groupMembers = item.groupMembers;

            patient_RecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            SelectPatientListAdapter selectPatientListAdapter = new SelectPatientListAdapter(mContext,groupMembers);
            patient_RecycleView.setAdapter(selectPatientListAdapter);
            // Registered freshly on each bind. Outer notifyDataSetChanged calls rebind this row
            // and replace the nested adapter and this listener.
            selectPatientListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.lin_select:
                            if (groupMembers.get(position).isSelect()){
                                groupMembers.get(position).setSelect(false);
                            }else {
                                groupMembers.get(position).setSelect(true);
                            }
                            selectPatientListAdapter.notifyDataSetChanged();

                            // Example: a group of 3 with 2 selected. Tapping the third member
                            // makes selectNum 3, which equals the size, so the group becomes
                            // selected. Deselecting any one member clears the group flag again.
                            int selectNum = 0;
                            for (int i = 0; i < groupMembers.size(); i++) {
                                if (groupMembers.get(i).isSelect()){
                                    selectNum = selectNum+1;
                                }
                            }

                            if (selectNum == groupMembers.size()){
                                item.setSelect(true);
                            }else {
                                item.setSelect(false);
                            }
                            // Refreshes the outer list so the group checkbox redraws, and this
                            // also rebuilds the nested list for the row.
                            notifyDataSetChanged();
                            break;
                    }
                }
            });


        }else {
            // A group whose member list is null or empty gets no nested adapter, so a recycled row
            // does not show another group's members.
            patient_RecycleView.setAdapter(null);
        }

        // These two child clicks are handled by the host, for example selecting or clearing a
        // whole group and expanding it.
        helper.addOnClickListener(R.id.image_select);
        helper.addOnClickListener(R.id.image_right);


    }


}
