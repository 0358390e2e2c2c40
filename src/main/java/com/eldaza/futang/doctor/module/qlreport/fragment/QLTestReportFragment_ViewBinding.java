/*
 * Binding helper for QLTestReportFragment. The constructor finds the four views by id in the
 * inflated layout and stores them in the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.eldaza.futang.doctor.module.qlreport.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class QLTestReportFragment_ViewBinding implements Unbinder {
  private QLTestReportFragment target;

  public QLTestReportFragment_ViewBinding(QLTestReportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of a different class; the
    // quoted field name labels that error.
    target.tvReportListCardTip = Utils.findRequiredViewAsType(source, R.id.tv_report_list_tip, "field 'tvReportListCardTip'", TextView.class);
    target.rcvReportList = Utils.findRequiredViewAsType(source, R.id.rcv_report_list, "field 'rcvReportList'", RecyclerView.class);
    target.llRegSourceNone = Utils.findRequiredViewAsType(source, R.id.ll_reg_source_none, "field 'llRegSourceNone'", LinearLayout.class);
    target.tvRegSourceNoTip = Utils.findRequiredViewAsType(source, R.id.tv_reg_source_no_tip, "field 'tvRegSourceNoTip'", TextView.class);
  }

  @Override
  public void unbind() {
    QLTestReportFragment target = this.target;
    // target is cleared on the first call, so unbinding twice throws rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportListCardTip = null;
    target.rcvReportList = null;
    target.llRegSourceNone = null;
    target.tvRegSourceNoTip = null;
  }
}
