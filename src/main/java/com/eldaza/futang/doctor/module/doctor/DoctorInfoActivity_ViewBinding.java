/*
 * Binds DoctorInfoActivity's seven annotated view fields from its layout and hooks the title bar's
 * left icon to the activity's onClick; unbind reverses both. Lookups go through ButterKnife's
 * Utils, which throw with the field or method name when an id is missing or the view has another
 * class.
 */
package com.eldaza.futang.doctor.module.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class DoctorInfoActivity_ViewBinding implements Unbinder {
  private DoctorInfoActivity target;

  private View leftIvView;

  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
    // Searches from the window's decor view, so it only finds views once the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorInfoActivity_ViewBinding(final DoctorInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imgRegDoctorInfoImg = Utils.findRequiredViewAsType(source, R.id.img_reg_doctor_info_img, "field 'imgRegDoctorInfoImg'", CircleImageView.class);
    target.tvRegDoctorInfoName = Utils.findRequiredViewAsType(source, R.id.tv_reg_doctor_info_name, "field 'tvRegDoctorInfoName'", TextView.class);
    target.tvRegDoctorInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_reg_doctor_info_title, "field 'tvRegDoctorInfoTitle'", TextView.class);
    target.tvRegDoctorInfoHospital = Utils.findRequiredViewAsType(source, R.id.tv_reg_doctor_info_hospital, "field 'tvRegDoctorInfoHospital'", TextView.class);
    target.tvRegDoctorInfoGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_reg_doctor_info_good_at, "field 'tvRegDoctorInfoGoodAt'", TextView.class);
    target.tvRegDoctorInfoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_reg_doctor_info_introduce, "field 'tvRegDoctorInfoIntroduce'", TextView.class);
    target.ctvRegistrationTitle = Utils.findRequiredViewAsType(source, R.id.ctv_registration_title, "field 'ctvRegistrationTitle'", CommonTitleView.class);
    // The left icon gets no field, only a debounced listener that calls the no-argument onClick,
    // so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.vct_left_iv, "method 'onClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorInfoActivity target = this.target;
    // this.target marks a live binding, and clearing it first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRegDoctorInfoImg = null;
    target.tvRegDoctorInfoName = null;
    target.tvRegDoctorInfoTitle = null;
    target.tvRegDoctorInfoHospital = null;
    target.tvRegDoctorInfoGoodAt = null;
    target.tvRegDoctorInfoIntroduce = null;
    target.ctvRegistrationTitle = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
