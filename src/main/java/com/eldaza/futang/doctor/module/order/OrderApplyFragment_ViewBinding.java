/*
 * Connects OrderApplyFragment's view fields to the views in an already inflated layout and routes
 * clicks on four LinearLayout rows to the fragment's single onViewClicked. Every lookup is
 * required, so a missing id or wrong view type fails with an exception in the constructor instead
 * of leaving a null field. The binding keeps its own handles on the clickable rows. unbind later
 * clears those listeners and every fragment field, after which this object cannot be used again.
 */
package com.eldaza.futang.doctor.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class OrderApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private OrderApplyFragment target;

  /**
   * Kept here, like the three row fields below, apart from target.mLinAll so unbind can still
   * detach the listener after the fragment's own fields are cleared.
   */
  private View viewLinAll;

  private View viewLinDisease;

  private View viewLinTime;

  private View viewLinBatchProcessing;

  public OrderApplyFragment_ViewBinding(final OrderApplyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBatchProcessing = Utils.findRequiredViewAsType(source, R.id.tv_Batch_Processing, "field 'mTvBatchProcessing'", TextView.class);
    // findRequiredView then castView, rather than findRequiredViewAsType, because the untyped View
    // is needed for the stored handle and the listener; the description names both field and
    // method so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'mLinAll' and method 'onViewClicked'");
    target.mLinAll = Utils.castView(view, R.id.lin_all, "field 'mLinAll'", LinearLayout.class);
    viewLinAll = view;
    // Butter Knife's debouncing listener drops a rapid repeat click, so a double tap calls
    // onViewClicked once; the clicked view is passed on, and it is the handler's only way to tell
    // the four rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_disease, "field 'mLinDisease' and method 'onViewClicked'");
    target.mLinDisease = Utils.castView(view, R.id.lin_disease, "field 'mLinDisease'", LinearLayout.class);
    viewLinDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'mLinTime' and method 'onViewClicked'");
    target.mLinTime = Utils.castView(view, R.id.lin_time, "field 'mLinTime'", LinearLayout.class);
    viewLinTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing' and method 'onViewClicked'");
    target.mLinBatchProcessing = Utils.castView(view, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing'", LinearLayout.class);
    viewLinBatchProcessing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container and the views after it are only looked up, not made clickable, so unbind has
    // no listener to remove for them.
    target.mLinAllBatchProcessing = Utils.findRequiredViewAsType(source, R.id.lin_all_Batch_Processing, "field 'mLinAllBatchProcessing'", LinearLayout.class);
    target.mImageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'mImageTime'", ImageView.class);
    target.mImageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'mImageAll'", ImageView.class);
    target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'", ImageView.class);
    target.mImageBatchProcessing = Utils.findRequiredViewAsType(source, R.id.image_Batch_Processing, "field 'mImageBatchProcessing'", ImageView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.advisory_list_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    OrderApplyFragment target = this.target;
    // A second call throws because the first already nulled target, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the discarded view tree be garbage collected while the
    // fragment object itself lives on.
    target.mTvAll = null;
    target.mTvDisease = null;
    target.mTvTime = null;
    target.mTvBatchProcessing = null;
    target.mLinAll = null;
    target.mLinDisease = null;
    target.mLinTime = null;
    target.mLinBatchProcessing = null;
    target.mLinAllBatchProcessing = null;
    target.mImageTime = null;
    target.mImageAll = null;
    target.mImageDisease = null;
    target.mImageBatchProcessing = null;
    target.mContentPtrrv = null;

    // Each anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable through the views.
    viewLinAll.setOnClickListener(null);
    viewLinAll = null;
    viewLinDisease.setOnClickListener(null);
    viewLinDisease = null;
    viewLinTime.setOnClickListener(null);
    viewLinTime = null;
    viewLinBatchProcessing.setOnClickListener(null);
    viewLinBatchProcessing = null;
  }
}
