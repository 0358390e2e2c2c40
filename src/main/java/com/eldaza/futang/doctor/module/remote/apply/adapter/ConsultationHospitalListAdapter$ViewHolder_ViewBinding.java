/*
 * Copies three views out of one hospital list row into the fields of its holder, and clears them
 * again on unbind; the holder's own bind call creates it, and unbind may run only once.
 */
package com.eldaza.futang.doctor.module.remote.apply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class ConsultationHospitalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultationHospitalListAdapter.ViewHolder target;

  public ConsultationHospitalListAdapter$ViewHolder_ViewBinding(
      ConsultationHospitalListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row or holds a different view type, so the layout and the holder must stay in step.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.imv_remote_hos_img, "field 'ivHeader'", ImageView.class);
    target.tv_remote_hos_name = Utils.findRequiredViewAsType(source, R.id.tv_remote_hos_name, "field 'tv_remote_hos_name'", TextView.class);
    target.tv_hosp_grade = Utils.findRequiredViewAsType(source, R.id.tv_hosp_grade, "field 'tv_hosp_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationHospitalListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tv_remote_hos_name = null;
    target.tv_hosp_grade = null;
  }
}
