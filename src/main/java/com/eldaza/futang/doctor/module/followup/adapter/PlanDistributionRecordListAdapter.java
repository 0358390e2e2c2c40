/*
 * Binds follow-up plan distribution records: the status time and summary text, the patient's name,
 * gender and age, a status badge and four action buttons. Clicks on all four buttons are
 * registered for the host's child-click listener. The visitStatus code alone picks the badge text,
 * color and background and decides which buttons are visible.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.List;

/**
 * 随访记录列表适配器
 */
public class PlanDistributionRecordListAdapter extends BaseQuickAdapter<PatientListInfoBean, BaseViewHolder> {

    /**
     * Used only to look up badge text colors from resources.
     */
    private Context mContext;

    public PlanDistributionRecordListAdapter(Context context, List<PatientListInfoBean> remoteOrderListBeans) {
        super(R.layout.view_plan_distribution_record_item, remoteOrderListBeans);
        mContext = context;
    }

    /**
     * The fixed text fields are set first, then the buttons are registered, then the status switch
     * adjusts the badge and buttons.
     */
    @Override
    protected void convert(BaseViewHolder helper, PatientListInfoBean item) {
        helper.setText(R.id.tv_plan_visitStatusTimeShow, item.getVisitStatusTimeShow());
        helper.setText(R.id.tv_plan_visitStatusSummaryShow, item.getVisitStatusSummaryShow());
        helper.setText(R.id.tv_record_pat_name, StringUtil.limitText(item.getPatientName(), 4));
        helper.setText(R.id.tv_record_pat_gender, DbDataTransformer.getGender(item.getPatientGender()));
        helper.setText(R.id.tv_record_pat_age, item.getPatientAge());
        TextView tv_contact_the_patient = helper.getView(R.id.tv_contact_the_patient);
        TextView tv_view_details = helper.getView(R.id.tv_view_details);
        TextView tv_resend = helper.getView(R.id.tv_resend);
        TextView tv_send_reminder = helper.getView(R.id.tv_send_reminder);

        // Every button is registered on each bind, including hidden ones. A hidden view cannot be
        // tapped, so only the buttons the status shows can fire.
        helper.addOnClickListener(R.id.tv_contact_the_patient);
        helper.addOnClickListener(R.id.tv_view_details);
        helper.addOnClickListener(R.id.tv_resend);
        helper.addOnClickListener(R.id.tv_send_reminder);

        TextView tv_plan_status = helper.getView(R.id.tv_plan_status);

        /*
         * 1: 待接受
         * 2: 未接受
         * 3: 执行中
         * 4: 已完成
         * 5: 已关闭
         */
        tv_contact_the_patient.setVisibility(View.GONE);
        // Contact, resend and reminder start hidden so a recycled row does not keep buttons from
        // its previous status. The view-details button is not reset here and is only ever turned
        // on by the cases below.
        tv_resend.setVisibility(View.GONE);
        tv_send_reminder.setVisibility(View.GONE);
        switch (item.getVisitStatus()) {
            // Status 0, like any unknown value, hides the badge along with the contact, resend
            // and reminder buttons.
            case 0:
                tv_plan_status.setVisibility(View.GONE);
                break;
            // Status 1 (pending acceptance) is the only status that offers a reminder instead of a
            // resend.
            case 1:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("待接受");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.cFF6C00));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_accepted_bg);

                tv_contact_the_patient.setVisibility(View.VISIBLE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.GONE);
                tv_send_reminder.setVisibility(View.VISIBLE);
                break;
            // Status 2 (not accepted) shows resend, as status 5 does, and uses the red-toned color
            // and the not-accepted background.
            case 2:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("未接受");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.cF85849));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_not_accepted_bg);

                tv_contact_the_patient.setVisibility(View.VISIBLE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.VISIBLE);
                tv_send_reminder.setVisibility(View.GONE);
                break;
            // Statuses 3 and 4 show only contact and view details, with neither resend nor
            // reminder.
            case 3:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("执行中");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.surver_new_color));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_execution_bg);

                tv_contact_the_patient.setVisibility(View.VISIBLE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.GONE);
                tv_send_reminder.setVisibility(View.GONE);
                break;
            case 4:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("已完成");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.c16CC8D));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_completed_bg);

                tv_contact_the_patient.setVisibility(View.VISIBLE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.GONE);
                tv_send_reminder.setVisibility(View.GONE);
                break;
            // Closed plans (status 5) can be resent but not reminded.
            case 5:
                tv_plan_status.setVisibility(View.VISIBLE);
                tv_plan_status.setText("已关闭");
                tv_plan_status.setTextColor(mContext.getResources().getColor(R.color.color_c666666));
                tv_plan_status.setBackgroundResource(R.drawable.shape_plan_record_status_close_bg);

                tv_contact_the_patient.setVisibility(View.VISIBLE);
                tv_view_details.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.VISIBLE);
                tv_send_reminder.setVisibility(View.GONE);
                break;
            // For codes outside 1 to 5, only the badge is hidden here, and the reset above still
            // hides the contact, resend and reminder buttons.
            default:
                tv_plan_status.setVisibility(View.GONE);
                break;
        }


    }
}
