/*
 * Finds the recycler, the refresh layout, the empty-state container and its tip text for
 * HomeLiveBroadcastActivity by id. Each lookup requires the view to exist with the stated type.
 * unbind later nulls all four fields.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeLiveBroadcastActivity_ViewBinding implements Unbinder {
  private HomeLiveBroadcastActivity target;

  public HomeLiveBroadcastActivity_ViewBinding(HomeLiveBroadcastActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public HomeLiveBroadcastActivity_ViewBinding(HomeLiveBroadcastActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContentPtrrv'", RecyclerView.class);
    target.llOrderListNone = Utils.findRequiredViewAsType(source, R.id.ll_order_list_none, "field 'llOrderListNone'", LinearLayout.class);
    target.tvOrderListNoTip = Utils.findRequiredViewAsType(source, R.id.tv_order_list_no_tip, "field 'tvOrderListNoTip'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeLiveBroadcastActivity target = this.target;
    // target is cleared before the fields are reset, so unbind succeeds once and any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mRefreshLayout = null;
    target.mContentPtrrv = null;
    target.llOrderListNone = null;
    target.tvOrderListNoTip = null;
  }
}
