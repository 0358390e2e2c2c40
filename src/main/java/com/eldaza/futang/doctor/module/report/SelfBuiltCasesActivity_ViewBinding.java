/*
 * ButterKnife binder for SelfBuiltCasesActivity. Its constructor looks up each @BindView id in a
 * root view and stores the view, cast to the declared type, in the matching field of the activity.
 * unbind does the reverse: it sets each of those fields back to null and drops the activity
 * reference, and it can succeed only once.
 */
package com.eldaza.futang.doctor.module.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SelfBuiltCasesActivity_ViewBinding implements Unbinder {
  private SelfBuiltCasesActivity target;

  @UiThread
  public SelfBuiltCasesActivity_ViewBinding(SelfBuiltCasesActivity target) {
    // The activity's window decor view is the search root, so binding must follow setContentView,
    // or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfBuiltCasesActivity_ViewBinding(SelfBuiltCasesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has a different type. The quoted field
    // name is used in that error message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_Hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_Department, "field 'mTvDepartment'", TextView.class);
    target.mTvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'mTvDiagnose'", TextView.class);
    target.mTvPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy, "field 'mTvPharmacy'", TextView.class);
    target.linCase = Utils.findRequiredViewAsType(source, R.id.lin_case, "field 'linCase'", LinearLayout.class);
    target.mCaseRecyclerView = Utils.findRequiredViewAsType(source, R.id.Case_RecyclerView, "field 'mCaseRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfBuiltCasesActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, then every bound field is nulled, so the activity no longer
    // holds its views.
    this.target = null;

    target.mTvTime = null;
    target.mTvHospital = null;
    target.mTvDepartment = null;
    target.mTvDiagnose = null;
    target.mTvPharmacy = null;
    target.linCase = null;
    target.mCaseRecyclerView = null;
  }
}
