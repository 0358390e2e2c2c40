/*
 * Binds the title bar, the pull-to-refresh list and the search row of the collection screen to its
 * fields by view id, and sets them back to null on unbind.
 */
package com.eldaza.futang.doctor.module.patient;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PatientCaseCollectionActivity_ViewBinding implements Unbinder {
  private PatientCaseCollectionActivity target;

  public PatientCaseCollectionActivity_ViewBinding(PatientCaseCollectionActivity target) {
    // Searches the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PatientCaseCollectionActivity_ViewBinding(PatientCaseCollectionActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.case_collect_title_view, "field 'mTitleView'", CommonTitleView.class);
    target.mContentPtrrv = Utils.findRequiredViewAsType(source, R.id.case_collect_ptrv, "field 'mContentPtrrv'", PullToRefreshRecycleView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientCaseCollectionActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContentPtrrv = null;
    target.linSearch = null;
  }
}
