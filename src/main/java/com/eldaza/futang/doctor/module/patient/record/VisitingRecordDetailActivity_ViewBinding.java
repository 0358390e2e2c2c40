/*
 * Finds seventeen views of VisitingRecordDetailActivity by id and stores them in the activity's
 * fields; unbind clears them again. Lookups are checked: a missing id or a view of the wrong type
 * throws, with the quoted text naming the field. The fields are written directly, so none may be
 * private.
 */
package com.eldaza.futang.doctor.module.patient.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * Binds VisitingRecordDetailActivity's annotated views by id, as ButterKnife's generated bindings do.
 */
public class VisitingRecordDetailActivity_ViewBinding implements Unbinder {
  private VisitingRecordDetailActivity target;

  public VisitingRecordDetailActivity_ViewBinding(VisitingRecordDetailActivity target) {
    // The activity form searches the whole window from its decor view, so any id in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VisitingRecordDetailActivity_ViewBinding(final VisitingRecordDetailActivity target, View source) {
    this.target = target;

    target.mCaseTitleView = Utils.findRequiredViewAsType(source, R.id.case_title_view, "field 'mCaseTitleView'", CommonTitleView.class);
    // view1 to view3 are bound as plain Views, so only View methods are available on them without
    // a cast.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", View.class);
    target.mLinPatientRecipel = Utils.findRequiredViewAsType(source, R.id.lin_patient_recipel, "field 'mLinPatientRecipel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // Field and id names differ in places: tvSontent takes tv_content, and mLinRecord takes
    // case_inq_orders_rl. Only the id decides which view is bound, so renaming an id in the layout
    // means changing it here too.
    target.tvSontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvSontent'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'tvDeptName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.linSpec = Utils.findRequiredViewAsType(source, R.id.lin_spec, "field 'linSpec'", LinearLayout.class);
    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_specName, "field 'tvSpecName'", TextView.class);
    target.mLinRecord = Utils.findRequiredViewAsType(source, R.id.case_inq_orders_rl, "field 'mLinRecord'", LinearLayout.class);
    target.tvSurvey = Utils.findRequiredViewAsType(source, R.id.tv_survey, "field 'tvSurvey'", TextView.class);
    target.tvLeftDoctor = Utils.findRequiredViewAsType(source, R.id.tv_left_doctor, "field 'tvLeftDoctor'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitingRecordDetailActivity target = this.target;
    // Throws on a second unbind, since the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields are nulled so the activity stops holding its views after unbinding.
    target.mCaseTitleView = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.mLinPatientRecipel = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvSontent = null;
    target.tvDeptName = null;
    target.tvDate = null;
    target.tvDoctorName = null;
    target.linSpec = null;
    target.tvSpecName = null;
    target.mLinRecord = null;
    target.tvSurvey = null;
    target.tvLeftDoctor = null;
  }
}
