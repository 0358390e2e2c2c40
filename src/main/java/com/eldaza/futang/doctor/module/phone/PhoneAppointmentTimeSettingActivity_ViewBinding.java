/*
 * Binds the four views of the time-setting screen by id into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * fails when an id is missing from the layout or names a view of another type. unbind may run only
 * once, because it sets target to null and a second call throws.
 */
package com.eldaza.futang.doctor.module.phone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class PhoneAppointmentTimeSettingActivity_ViewBinding implements Unbinder {
  private PhoneAppointmentTimeSettingActivity target;

  public PhoneAppointmentTimeSettingActivity_ViewBinding(
      PhoneAppointmentTimeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAppointmentTimeSettingActivity_ViewBinding(
      PhoneAppointmentTimeSettingActivity target, View source) {
    this.target = target;

    target.timeSettingTitleView = Utils.findRequiredViewAsType(source, R.id.time_setting_title_view, "field 'timeSettingTitleView'", CommonTitleView.class);
    target.tvTimeNoti = Utils.findRequiredViewAsType(source, R.id.tv_time_noti, "field 'tvTimeNoti'", TextView.class);
    target.timeSettingRv = Utils.findRequiredViewAsType(source, R.id.time_setting_rv, "field 'timeSettingRv'", RecyclerView.class);
    target.tvTimeSettingPast = Utils.findRequiredViewAsType(source, R.id.tv_time_setting_past, "field 'tvTimeSettingPast'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneAppointmentTimeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSettingTitleView = null;
    target.tvTimeNoti = null;
    target.timeSettingRv = null;
    target.tvTimeSettingPast = null;
  }
}
