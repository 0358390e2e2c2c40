/*
 * Connects ProvinceSelectActivity's single @BindView field to the city_ptrrrv view and nulls it on
 * unbind. ButterKnife.bind(activity) uses the two-argument constructor with the decor view as the
 * source.
 */
package com.eldaza.futang.doctor.module.settle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class ProvinceSelectActivity_ViewBinding implements Unbinder {
  private ProvinceSelectActivity target;

  public ProvinceSelectActivity_ViewBinding(ProvinceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProvinceSelectActivity_ViewBinding(ProvinceSelectActivity target, View source) {
    this.target = target;

    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.city_ptrrrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    ProvinceSelectActivity target = this.target;
    // The nulled target makes a repeated unbind throw here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
  }
}
