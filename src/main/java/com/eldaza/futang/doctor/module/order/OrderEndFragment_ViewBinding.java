/*
 * Binds OrderEndFragment's text, image and list views from its inflated layout and sends clicks on
 * four rows to the fragment's onViewClicked. It uses the same pattern as the apply screen's
 * binding, with a status row and status icon where that one has batch-processing views. Required
 * lookups make a missing or mistyped view fail during construction. unbind, which may run only
 * once, detaches the listeners through the binding's own row references and nulls every fragment
 * field.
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

public class OrderEndFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null check there relies on this to reject a repeated call.
   */
  private OrderEndFragment target;

  /**
   * Separate copies of the clickable rows, these four fields survive the clearing of the
   * fragment's fields so their listeners can be removed afterwards.
   */
  private View viewLinAll;

  private View viewLinDisease;

  private View viewLinTime;

  private View viewLinStatus;

  public OrderEndFragment_ViewBinding(final OrderEndFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The row is fetched untyped first because that same View is kept for unbind and given the
    // listener, while the cast copy goes to the fragment field.
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'mLinAll' and method 'onViewClicked'");
    target.mLinAll = Utils.castView(view, R.id.lin_all, "field 'mLinAll'", LinearLayout.class);
    viewLinAll = view;
    // Each of the four rows gets its own debouncing listener but all forward to one handler, which
    // receives the clicked view to decide what to do.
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
    view = Utils.findRequiredView(source, R.id.lin_status, "field 'mLinStatus' and method 'onViewClicked'");
    target.mLinStatus = Utils.castView(view, R.id.lin_status, "field 'mLinStatus'", LinearLayout.class);
    viewLinStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons and the pull-to-refresh list are bound without listeners, so they only need
    // nulling in unbind.
    target.mImageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'mImageTime'", ImageView.class);
    target.mImageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'mImageAll'", ImageView.class);
    target.mImageDisease = Utils.findRequiredViewAsType(source, R.id.image_disease, "field 'mImageDisease'", ImageView.class);
    target.mImageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'mImageStatus'", ImageView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.advisory_list_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    OrderEndFragment target = this.target;
    // Failing loudly on a second call exposes a double unbind instead of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the fragment from holding views after its layout is gone.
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

    // Listeners are removed because each one holds target; listener removal and handle nulling go
    // through the binding's own fields, since the fragment's fields were just cleared.
    viewLinAll.setOnClickListener(null);
    viewLinAll = null;
    viewLinDisease.setOnClickListener(null);
    viewLinDisease = null;
    viewLinTime.setOnClickListener(null);
    viewLinTime = null;
    viewLinStatus.setOnClickListener(null);
    viewLinStatus = null;
  }
}
