/*
 * ButterKnife binding that finds the PullToRefreshRecycleView by id under a root view and stores
 * it in the activity's mContentPtrrv field; unbind clears the field again.
 */
package com.eldaza.futang.doctor.module.patient.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class VisitingRecordActivity_ViewBinding implements Unbinder {
  private VisitingRecordActivity target;

  public VisitingRecordActivity_ViewBinding(VisitingRecordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public VisitingRecordActivity_ViewBinding(VisitingRecordActivity target, View source) {
    this.target = target;

    // Throws if no view with this id, or no view of this type, exists under source.
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.reg_visiting_record_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    VisitingRecordActivity target = this.target;
    // A second unbind call fails here, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPtrrv = null;
  }
}
