/*
 * Fills the four view fields of a DoctorItemAdapter.ViewHolder from one inflated doctor row and
 * clears them again. The constructor runs when the holder calls ButterKnife.bind on its item view.
 * Each lookup searches that row by id and checks the view's class, so the row layout must contain
 * all four ids. unbind nulls the fields and may run only once.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class DoctorItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorItemAdapter.ViewHolder target;

  @UiThread
  public DoctorItemAdapter$ViewHolder_ViewBinding(DoctorItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDoctorSelectedIv = Utils.findRequiredViewAsType(source, R.id.doctor_selected_iv, "field 'mDoctorSelectedIv'", ImageView.class);
    target.mDoctorAvatarIv = Utils.findRequiredViewAsType(source, R.id.doctor_avatar_iv, "field 'mDoctorAvatarIv'", CircleImageView.class);
    target.mDoctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'mDoctorNameTv'", TextView.class);
    target.mDoctorDeptTv = Utils.findRequiredViewAsType(source, R.id.doctor_dept_tv, "field 'mDoctorDeptTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.mDoctorSelectedIv = null;
    target.mDoctorAvatarIv = null;
    target.mDoctorNameTv = null;
    target.mDoctorDeptTv = null;
  }
}
