/*
 * Looks up each of ReportInfoActivity's seven view fields by id under a root view, stores it in
 * the activity, and clears them all again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup is "required", so a missing id or a view
 * of the wrong class stops construction, and the quoted field description names the failing field
 * in the error.
 */
package com.eldaza.futang.doctor.module.testreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class ReportInfoActivity_ViewBinding implements Unbinder {
  private ReportInfoActivity target;

  public ReportInfoActivity_ViewBinding(ReportInfoActivity target) {
    // The decor view is the top of the activity's whole view tree, so this works only after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportInfoActivity_ViewBinding(ReportInfoActivity target, View source) {
    this.target = target;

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
    ReportInfoActivity target = this.target;
    // Unbinding is one-shot: the target is nulled first, so a second call finds null and throws
    // instead of silently repeating.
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
