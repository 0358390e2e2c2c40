/*
 * Looks up each of the activity's sixteen @BindView views by id and assigns them to its fields,
 * then clears them on unbind. The one-argument constructor searches the window's decor view, so it
 * needs the content view to be set already; the two-argument form searches whatever view it is
 * given. unbind works once: it drops the target and sets every field to null, and a second call
 * throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PatientNewDetailActivity_ViewBinding implements Unbinder {
  private PatientNewDetailActivity target;

  public PatientNewDetailActivity_ViewBinding(PatientNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientNewDetailActivity_ViewBinding(PatientNewDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes ButterKnife fail
    // with an error that names the field string given here. Each resource id matches the @BindView
    // annotation on the same field.
    target.mCaseTitleView = Utils.findRequiredViewAsType(source, R.id.case_title_view, "field 'mCaseTitleView'", CommonTitleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mTvPatContent = Utils.findRequiredViewAsType(source, R.id.tv_patContent, "field 'mTvPatContent'", TextView.class);
    target.mTvParentPhone = Utils.findRequiredViewAsType(source, R.id.tv_parentPhone, "field 'mTvParentPhone'", TextView.class);
    target.tvPatAdress = Utils.findRequiredViewAsType(source, R.id.tv_patAdress, "field 'tvPatAdress'", TextView.class);
    target.tvSontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvSontent'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'tvDeptName'", TextView.class);
    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_specName, "field 'tvSpecName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mCaseInqOrdersRl = Utils.findRequiredViewAsType(source, R.id.case_inq_orders_rl, "field 'mCaseInqOrdersRl'", LinearLayout.class);
    target.mLinPatientRecipel = Utils.findRequiredViewAsType(source, R.id.lin_patient_recipel, "field 'mLinPatientRecipel'", LinearLayout.class);
    target.btnPatientInfo = Utils.findRequiredViewAsType(source, R.id.btn_patientInfo, "field 'btnPatientInfo'", ImageView.class);
    target.mLinPatientInvite = Utils.findRequiredViewAsType(source, R.id.lin_patient_invite, "field 'mLinPatientInvite'", RelativeLayout.class);
    target.mTvInviteReport = Utils.findRequiredViewAsType(source, R.id.tv_invite_report, "field 'mTvInviteReport'", TextView.class);
    target.tvNoRegister = Utils.findRequiredViewAsType(source, R.id.tv_no_register, "field 'tvNoRegister'", TextView.class);
    target.mLinPresentation = Utils.findRequiredViewAsType(source, R.id.lin_Presentation, "field 'mLinPresentation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientNewDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than repeat the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaseTitleView = null;
    target.tvName = null;
    target.mTvPatContent = null;
    target.mTvParentPhone = null;
    target.tvPatAdress = null;
    target.tvSontent = null;
    target.tvDeptName = null;
    target.tvSpecName = null;
    target.tvDate = null;
    target.mCaseInqOrdersRl = null;
    target.mLinPatientRecipel = null;
    target.btnPatientInfo = null;
    target.mLinPatientInvite = null;
    target.mTvInviteReport = null;
    target.tvNoRegister = null;
    target.mLinPresentation = null;
  }
}
