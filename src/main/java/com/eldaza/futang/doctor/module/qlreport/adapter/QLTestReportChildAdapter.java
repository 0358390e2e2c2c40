/*
 * Lists the result rows of one lab test report, as the detail activity uses it. convert fills in
 * the name, value, unit and reference range, then sets the flag view from the item's result
 * marker.
 */
package com.eldaza.futang.doctor.module.qlreport.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;

import java.util.List;

public class QLTestReportChildAdapter extends BaseQuickAdapter<QLTestReportListBean.ResultListItem, BaseViewHolder> {


    public QLTestReportChildAdapter(List<QLTestReportListBean.ResultListItem> mData) {
        super(R.layout.item_qilu_report_info, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, QLTestReportListBean.ResultListItem item) {

        helper.setText(R.id.tv_report_info_item_name, item.name)
                .setText(R.id.tv_report_info_item_result, item.value)
                .setText(R.id.tv_report_info_item_unit, item.unit)
                .setText(R.id.tv_report_info_item_reference_range, item.refRange)
                .setGone(R.id.test_over_normal, false);

        // Only an exact up or down arrow string counts. A null result or any other text falls to
        // the last branch, which also clears text left over in a recycled row.
        if ("↑".equals(item.result)) {

            helper.setText(R.id.test_over_normal,"↑");
            helper.setTextColor(R.id.test_over_normal,Color.RED);

        }else if ("↓".equals(item.result)){

            helper.setText(R.id.test_over_normal,"↓");
            helper.setTextColor(R.id.test_over_normal,Color.RED);

        }else {
            helper.setText(R.id.test_over_normal,"");
        }


    }
}
