/*
 * Binds the activity's title bar and pull-to-refresh list to their layout ids and clears them
 * again later. Lookups search a given root view, or the window's decor view when the one-argument
 * constructor is used. Each required lookup fails if the id is absent or the view has another
 * type.
 */
package com.eldaza.futang.doctor.module.article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class AeticleMessageActivity_ViewBinding implements Unbinder {
  private AeticleMessageActivity target;

  public AeticleMessageActivity_ViewBinding(AeticleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AeticleMessageActivity_ViewBinding(AeticleMessageActivity target, View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.aeticle_RecycleView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    AeticleMessageActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mContentPtrrv = null;
  }
}
