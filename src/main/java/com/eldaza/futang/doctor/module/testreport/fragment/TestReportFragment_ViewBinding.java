/*
 * Connects TestReportFragment's four view fields to the views of an inflated layout and later
 * clears them. The constructor looks each view up by id and type and throws if one is missing or
 * of the wrong class. unbind nulls the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.eldaza.futang.doctor.module.testreport.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class TestReportFragment_ViewBinding implements Unbinder {
  private TestReportFragment target;

  public TestReportFragment_ViewBinding(TestReportFragment target, View source) {
    this.target = target;

    target.tvReportListCardTip = Utils.findRequiredViewAsType(source, R.id.tv_report_list_tip, "field 'tvReportListCardTip'", TextView.class);
    target.rcvReportList = Utils.findRequiredViewAsType(source, R.id.rcv_report_list, "field 'rcvReportList'", RecyclerView.class);
    target.llRegSourceNone = Utils.findRequiredViewAsType(source, R.id.ll_reg_source_none, "field 'llRegSourceNone'", LinearLayout.class);
    target.tvRegSourceNoTip = Utils.findRequiredViewAsType(source, R.id.tv_reg_source_no_tip, "field 'tvRegSourceNoTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TestReportFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportListCardTip = null;
    target.rcvReportList = null;
    target.llRegSourceNone = null;
    target.tvRegSourceNoTip = null;
  }
}
