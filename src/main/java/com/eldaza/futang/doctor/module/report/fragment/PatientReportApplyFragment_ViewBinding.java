/*
 * Binds the apply-report fragment's views from its inflated layout into the fragment's fields, and
 * sends clicks on four of them to the fragment's onViewClicked. Each click passes the clicked
 * view, so one handler can tell the four apart. The constructor does every lookup at once, so a
 * missing or wrongly typed view fails at bind time rather than later. unbind reverses this by
 * clearing the fragment's fields and the four listeners, and it may run only once per binding.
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

public class PatientReportApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the binding is already
   * cleared.
   */
  private PatientReportApplyFragment target;

  /**
   * The four clickable views are kept in their own fields because the local view variable is
   * reused for each lookup, and unbind still needs them to remove the listeners.
   */
  private View tvAllView;
  private View linDiseaseView;
  private View linTimeView;
  private View linBatchProcessingView;

  public PatientReportApplyFragment_ViewBinding(final PatientReportApplyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the layout
    // lacks the id, so every bound view is non-null after construction.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The anonymous listener captures target, and DebouncingOnClickListener drops rapid repeat
    // clicks before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_disease, "field 'mLinDisease' and method 'onViewClicked'");
    target.mLinDisease = Utils.castView(view, R.id.lin_disease, "field 'mLinDisease'", LinearLayout.class);
    linDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call, and a view of the
    // wrong type also fails here.
    target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'", ImageView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'mLinTime' and method 'onViewClicked'");
    target.mLinTime = Utils.castView(view, R.id.lin_time, "field 'mLinTime'", LinearLayout.class);
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBatchProcessing = Utils.findRequiredViewAsType(source, R.id.tv_Batch_Processing, "field 'tvBatchProcessing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing' and method 'onViewClicked'");
    target.mLinBatchProcessing = Utils.castView(view, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing'", LinearLayout.class);
    linBatchProcessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinAllBatchProcessing = Utils.findRequiredViewAsType(source, R.id.lin_all_Batch_Processing, "field 'mLinAllBatchProcessing'", LinearLayout.class);
    target.imageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'imageTime'", ImageView.class);
    // The pull-to-refresh list is bound last, like the other views, and gets no listener here.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.patient_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    PatientReportApplyFragment target = this.target;
    // A second call to unbind throws here and does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout while the
    // fragment object lives on.
    target.tvAll = null;
    target.mLinDisease = null;
    target.mImageDisease = null;
    target.mTvDisease = null;
    target.tvTime = null;
    target.mLinTime = null;
    target.tvBatchProcessing = null;
    target.mLinBatchProcessing = null;
    target.mLinAllBatchProcessing = null;
    target.imageTime = null;
    target.mContentPtrrv = null;

    // Each listener still refers to the fragment, so removing it stops a leftover view from
    // keeping the fragment reachable or calling it after unbind.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    linDiseaseView.setOnClickListener(null);
    linDiseaseView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
    linBatchProcessingView.setOnClickListener(null);
    linBatchProcessingView = null;
  }
}
