/*
 * Renders a list of lab test reports in the shared item_qilu_report row. For each
 * QLTestReportListBean, convert writes projectName into the name view and reportTime into the date
 * view, so only those two fields appear in the list.
 */
package com.eldaza.futang.doctor.module.qlreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;

import java.util.List;

public class QLReportTestListAdapter extends BaseQuickAdapter<QLTestReportListBean, BaseViewHolder> {

    public QLReportTestListAdapter(List<QLTestReportListBean> mData) {
        super(R.layout.item_qilu_report, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, QLTestReportListBean item) {
        helper.setText(R.id.tv_report_item_name, item.projectName)
                .setText(R.id.tv_report_item_date, item.reportTime);
    }
}
