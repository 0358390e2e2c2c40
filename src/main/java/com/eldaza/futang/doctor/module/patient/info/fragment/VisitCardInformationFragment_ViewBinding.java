/*
 * Finds each of twelve TextViews by id under the fragment's root view and stores it in the
 * matching field of VisitCardInformationFragment. unbind clears those fields and the target. The
 * fields are written directly, so none of them can be private.
 */
package com.eldaza.futang.doctor.module.patient.info.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

/**
 * Binds VisitCardInformationFragment's annotated views by id, as ButterKnife's generated bindings do.
 */
public class VisitCardInformationFragment_ViewBinding implements Unbinder {
  private VisitCardInformationFragment target;

  /**
   * source is the root view the ids are searched under.
   */
  public VisitCardInformationFragment_ViewBinding(final VisitCardInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvMcid = Utils.findRequiredViewAsType(source, R.id.tv_mcid, "field 'tvMcid'", TextView.class);
    target.tvMedicalId = Utils.findRequiredViewAsType(source, R.id.tv_medical_id, "field 'tvMedicalId'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvParentPhone = Utils.findRequiredViewAsType(source, R.id.tv_parent_phone, "field 'tvParentPhone'", TextView.class);
    target.tvParentCard = Utils.findRequiredViewAsType(source, R.id.tv_parent_card, "field 'tvParentCard'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitCardInformationFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views.
    target.tvName = null;
    target.tvSex = null;
    target.tvMcid = null;
    target.tvMedicalId = null;
    target.tvCardType = null;
    target.tvIdCard = null;
    target.tvBirthday = null;
    target.tvRegion = null;
    target.tvAddress = null;
    target.tvParentName = null;
    target.tvParentPhone = null;
    target.tvParentCard = null;
  }
}
