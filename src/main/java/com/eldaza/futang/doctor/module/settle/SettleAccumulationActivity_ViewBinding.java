/*
 * Looks up the pull-to-refresh list by its id in the given root view, by default the window's
 * decor view, and stores it in the activity's mContentPtrrv; findRequiredViewAsType throws if the
 * view is missing or of another type.
 */
package com.eldaza.futang.doctor.module.settle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class SettleAccumulationActivity_ViewBinding implements Unbinder {
  private SettleAccumulationActivity target;

  public SettleAccumulationActivity_ViewBinding(SettleAccumulationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleAccumulationActivity_ViewBinding(SettleAccumulationActivity target, View source) {
    this.target = target;

    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.accumulation_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    SettleAccumulationActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
  }
}
