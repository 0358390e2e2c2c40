/*
 * Fills the view fields of the article-selection screen from its layout when constructed and sets
 * them to null on unbind. It attaches no listeners, because that activity wires its own clicks in
 * initViews.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectArticleActivity_ViewBinding implements Unbinder {
  private SelectArticleActivity target;

  public SelectArticleActivity_ViewBinding(SelectArticleActivity target) {
    // Looks views up under the window's decor view, so it must run after setContentView, as
    // SelectArticleActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SelectArticleActivity_ViewBinding(SelectArticleActivity target, View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.llOrderListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llOrderListNone'", LinearLayout.class);
    target.tvGoToSetAet = Utils.findRequiredViewAsType(source, R.id.tv_go_to_set_aet, "field 'tvGoToSetAet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectArticleActivity target = this.target;
    // Unbind may run only once; SelectArticleActivity calls it from onDestroy, and after that the
    // bound fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mRefreshLayout = null;
    target.mContentPtrrv = null;
    target.llOrderListNone = null;
    target.tvGoToSetAet = null;
  }
}
