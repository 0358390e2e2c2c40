/*
 * ButterKnife binding for HospitalListActivity. It finds the pull-to-refresh list view by ID,
 * either in the activity's decor view or in a given root, and assigns it to the activity's field.
 * unbind clears that field and can be called only once.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalListActivity_ViewBinding(HospitalListActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if no view with this ID exists or the view is not a
    // PullToRefreshRecycleView.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.history_list_RecyclerView, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    HospitalListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
  }
}
