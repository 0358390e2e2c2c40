package com.eldaza.futang.doctor.module.report.adapter;

import android.content.Context;
import android.content.Intent;

import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;

import java.util.List;

/**
 * Rows of check-ins in follow-up: the rows of PatientReportAdapter (patient, diseases, time) with
 * the last message; a tap opens the chat tab.
 */
public class MessageReportListAdapter extends PatientReportAdapter {

    public MessageReportListAdapter(List<PatientReportBean> list, Context context) {
        super(context, list);
    }

    @Override
    protected CharSequence status(PatientReportBean bean) {
        return bean.getLastMsg();
    }

    @Override
    protected void onRowClick(PatientReportBean bean, int position) {
        Intent intent = new Intent(mContext, PatientDetailActivity.class);
        intent.putExtra("status", 1);
        intent.putExtra("patId", bean.getPatId());
        intent.putExtra("KEY_IM_SESSION_ID", bean.getSessionId());
        mContext.startActivity(intent);
    }
}
