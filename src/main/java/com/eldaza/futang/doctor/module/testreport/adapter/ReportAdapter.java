/*
 * Binds each QiluReports entry to one row of item_qilu_report, showing its projectName as the item
 * name and its reportTime as the date; the list given to the constructor becomes the adapter's
 * data.
 */
package com.eldaza.futang.doctor.module.testreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.testreport.bean.QiluReports;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<QiluReports, BaseViewHolder> {
    public ReportAdapter(List<QiluReports> mData) {
        super(R.layout.item_qilu_report, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, QiluReports item) {
        helper.setText(R.id.tv_report_item_name, item.projectName)
                .setText(R.id.tv_report_item_date, item.reportTime);

    }
}
