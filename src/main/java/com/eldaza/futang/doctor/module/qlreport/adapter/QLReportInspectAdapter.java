/*
 * Renders a list of inspection reports, one item_qilu_report row per report. convert puts the
 * item's projectName into the name view and its reportTime into the date view.
 * QLReportTestListAdapter uses the same row layout.
 */
package com.eldaza.futang.doctor.module.qlreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.qlreport.bean.QLInspectReportListBean;

import java.util.List;

public class QLReportInspectAdapter extends BaseQuickAdapter<QLInspectReportListBean, BaseViewHolder> {

    public QLReportInspectAdapter(List<QLInspectReportListBean> mData) {
        super(R.layout.item_qilu_report, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, QLInspectReportListBean item) {
        helper.setText(R.id.tv_report_item_name, item.projectName)
                .setText(R.id.tv_report_item_date, item.reportTime);
    }
}
