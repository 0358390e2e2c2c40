/*
 * Binds rows of past registrations showing phone, shortened doctor name, department, referring
 * doctor, appointment date and registration time.
 */
package com.eldaza.futang.doctor.module.main.referralplus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referralplus.bean.RegHistoryListBean;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.List;

public class RegHistoryListAdapter extends BaseQuickAdapter<RegHistoryListBean, BaseViewHolder> {

    private Context mActivity;

    public RegHistoryListAdapter(Context activity, List<RegHistoryListBean> data) {
        super(R.layout.view_reg_history_item, data);

        this.mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RegHistoryListBean item) {
        // A null item leaves the row unchanged.
        if (item != null) {

            helper.setText(R.id.tv_history_phone, item.userPhone);
            // Only the doctor name goes through StringUtil.limitText, with limit 3; the other
            // fields are shown as delivered.
            helper.setText(R.id.tv_history_name, StringUtil.limitText(item.doctorName,3));
            helper.setText(R.id.tv_history_dept, item.deptName);
            helper.setText(R.id.tv_history_doctor_name, item.refDoctorName);
            helper.setText(R.id.tv_history_data, item.aptDate);
            helper.setText(R.id.tv_history_time, item.regTime);

        }
    }
}
