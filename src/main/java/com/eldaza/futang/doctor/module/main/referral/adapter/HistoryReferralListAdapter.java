/*
 * Fills one row of the referral history list from a ReferralHistoryBean, copying phone, gender,
 * department, doctor and time fields into text views of the row layout given to the base adapter.
 * The base adapter calls convert for each bound row and reuses row views.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralHistoryBean;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.List;

public class HistoryReferralListAdapter extends BaseQuickAdapter<ReferralHistoryBean, BaseViewHolder> {
    /**
     * Stored from the constructor but not read by convert.
     */
    private Context mActivity;

    public HistoryReferralListAdapter(Context mContext, List<ReferralHistoryBean> mData) {
        super(R.layout.view_referral_history_item, mData);
        this.mActivity = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReferralHistoryBean item) {
        // A null item leaves the recycled row showing whatever text it had before.
        if (item != null) {
            helper.setText(R.id.tv_history_phone, item.getPhone());
            // The patient name goes through StringUtil.limitText with a limit of 3 before display.
            helper.setText(R.id.tv_history_name, StringUtil.limitText(item.getPatName(),3));
            helper.setText(R.id.tv_history_sex, item.getGender());
            helper.setText(R.id.tv_history_dept, item.getAptDeptName());
            helper.setText(R.id.tv_history_doctor_name, item.getAptDoctorName());
            // Visit date and time are joined with one space, and Java string concatenation turns a
            // null part into the text "null".
            helper.setText(R.id.tv_history_data, item.getVisitDate() + " " + item.getVisitTime());
            helper.setText(R.id.tv_history_time, item.getRefDateTime());
        }
    }
}
