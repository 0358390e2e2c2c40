/*
 * Binds the adept list screen's pull-to-refresh list and add-button fields to their layout views
 * and clears both on unbind. The single-argument constructor searches the window decor view, so
 * the content view must already be set. ButterKnife's required lookup fails, naming the quoted
 * field, when either view is absent or has another type.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class MyAdeptActivity_ViewBinding implements Unbinder {
  private MyAdeptActivity target;

  @UiThread
  public MyAdeptActivity_ViewBinding(MyAdeptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdeptActivity_ViewBinding(MyAdeptActivity target, View source) {
    this.target = target;

    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.adept_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.adeptAddBtn = Utils.findRequiredViewAsType(source, R.id.adept_add_btn, "field 'adeptAddBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAdeptActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
    target.adeptAddBtn = null;
  }
}
