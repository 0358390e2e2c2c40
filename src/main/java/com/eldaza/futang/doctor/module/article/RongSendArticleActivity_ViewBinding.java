/*
 * Binds the activity's title view and pull-to-refresh list to their layout ids, and clears them
 * again on unbind. The one-argument constructor looks both views up from the window's decor view.
 */
package com.eldaza.futang.doctor.module.article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RongSendArticleActivity_ViewBinding implements Unbinder {
  private RongSendArticleActivity target;

  public RongSendArticleActivity_ViewBinding(RongSendArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RongSendArticleActivity_ViewBinding(RongSendArticleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when either id is missing from the layout or the view found has
    // another type.
    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.aeticle_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    RongSendArticleActivity target = this.target;
    // A second unbind call throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mContentPtrrv = null;
  }
}
