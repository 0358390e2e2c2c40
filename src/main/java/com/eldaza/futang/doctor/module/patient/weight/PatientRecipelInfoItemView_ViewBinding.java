/*
 * Binds each annotated child of PatientRecipelInfoItemView by resource id and assigns it to the
 * matching field. Each lookup fails with an error if the view is missing or has the wrong type.
 * unbind later clears those fields and the held target.
 */
package com.eldaza.futang.doctor.module.patient.weight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PatientRecipelInfoItemView_ViewBinding implements Unbinder {
  private PatientRecipelInfoItemView target;

  /**
   * Uses the target itself as the view root, which fits a view that inflates its layout into
   * itself.
   */
  public PatientRecipelInfoItemView_ViewBinding(PatientRecipelInfoItemView target) {
    this(target, target);
  }

  public PatientRecipelInfoItemView_ViewBinding(PatientRecipelInfoItemView target, View source) {
    this.target = target;

    target.mHealthyGroupName = Utils.findRequiredViewAsType(source, R.id.healthy_group_name, "field 'mHealthyGroupName'", TextView.class);
    target.mHealthyContentLl = Utils.findRequiredViewAsType(source, R.id.healthy_group_ll, "field 'mHealthyContentLl'", LinearLayout.class);
    target.tvUsageAndDosage = Utils.findRequiredViewAsType(source, R.id.tv_usage_and_dosage, "field 'tvUsageAndDosage'", TextView.class);
    target.linUsageAndDosage = Utils.findRequiredViewAsType(source, R.id.lin_usage_and_dosage, "field 'linUsageAndDosage'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSpecsName = Utils.findRequiredViewAsType(source, R.id.tv_specs_name, "field 'tvSpecsName'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientRecipelInfoItemView target = this.target;
    // The target reference is nulled right after this check, so a second unbind call throws here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthyGroupName = null;
    target.mHealthyContentLl = null;
    target.tvUsageAndDosage = null;
    target.linUsageAndDosage = null;
    target.tvNum = null;
    target.tvSpecsName = null;
  }
}
