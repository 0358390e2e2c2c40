/*
 * Connects ReferralHomeActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id in the given root and assigns the two fields. It also gives
 * the three buttons a click listener that forwards to target.onClick. unbind reverses all of this,
 * and the kept view references exist so their listeners can be removed.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class ReferralHomeActivity_ViewBinding implements Unbinder {
  private ReferralHomeActivity target;

  /**
   * Held so unbind can clear the listener on tv_see_more_history; the next two fields do the same
   * for tv_handle_referral and tv_show_code.
   */
  private View view7f090a35;

  private View view7f0908c9;

  private View view7f090a5e;

  public ReferralHomeActivity_ViewBinding(ReferralHomeActivity target) {
    // Given only the activity, the whole window's decor view is searched for the ids, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReferralHomeActivity_ViewBinding(final ReferralHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an error naming the field, rather than leaving
    // the field null.
    target.relativeHistoryInfo = Utils.findRequiredViewAsType(source, R.id.relative_history_info, "field 'relativeHistoryInfo'", RelativeLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.history_referral_orders_RecyclerView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_history, "method 'onClick'");
    view7f090a35 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps do
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handle_referral, "method 'onClick'");
    view7f0908c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_code, "method 'onClick'");
    view7f090a5e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralHomeActivity target = this.target;
    // A second unbind throws; target is cleared first so this object no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeHistoryInfo = null;
    target.mContentPtrrv = null;

    view7f090a35.setOnClickListener(null);
    view7f090a35 = null;
    view7f0908c9.setOnClickListener(null);
    view7f0908c9 = null;
    view7f090a5e.setOnClickListener(null);
    view7f090a5e = null;
  }
}
