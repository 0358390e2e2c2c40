/*
 * Binds the activity's single switch field to its view on construction and clears it on unbind.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.weight.ServiceItemView;

/**
 * Continue Prescription Setting Activity의 ViewBinding
 */
public class ContinuePrescriptionSettingActivity_ViewBinding implements Unbinder {
  private ContinuePrescriptionSettingActivity target;

  public ContinuePrescriptionSettingActivity_ViewBinding(ContinuePrescriptionSettingActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContinuePrescriptionSettingActivity_ViewBinding(ContinuePrescriptionSettingActivity target, View source) {
    this.target = target;

    // The required lookup throws if the view is missing or not a ServiceItemView.
    target.mMyServiceToggleButton = Utils.findRequiredViewAsType(source, R.id.service_continue_prescription_siv, "field 'mMyServiceToggleButton'", ServiceItemView.class);
  }

  @Override
  public void unbind() {
    ContinuePrescriptionSettingActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyServiceToggleButton = null;
  }
}
