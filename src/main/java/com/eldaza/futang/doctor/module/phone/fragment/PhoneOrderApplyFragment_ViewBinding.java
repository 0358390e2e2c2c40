/*
 * Wires a fragment's layout into the fragment's view fields and sends clicks on four clickable
 * rows to the fragment's single onViewClicked handler. The constructor looks up each id under
 * source and assigns it to the matching field on target. For the clickable rows it also keeps the
 * row's View in a field of this class, so that unbind can detach the listener after the fragment's
 * own fields are nulled. The constructor must run once after the layout is inflated, and unbind
 * once when the fragment's view goes away.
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

public class PhoneOrderApplyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private PhoneOrderApplyFragment target;

  /**
   * Kept separately from the fragment's fields only so unbind can remove the click listener set on
   * each of these views.
   */
  private View mLinAllView;
  private View mLinDiseaseView;
  private View mLinTimeView;
  private View mLinBatchProcessingView;

  public PhoneOrderApplyFragment_ViewBinding(final PhoneOrderApplyFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the given class, and puts the quoted description in the message.
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBatchProcessing = Utils.findRequiredViewAsType(source, R.id.tv_Batch_Processing, "field 'mTvBatchProcessing'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing lin_all row makes binding
    // fail with a message pointing at both.
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'mLinAll' and method 'onViewClicked'");
    target.mLinAll = Utils.castView(view, R.id.lin_all, "field 'mLinAll'", LinearLayout.class);
    mLinAllView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same handler with the clicked view, so the fragment must tell
        // them apart by that view's id.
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
    view = Utils.findRequiredView(source, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing' and method 'onViewClicked'");
    target.mLinBatchProcessing = Utils.castView(view, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing'", LinearLayout.class);
    mLinBatchProcessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field only; unlike the four rows above, it gets no click listener here.
    target.mLinAllBatchProcessing = Utils.findRequiredViewAsType(source, R.id.lin_all_Batch_Processing, "field 'mLinAllBatchProcessing'", LinearLayout.class);
    target.mImageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'mImageTime'", ImageView.class);
    target.mImageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'mImageAll'", ImageView.class);
    target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'", ImageView.class);
    target.mImageBatchProcessing = Utils.findRequiredViewAsType(source, R.id.image_Batch_Processing, "field 'mImageBatchProcessing'", ImageView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.advisory_list_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    PhoneOrderApplyFragment target = this.target;
    // A second unbind fails fast instead of touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the old view hierarchy be collected while the
    // fragment object lives on.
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

    // Each anonymous listener holds target, so leaving it on the view would keep the fragment
    // reachable from its old views.
    mLinAllView.setOnClickListener(null);
    mLinAllView = null;
    mLinDiseaseView.setOnClickListener(null);
    mLinDiseaseView = null;
    mLinTimeView.setOnClickListener(null);
    mLinTimeView = null;
    mLinBatchProcessingView.setOnClickListener(null);
    mLinBatchProcessingView = null;
  }
}
