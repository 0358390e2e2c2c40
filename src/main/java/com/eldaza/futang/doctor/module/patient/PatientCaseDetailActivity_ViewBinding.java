/*
 * Looks up twelve views of the patient case detail screen by id and stores them in the activity's
 * fields, then clears those fields when unbind is called. The single-argument constructor searches
 * the activity window's decor view, so it only finds the views once the activity's content layout
 * has been set. Each lookup checks both that the id exists and that the view has the expected
 * class. After unbind the activity's view fields are null and this binder cannot be used again.
 */
package com.eldaza.futang.doctor.module.patient;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PatientCaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity by the constructor and set back to null by unbind, which is how a
   * second unbind is detected.
   */
  private PatientCaseDetailActivity target;

  public PatientCaseDetailActivity_ViewBinding(PatientCaseDetailActivity target) {
    // Uses the whole window tree as the search root, so it must run after the activity has set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PatientCaseDetailActivity_ViewBinding(PatientCaseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from source or the view has another class,
    // so a layout mismatch shows up when the binding is made rather than later as a null field.
    target.mCaseTitleView = Utils.findRequiredViewAsType(source, R.id.case_title_view, "field 'mCaseTitleView'", CommonTitleView.class);
    target.mCaseAvatarIv = Utils.findRequiredViewAsType(source, R.id.case_avatar_iv, "field 'mCaseAvatarIv'", CircleImageView.class);
    target.mCaseNameTv = Utils.findRequiredViewAsType(source, R.id.case_name_tv, "field 'mCaseNameTv'", TextView.class);
    target.mCaseAgeTv = Utils.findRequiredViewAsType(source, R.id.case_age_tv, "field 'mCaseAgeTv'", TextView.class);
    target.mCaseSexTv = Utils.findRequiredViewAsType(source, R.id.case_sex_tv, "field 'mCaseSexTv'", TextView.class);
    target.mCaseDegreeTv = Utils.findRequiredViewAsType(source, R.id.case_degree_tv, "field 'mCaseDegreeTv'", TextView.class);
    target.mCaseDiseaseNameTv = Utils.findRequiredViewAsType(source, R.id.case_disease_name_tv, "field 'mCaseDiseaseNameTv'", TextView.class);
    target.mCaseTelephoneTv = Utils.findRequiredViewAsType(source, R.id.case_telephone_tv, "field 'mCaseTelephoneTv'", TextView.class);
    target.mCaseTimeTv = Utils.findRequiredViewAsType(source, R.id.case_time_tv, "field 'mCaseTimeTv'", TextView.class);
    target.mCaseHealthInfoRl = Utils.findRequiredViewAsType(source, R.id.case_health_info_rl, "field 'mCaseHealthInfoRl'", RelativeLayout.class);
    target.mCaseInqOrdersRl = Utils.findRequiredViewAsType(source, R.id.case_inq_orders_rl, "field 'mCaseInqOrdersRl'", RelativeLayout.class);
    target.mCaseUnCollectTv = Utils.findRequiredViewAsType(source, R.id.case_un_collect_tv, "field 'mCaseUnCollectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released, so a
    // repeated call hits the exception instead of nulling the fields twice.
    PatientCaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaseTitleView = null;
    target.mCaseAvatarIv = null;
    target.mCaseNameTv = null;
    target.mCaseAgeTv = null;
    target.mCaseSexTv = null;
    target.mCaseDegreeTv = null;
    target.mCaseDiseaseNameTv = null;
    target.mCaseTelephoneTv = null;
    target.mCaseTimeTv = null;
    target.mCaseHealthInfoRl = null;
    target.mCaseInqOrdersRl = null;
    target.mCaseUnCollectTv = null;
  }
}
