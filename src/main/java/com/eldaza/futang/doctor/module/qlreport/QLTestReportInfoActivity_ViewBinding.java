/*
 * Connects the activity's bound view fields to the views of its layout, and later disconnects
 * them. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each ID in the given source view and stores the result in the matching field of the target.
 * unbind clears the target reference and all seven fields.
 */
package com.eldaza.futang.doctor.module.qlreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class QLTestReportInfoActivity_ViewBinding implements Unbinder {
  private QLTestReportInfoActivity target;

  @UiThread
  public QLTestReportInfoActivity_ViewBinding(QLTestReportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QLTestReportInfoActivity_ViewBinding(QLTestReportInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an ID is missing from the
    // layout or the view has another type, so a mismatched layout fails here, at bind time.
    target.tvReportInfoHosName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_hos_name, "field 'tvReportInfoHosName'", TextView.class);
    target.tvReportInfoPatName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_pat_name, "field 'tvReportInfoPatName'", TextView.class);
    target.tvReportInfoPatAge = Utils.findRequiredViewAsType(source, R.id.tv_report_info_pat_age, "field 'tvReportInfoPatAge'", TextView.class);
    target.linAge = Utils.findRequiredViewAsType(source, R.id.lin_age, "field 'linAge'", LinearLayout.class);
    target.tvReportInfoName = Utils.findRequiredViewAsType(source, R.id.tv_report_info_name, "field 'tvReportInfoName'", TextView.class);
    target.tvReportInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_report_info_date, "field 'tvReportInfoDate'", TextView.class);
    target.rcvReportInfo = Utils.findRequiredViewAsType(source, R.id.rcv_report_info, "field 'rcvReportInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QLTestReportInfoActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportInfoHosName = null;
    target.tvReportInfoPatName = null;
    target.tvReportInfoPatAge = null;
    target.linAge = null;
    target.tvReportInfoName = null;
    target.tvReportInfoDate = null;
    target.rcvReportInfo = null;
  }
}
