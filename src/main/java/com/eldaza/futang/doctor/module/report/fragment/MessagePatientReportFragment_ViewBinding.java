/*
 * Wires the report fragment's views with ButterKnife. The constructor looks up eight required
 * views by id and stores them in the fragment's fields. It then attaches debounced click listeners
 * to the disease filter, the time filter and the all button, each routed to the fragment's
 * onViewClicked. unbind reverses this and may be called at most once.
 */
package com.eldaza.futang.doctor.module.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

public class MessagePatientReportFragment_ViewBinding implements Unbinder {
  private MessagePatientReportFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners.
   */
  private View viewlin_disease;
  private View viewlin_time;
  private View viewtv_all;

  public MessagePatientReportFragment_ViewBinding(final MessagePatientReportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has another type, so a layout change breaks here at bind time.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.patient_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.mLinDisease = Utils.findRequiredViewAsType(source, R.id.lin_disease, "field 'mLinDisease'", LinearLayout.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'", ImageView.class);
    target.mLinTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'mLinTime'", LinearLayout.class);
    target.imageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'imageTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    View view;
    // lin_disease and lin_time are already bound as fields; they are looked up again as plain
    // views to carry the click handler.
    view = Utils.findRequiredView(source, R.id.lin_disease, "method 'onViewClicked'");
    viewlin_disease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method; the fragment tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'onViewClicked'");
    viewlin_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewtv_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessagePatientReportFragment target = this.target;
    // A second unbind finds target null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
    target.mLinDisease = null;
    target.mTvDisease = null;
    target.mImageDisease = null;
    target.mLinTime = null;
    target.imageTime = null;
    target.tvTime = null;
    target.tvAll = null;
    // Listeners are removed so a late click cannot reach a fragment whose fields are now null.
    viewlin_disease.setOnClickListener(null);
    viewlin_disease = null;
    viewlin_time.setOnClickListener(null);
    viewlin_time = null;
    viewtv_all.setOnClickListener(null);
    viewtv_all = null;
  }
}
