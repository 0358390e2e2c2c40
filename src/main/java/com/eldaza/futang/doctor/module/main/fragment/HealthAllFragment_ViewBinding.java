/*
 * Points HealthAllFragment's mContentPtrrv at the view with id health_RecycleView when
 * constructed, and sets it back to null on unbind. findRequiredViewAsType fails if that view is
 * missing or of another type. unbind may run only once; a second call throws because the target is
 * already cleared.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class HealthAllFragment_ViewBinding implements Unbinder {
  private HealthAllFragment target;

  public HealthAllFragment_ViewBinding(HealthAllFragment target, View source) {
    this.target = target;

    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.health_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    HealthAllFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContentPtrrv = null;
  }
}
