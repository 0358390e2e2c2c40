/*
 * Connects QLStandAloneInspectReportInfoActivity's seven TextView fields to its layout and clears
 * them on unbind. Each lookup is required, so a missing id or wrong view type fails at bind time.
 * The one-argument constructor searches from the window's decor view, so setContentView must have
 * run first.
 */
package com.eldaza.futang.doctor.module.qlreport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class QLStandAloneInspectReportInfoActivity_ViewBinding implements Unbinder {
  private QLStandAloneInspectReportInfoActivity target;

  public QLStandAloneInspectReportInfoActivity_ViewBinding(QLStandAloneInspectReportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QLStandAloneInspectReportInfoActivity_ViewBinding(QLStandAloneInspectReportInfoActivity target, View source) {
    this.target = target;

    // Adding a @BindView field to the activity needs a matching lookup here and a null-out in
    // unbind.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvUniqueId = Utils.findRequiredViewAsType(source, R.id.tv_uniqueId, "field 'tvUniqueId'", TextView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_systemName, "field 'tvSystemName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_projectType, "field 'tvProjectType'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_reportTime, "field 'tvReportTime'", TextView.class);
    target.tv_pdf_open = Utils.findRequiredViewAsType(source, R.id.tv_pdf_open, "field 'tv_pdf_open'", TextView.class);
  }

  @Override
  public void unbind() {
    QLStandAloneInspectReportInfoActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvUniqueId = null;
    target.tvSystemName = null;
    target.tvProjectType = null;
    target.tvProjectName = null;
    target.tvReportTime = null;
    target.tv_pdf_open = null;
  }
}
