/*
 * Binds a fragment's layout into its view fields and sends clicks on four clickable rows (all,
 * disease, time, status) to the fragment's single onViewClicked handler. The constructor resolves
 * each id under source, casts it to the declared widget class and assigns it to target. The four
 * row Views are also kept here so unbind can strip their listeners. unbind nulls every bound field
 * and may be called only once.
 */
package com.eldaza.futang.doctor.module.phone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class PhoneOrderEndFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private PhoneOrderEndFragment target;

  /**
   * Held only so unbind can remove the click listeners from the same view objects.
   */
  private View mLinAllView;
  private View mLinDiseaseView;
  private View mLinTimeView;
  private View mLinStatusView;

  public PhoneOrderEndFragment_ViewBinding(final PhoneOrderEndFragment target,
      View source) {
    this.target = target;

    // Throws with the quoted field description when tv_all is missing or is not a TextView.
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'mLinAll' and method 'onViewClicked'");
    target.mLinAll = Utils.castView(view, R.id.lin_all, "field 'mLinAll'", LinearLayout.class);
    mLinAllView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables clicks, so one
    // tap yields one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row goes to the same handler; the clicked view's id is the only thing that tells
        // them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_disease, "field 'mLinDisease' and method 'onViewClicked'");
    target.mLinDisease = Utils.castView(view, R.id.lin_disease, "field 'mLinDisease'", LinearLayout.class);
    mLinDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'mLinTime' and method 'onViewClicked'");
    target.mLinTime = Utils.castView(view, R.id.lin_time, "field 'mLinTime'", LinearLayout.class);
    mLinTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This status row is bound with a click listener like the other three rows.
    view = Utils.findRequiredView(source, R.id.lin_status, "field 'mLinStatus' and method 'onViewClicked'");
    target.mLinStatus = Utils.castView(view, R.id.lin_status, "field 'mLinStatus'", LinearLayout.class);
    mLinStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'mImageTime'", ImageView.class);
    target.mImageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'mImageAll'", ImageView.class);
    target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'", ImageView.class);
    target.mImageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'mImageStatus'", ImageView.class);
    // The pull-to-refresh list is a required view too, so a layout without advisory_list_ptrv
    // fails in the constructor.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.advisory_list_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    PhoneOrderEndFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to views that belong to the destroyed layout.
    target.mTvAll = null;
    target.mTvDisease = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mLinAll = null;
    target.mLinDisease = null;
    target.mLinTime = null;
    target.mLinStatus = null;
    target.mImageTime = null;
    target.mImageAll = null;
    target.mImageDisease = null;
    target.mImageStatus = null;
    target.mContentPtrrv = null;

    // The listeners capture target, so they are detached to stop the old views keeping the
    // fragment alive.
    mLinAllView.setOnClickListener(null);
    mLinAllView = null;
    mLinDiseaseView.setOnClickListener(null);
    mLinDiseaseView = null;
    mLinTimeView.setOnClickListener(null);
    mLinTimeView = null;
    mLinStatusView.setOnClickListener(null);
    mLinStatusView = null;
  }
}
