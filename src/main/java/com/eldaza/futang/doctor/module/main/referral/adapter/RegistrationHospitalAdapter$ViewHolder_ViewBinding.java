/*
 * ButterKnife binding for RegistrationHospitalAdapter.ViewHolder. The constructor finds the logo
 * and name views in the row and assigns them to the holder's fields, and unbind clears those
 * fields. Each binding can be unbound only once.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class RegistrationHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegistrationHospitalAdapter.ViewHolder target;

  public RegistrationHospitalAdapter$ViewHolder_ViewBinding(RegistrationHospitalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has the wrong type, and names the
    // field in the error message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.imv_reg_hos_img, "field 'ivHeader'", ImageView.class);
    target.tv_reg_hos_name = Utils.findRequiredViewAsType(source, R.id.tv_reg_hos_name, "field 'tv_reg_hos_name'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationHospitalAdapter.ViewHolder target = this.target;
    // A second unbind throws an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tv_reg_hos_name = null;
  }
}
