/*
 * Connects InspectReportFragment to its layout: the constructor finds each of the four views by
 * id, checks its type and stores it in the matching fragment field, and unbind drops those
 * references again.
 */
package com.eldaza.futang.doctor.module.testreport.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class InspectReportFragment_ViewBinding implements Unbinder {
    private InspectReportFragment target;

    public InspectReportFragment_ViewBinding(InspectReportFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the view
        // or has another type.
        target.tvReportListCardTip = Utils.findRequiredViewAsType(source, R.id.tv_report_list_tip, "field 'tvReportListCardTip'", TextView.class);
        target.rcvReportList = Utils.findRequiredViewAsType(source, R.id.rcv_report_list, "field 'rcvReportList'", RecyclerView.class);
        target.llRegSourceNone = Utils.findRequiredViewAsType(source, R.id.ll_reg_source_none, "field 'llRegSourceNone'", LinearLayout.class);
        target.tvRegSourceNoTip = Utils.findRequiredViewAsType(source, R.id.tv_reg_source_no_tip, "field 'tvRegSourceNoTip'", TextView.class);
    }

    @Override
    public void unbind() {
        InspectReportFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReportListCardTip = null;
        target.rcvReportList = null;
        target.llRegSourceNone = null;
        target.tvRegSourceNoTip = null;
    }
}
