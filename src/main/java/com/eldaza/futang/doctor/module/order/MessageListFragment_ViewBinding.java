/*
 * Looks up a fixed set of child views in a root view, stores them in a MessageListFragment's
 * fields, and routes clicks on four of the layouts to the fragment's onViewClicked. The
 * constructor does all the binding in one pass, and unbind reverses it. unbind clears the
 * fragment's fields and detaches the listeners through views this object keeps for itself. Calling
 * unbind a second time throws.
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

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  /**
   * These four views each carry a click listener. They are kept here so that unbind can still
   * detach the listeners after the fragment's matching fields have been set to null.
   */
  private View linAllView;
  private View linDiseaseView;
  private View linTimeView;
  private View linBatchProcessingView;

  public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the source view or
    // the view has the wrong type. The quoted text names the field in that error message.
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBatchProcessing = Utils.findRequiredViewAsType(source, R.id.tv_Batch_Processing, "field 'mTvBatchProcessing'", TextView.class);
    // The view is found once and cast as a separate step, so the same instance fills the field and
    // receives the listener. The description names both the field and the method, so an error for
    // a missing view points to both.
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'mLinAll' and method 'onViewClicked'");
    target.mLinAll = Utils.castView(view, R.id.lin_all, "field 'mLinAll'", LinearLayout.class);
    linAllView = view;
    // All four listeners call the same onViewClicked, which has to tell the layouts apart from the
    // view it is passed. The debouncing base class drops rapid repeat clicks before doClick runs.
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
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'mLinTime' and method 'onViewClicked'");
    target.mLinTime = Utils.castView(view, R.id.lin_time, "field 'mLinTime'", LinearLayout.class);
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing' and method 'onViewClicked'");
    target.mLinBatchProcessing = Utils.castView(view, R.id.lin_Batch_Processing, "field 'mLinBatchProcessing'", LinearLayout.class);
    linBatchProcessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout and the image views below are bound as fields only and get no click listener.
    target.mLinAllBatchProcessing = Utils.findRequiredViewAsType(source, R.id.lin_all_Batch_Processing, "field 'mLinAllBatchProcessing'", LinearLayout.class);
    target.mImageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'mImageTime'", ImageView.class);
    target.mImageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'mImageAll'", ImageView.class);
    target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'", ImageView.class);
    target.mImageBatchProcessing = Utils.findRequiredViewAsType(source, R.id.image_Batch_Processing, "field 'mImageBatchProcessing'", ImageView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.advisory_list_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any other work, so a repeated call reaches the
    // exception instead of acting on the fields again.
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the fragment from holding views after they are released.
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

    // Each anonymous listener captures the fragment. Removing the listeners breaks the link from
    // each view back to the fragment.
    linAllView.setOnClickListener(null);
    linAllView = null;
    linDiseaseView.setOnClickListener(null);
    linDiseaseView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
    linBatchProcessingView.setOnClickListener(null);
    linBatchProcessingView = null;
  }
}
