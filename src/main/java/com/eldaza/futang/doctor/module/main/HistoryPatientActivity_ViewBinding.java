/*
 * Finds the search bar and the pull-to-refresh list of HistoryPatientActivity by id and assigns
 * them to its fields. unbind clears those fields again.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;

public class HistoryPatientActivity_ViewBinding implements Unbinder {
  private HistoryPatientActivity target;

  public HistoryPatientActivity_ViewBinding(HistoryPatientActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPatientActivity_ViewBinding(HistoryPatientActivity target, View source) {
    this.target = target;

    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.history_patient_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    HistoryPatientActivity target = this.target;
    // unbind works only once. target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linSearch = null;
    target.mContentPtrrv = null;
  }
}
