/*
 * Wires the submit view in the manual-add-patient layout to the activity's onClick through a
 * debouncing listener, and undoes that wiring in unbind, which may run only once per binding.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class ManualAddPatientActivity_ViewBinding implements Unbinder {
  private ManualAddPatientActivity target;

  private View tvManualAddPatientSubmitView;

  public ManualAddPatientActivity_ViewBinding(ManualAddPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManualAddPatientActivity_ViewBinding(final ManualAddPatientActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_manual_add_patient_submit, "method 'onClick'");
    tvManualAddPatientSubmitView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap on submit does not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManualAddPatientActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvManualAddPatientSubmitView.setOnClickListener(null);
    tvManualAddPatientSubmitView = null;
  }
}
