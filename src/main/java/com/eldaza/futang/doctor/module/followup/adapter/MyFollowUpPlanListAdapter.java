/*
 * Shows the doctor's follow-up plans with title, creation and update descriptions, department,
 * total issued and in-progress counts, and disease names joined by spaces.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;

import java.util.List;

public class MyFollowUpPlanListAdapter extends BaseQuickAdapter<MyFollowUpPlanBean, BaseViewHolder> {

    private Context mContext;

    public MyFollowUpPlanListAdapter(Context context, List<MyFollowUpPlanBean> remoteOrderListBeans) {
        super(R.layout.view_my_follow_up_plan_item, remoteOrderListBeans);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowUpPlanBean item) {
        helper.setText(R.id.tv_plan_name, item.getPlanTitle());
        helper.setText(R.id.tv_createDesc, item.getCreateDesc());
        helper.setText(R.id.tv_updateDesc, item.getUpdateDesc());
        helper.setText(R.id.tv_plan_deptName, item.getUniDeptName());

        // Counts are appended straight to the labels, so 12 issued gives 共发放12.
        helper.setText(R.id.tv_giveTotalCnt, "共发放"+item.getGiveTotalCnt());
        helper.setText(R.id.tv_giveDoingCnt, "执行中"+item.getGiveDoingCnt());

        // Disease names are joined with a trailing space each, so A and B give "A B ".
        if (item.getDiseases() != null) {
            // The disease text is set only for a non-null list; a null list skips it in this bind.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < item.getDiseases().size();i++){
                sb.append(item.getDiseases().get(i).getName()+" ");
            }
            // An empty disease list sets an empty string.
            helper.setText(R.id.tv_plan_disease,sb.toString());
        }
    }
}
