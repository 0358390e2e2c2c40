/*
 * Binds the fragment's list view field by id when the view is created and clears it again on
 * unbind.
 */
package com.eldaza.futang.doctor.module.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PullToRefreshRecycleView, so a layout
    // mismatch shows up at bind time.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.news_list_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Unbinding twice throws. The target reference is dropped so this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
  }
}
