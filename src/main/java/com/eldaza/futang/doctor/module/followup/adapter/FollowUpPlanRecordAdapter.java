/*
 * Shows each follow-up plan record with its title, its creation description and two counters, one
 * for total issued and one for in progress.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;

import java.util.List;

public class FollowUpPlanRecordAdapter extends BaseQuickAdapter<MyFollowUpPlanBean, BaseViewHolder> {

    private Context mContext;

    public FollowUpPlanRecordAdapter(Context context, List<MyFollowUpPlanBean> remoteOrderListBeans) {
        super(R.layout.item_follow_up_record_view, remoteOrderListBeans);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowUpPlanBean item) {
        helper.setText(R.id.tv_plan_record_name, item.getPlanTitle());
        helper.setText(R.id.tv_createDesc, item.getCreateDesc());

        // Counts are appended straight to the labels, so 5 issued and 2 running give 共发放5 and
        // 执行中2.
        helper.setText(R.id.tv_record_giveTotalCnt, "共发放"+item.getGiveTotalCnt());
        helper.setText(R.id.tv_record_giveDoingCnt, "执行中"+item.getGiveDoingCnt());

    }
}
