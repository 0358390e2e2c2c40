/*
 * Links CommonLanguageActivity's two view fields to their views by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor searches the view it is given.
 */
package com.eldaza.futang.doctor.module.commonwords;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class CommonLanguageActivity_ViewBinding implements Unbinder {
  private CommonLanguageActivity target;

  public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target, View source) {
    this.target = target;

    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.common_language_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.commonLanguageAddBtn = Utils.findRequiredViewAsType(source, R.id.common_language_add_btn, "field 'commonLanguageAddBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonLanguageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
    target.commonLanguageAddBtn = null;
  }
}
