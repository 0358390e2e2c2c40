/*
 * Looks up the six views of the patient list screen by id, each checked for its expected class,
 * and stores them in the activity's fields; unbind sets them back to null. The single-argument
 * constructor searches the activity window's decor view, so the content layout must already be
 * set.
 */
package com.eldaza.futang.doctor.module.patient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PatientListActivity_ViewBinding implements Unbinder {
  private PatientListActivity target;

  public PatientListActivity_ViewBinding(PatientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientListActivity_ViewBinding(PatientListActivity target, View source) {
    this.target = target;

    target.mPatientTitleView = Utils.findRequiredViewAsType(source, R.id.patient_title_view, "field 'mPatientTitleView'", CommonTitleView.class);
    target.mDateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_RecyclerView, "field 'mDateRecyclerView'", RecyclerView.class);
    // A missing id or a view of the wrong class throws here, so the activity never runs with one
    // of these fields left null.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_RecyclerView, "field 'mDataRecyclerView'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.linYesData = Utils.findRequiredViewAsType(source, R.id.lin_yes_data, "field 'linYesData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientListActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientTitleView = null;
    target.mDateRecyclerView = null;
    target.tvNum = null;
    target.mDataRecyclerView = null;
    target.linNoData = null;
    target.linYesData = null;
  }
}
