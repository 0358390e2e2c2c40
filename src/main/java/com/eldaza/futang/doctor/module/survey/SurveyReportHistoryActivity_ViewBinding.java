/*
 * Wires the two views of a SurveyReportHistoryActivity, the pull-to-refresh list and the title
 * bar, into its fields by resource id, and nulls them on unbind. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches any given root.
 * Both lookups are required, so a layout lacking either id fails during construction.
 */
package com.eldaza.futang.doctor.module.survey;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class SurveyReportHistoryActivity_ViewBinding implements Unbinder {
  private SurveyReportHistoryActivity target;

  public SurveyReportHistoryActivity_ViewBinding(SurveyReportHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyReportHistoryActivity_ViewBinding(SurveyReportHistoryActivity target, View source) {
    this.target = target;

    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.inq_history_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.inq_title_view, "field 'mTitleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    SurveyReportHistoryActivity target = this.target;
    // A second unbind throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
    target.mTitleView = null;
  }
}
