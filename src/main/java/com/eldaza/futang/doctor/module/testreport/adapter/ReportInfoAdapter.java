/*
 * Renders the individual result lines of a lab report: each LisReportItem fills the name, result,
 * unit and reference range views, and its status code drives a small arrow indicator beside the
 * result.
 */
package com.eldaza.futang.doctor.module.testreport.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.testreport.bean.QiluReports;

import java.util.List;

public class ReportInfoAdapter extends BaseQuickAdapter<QiluReports.LisReportItem, BaseViewHolder> {
    public ReportInfoAdapter(List<QiluReports.LisReportItem> mData) {
        super(R.layout.item_qilu_report_info, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, QiluReports.LisReportItem item) {
        helper.setText(R.id.tv_report_info_item_name, item.itemName)
               .setText(R.id.tv_report_info_item_result, item.result)
               .setText(R.id.tv_report_info_item_unit, item.unit)
               .setText(R.id.tv_report_info_item_reference_range, item.referenceRange);

        // Status follows the bean's codes: "H" shows a red up arrow, "L" a green down arrow, and
        // "N" clears the arrow text; the text colour is set only for H and L.
        if (item.status.equals("H")) {
            helper.setText(R.id.test_over_normal, "↑");
            helper.setTextColor(R.id.test_over_normal, Color.RED);
        } else if (item.status.equals("L")) {
            helper.setText(R.id.test_over_normal, "↓");
            helper.setTextColor(R.id.test_over_normal, Color.GREEN);
        } else if (item.status.equals("N")) {
            helper.setText(R.id.test_over_normal, "");
        }
    }
}
