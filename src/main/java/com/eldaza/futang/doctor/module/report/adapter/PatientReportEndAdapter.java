package com.eldaza.futang.doctor.module.report.adapter;

import android.content.Context;

import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;

import java.util.List;

/**
 * Rows of ended check-ins: the same rows as the new applications (patient, diseases, time and
 * status); a tap is reported to the listener.
 */
public class PatientReportEndAdapter extends PatientReportAdapter {

    public PatientReportEndAdapter(Context context, List<PatientReportBean> list) {
        super(context, list);
    }
}
