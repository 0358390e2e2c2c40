/*
 * Connects HomeFunctionFragment's two grid fields to views in the inflated layout and clears them
 * again. The constructor looks each view up by id in source and fails if it is missing or has
 * another type; unbind nulls both fields and may run only once.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class HomeFunctionFragment_ViewBinding implements Unbinder {
  private HomeFunctionFragment target;

  public HomeFunctionFragment_ViewBinding(HomeFunctionFragment target, View source) {
    this.target = target;

    target.mOnLineServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_on_line_function_service, "field 'mOnLineServiceRecyclerView'", RecyclerView.class);
    target.mInHospitalRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_in_hospital_function_service, "field 'mInHospitalRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFunctionFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnLineServiceRecyclerView = null;
    target.mInHospitalRecyclerView = null;
  }
}
