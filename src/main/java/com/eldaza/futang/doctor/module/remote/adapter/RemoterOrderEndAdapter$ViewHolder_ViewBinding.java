/*
 * Connects the seven view fields of RemoterOrderEndAdapter.ViewHolder to views found by id inside
 * one inflated row, and clears them again on unbind. The constructor looks up each id in the
 * source view and throws when a view is absent or of another type. unbind drops the holder
 * reference first and then nulls each field, so a second unbind throws IllegalStateException
 * instead of running twice.
 */
package com.eldaza.futang.doctor.module.remote.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class RemoterOrderEndAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the binding as cleared.
   */
  private RemoterOrderEndAdapter.ViewHolder target;

  public RemoterOrderEndAdapter$ViewHolder_ViewBinding(RemoterOrderEndAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names appear only in the error message raised when a lookup fails.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.image_order_doctor_avatar, "field 'ivHeader'", CircleImageView.class);
    target.tvOrderDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_order_doctor_name, "field 'tvOrderDoctorName'", TextView.class);
    target.tvOrderDoctorUniProfTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_doctor_uniProfTitle, "field 'tvOrderDoctorUniProfTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_Time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_Status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderDoctorHospName = Utils.findRequiredViewAsType(source, R.id.tv_order_doctor_hospName, "field 'tvOrderDoctorHospName'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_Content, "field 'tvOrderContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoterOrderEndAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvOrderDoctorName = null;
    target.tvOrderDoctorUniProfTitle = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvOrderDoctorHospName = null;
    target.tvOrderContent = null;
  }
}
