/*
 * Connects the finished-report fragment to its layout. The report-end, disease and time rows
 * forward clicks to onViewClicked with the clicked view, and their text and icon children plus the
 * refreshable list are bound without listeners. All lookups happen in the constructor and fail at
 * once on a missing id or a wrong type. unbind clears each field and listener, and it throws if
 * called again.
 */
package com.eldaza.futang.doctor.module.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class PatientReportEndFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and this is the one-shot guard for unbind.
   */
  private PatientReportEndFragment target;

  /**
   * References to the three clickable rows, kept only so unbind can detach their listeners.
   */
  private View linReportEndView;
  private View linDiseaseView;
  private View linTimeView;

  public PatientReportEndFragment_ViewBinding(final PatientReportEndFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id throws an IllegalStateException whose message
    // quotes this description.
    view = Utils.findRequiredView(source, R.id.lin_report_end, "field 'mLinReportEnd' and method 'onViewClicked'");
    target.mLinReportEnd = Utils.castView(view, R.id.lin_report_end, "field 'mLinReportEnd'", LinearLayout.class);
    linReportEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share one handler, which tells them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Each row's text and icon are bound right after the row itself, so a click handler can
    // restyle both.
    target.mTvReportEnd = Utils.findRequiredViewAsType(source, R.id.tv_report_end, "field 'mTvReportEnd'", TextView.class);
    target.mImageReportEnd = Utils.findRequiredViewAsType(source, R.id.image_report_end, "field 'mImageReportEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_disease, "field 'mLinDisease' and method 'onViewClicked'");
    target.mLinDisease = Utils.castView(view, R.id.lin_disease, "field 'mLinDisease'", LinearLayout.class);
    linDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'mLinTime' and method 'onViewClicked'");
    target.mLinTime = Utils.castView(view, R.id.lin_time, "field 'mLinTime'", LinearLayout.class);
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'mImageTime'", ImageView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.patient_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    PatientReportEndFragment target = this.target;
    // Guards against double unbinding, because this.target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the old layout.
    target.mLinReportEnd = null;
    target.mTvReportEnd = null;
    target.mImageReportEnd = null;
    target.mLinDisease = null;
    target.mTvDisease = null;
    target.mImageDisease = null;
    target.mLinTime = null;
    target.mTvTime = null;
    target.mImageTime = null;
    target.mContentPtrrv = null;

    // The listeners capture the fragment, so detaching them keeps these views from reaching it
    // after unbind.
    linReportEndView.setOnClickListener(null);
    linReportEndView = null;
    linDiseaseView.setOnClickListener(null);
    linDiseaseView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
  }
}
