/*
 * Finds the history list widget and the count label under the given root and assigns them to the
 * activity's fields; unbind nulls them and may run only once per binding. The one-argument
 * constructor uses the activity window's decor view as the root.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class ReferralHistoryActivity_ViewBinding implements Unbinder {
  private ReferralHistoryActivity target;

  public ReferralHistoryActivity_ViewBinding(ReferralHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferralHistoryActivity_ViewBinding(ReferralHistoryActivity target, View source) {
    this.target = target;

    // Both views are required: a missing ID or wrong type fails here, before initViews
    // dereferences them.
    target.tvAllHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_all_history_num, "field 'tvAllHistoryNum'", TextView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.history_referral_RecyclerView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    ReferralHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllHistoryNum = null;
    target.mContentPtrrv = null;
  }
}
