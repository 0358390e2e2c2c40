/*
 * Binds three views of the edit-doctor-info screen into fields of the activity and clears them
 * again. A constructor looks each view up by id under a root view and assigns it to the activity,
 * and unbind nulls the same fields. unbind must come after construction and may run only once per
 * binding.
 */
package com.eldaza.futang.doctor.module.doctor;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class EditDoctorInfoActivity_ViewBinding implements Unbinder {
  private EditDoctorInfoActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs, or the required lookups fail.
   */
  public EditDoctorInfoActivity_ViewBinding(EditDoctorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDoctorInfoActivity_ViewBinding(EditDoctorInfoActivity target, View source) {
    this.target = target;

    target.editDoctorTitle = Utils.findRequiredViewAsType(source, R.id.edit_doctor_title, "field 'editDoctorTitle'", CommonTitleView.class);
    target.editDoctorMajorIn = Utils.findRequiredViewAsType(source, R.id.edit_doctor_majorIn, "field 'editDoctorMajorIn'", EditText.class);
    target.editDoctorIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_doctor_introduce, "field 'editDoctorIntroduce'", EditText.class);
  }

  @Override
  public void unbind() {
    EditDoctorInfoActivity target = this.target;
    // A second call finds the target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editDoctorTitle = null;
    target.editDoctorMajorIn = null;
    target.editDoctorIntroduce = null;
  }
}
