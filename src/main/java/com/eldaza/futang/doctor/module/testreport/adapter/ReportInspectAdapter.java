/*
 * Lists imaging reports with the same row layout and view ids as ReportAdapter, taking each row
 * title from the examined body part and the date from the report time; the constructor's list
 * becomes the adapter's data.
 */
package com.eldaza.futang.doctor.module.testreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;

import java.util.List;

public class ReportInspectAdapter extends BaseQuickAdapter<InspectReportBean, BaseViewHolder> {
    public ReportInspectAdapter(List<InspectReportBean> mData) {
        super(R.layout.item_qilu_report, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectReportBean item) {
        helper.setText(R.id.tv_report_item_name, item.getExamineBody())
              .setText(R.id.tv_report_item_date, item.getReportTime());
    }
}
