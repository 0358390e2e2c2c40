/*
 * Connects MyIncomeActivity's two @BindView fields to views found by id, and nulls them again on
 * unbind. ButterKnife.bind(activity) uses the two-argument constructor with the window's decor
 * view as the source. The lookups therefore search the layout set in onCreate.
 */
package com.eldaza.futang.doctor.module.settle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.settle_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.settle_title_view, "field 'mTitleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // Clearing target after the first unbind makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
    target.mTitleView = null;
  }
}
