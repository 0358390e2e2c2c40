/*
 * Binds the fragment's pull-to-refresh list view from the inflated layout and nulls it again on
 * unbind.
 */
package com.eldaza.futang.doctor.module.survey.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class SurveyReportFragment_ViewBinding implements Unbinder {
  private SurveyReportFragment target;

  public SurveyReportFragment_ViewBinding(SurveyReportFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks survey_list_ptrv or if that view is of another type.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.survey_list_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    SurveyReportFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
  }
}
