/*
 * Binds each PatientListInfoBean from a patient's follow-up plan history to a row showing the
 * visit status time text, the status summary, the plan title and a status badge. A switch on
 * getVisitStatus() picks the badge's label, text colour and background drawable, so each of the
 * five statuses gets its own styling.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;

import java.util.List;

public class PatientFollowUpPlanHistoryListAdapter extends BaseQuickAdapter<PatientListInfoBean, BaseViewHolder> {
    private Context mContext;

    public PatientFollowUpPlanHistoryListAdapter(Context context, List<PatientListInfoBean> remoteOrderListBeans) {
        super(R.layout.view_plan_pat_history_item, remoteOrderListBeans);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PatientListInfoBean item) {
        helper.setText(R.id.tv_plan_visitStatusTimeShow, item.getVisitStatusTimeShow());
        helper.setText(R.id.tv_plan_visitStatusSummaryShow, item.getVisitStatusSummaryShow());
        //计划名称
        helper.setText(R.id.tv_plan_name, item.getPlanTitle());
        // Rows are recycled, so each status branch sets VISIBLE explicitly. Without that, a badge
        // hidden by the default branch for an earlier item would stay hidden when the holder is
        // reused for a known status.
        TextView tv_plan_status = helper.getView(R.id.tv_plan_status);
        //状态：1待接受，2未接受，3执行中，4已完成，5已关闭
        switch (item.getVisitStatus()) {
            case 1:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("待接受");
                // All five cases set the same four things: visibility, label, colour and
                // background. A new status needs another case that sets all four, or stale styling
                // from a recycled row would remain.
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.cFF6C00));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_accepted_bg);
                break;
            case 2:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("未接受");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.cF85849));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_not_accepted_bg);
                break;
            case 3:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("执行中");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.surver_new_color));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_execution_bg);
                break;
            case 4:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("已完成");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.c16CC8D));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_completed_bg);
                break;
            case 5:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("已关闭");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.color_c666666));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_close_bg);
                break;
            default:
                // Any other value, such as 0 or 6, hides the badge entirely instead of showing an
                // empty label.
                tv_plan_status.setVisibility(View.GONE);
                break;

        }


    }
}
