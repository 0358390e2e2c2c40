/*
 * Binds the activity's one health-info LinearLayout field to the view with id health_info_ll and
 * clears it again on unbind. The one-argument constructor searches the activity's window decor
 * view; the two-argument one searches any given root. A missing or wrongly typed view fails inside
 * ButterKnife's lookup, using the quoted field description.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class HealthInfoActivity_ViewBinding implements Unbinder {
  private HealthInfoActivity target;

  @UiThread
  public HealthInfoActivity_ViewBinding(HealthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthInfoActivity_ViewBinding(HealthInfoActivity target, View source) {
    this.target = target;

    target.mHealthInfoLl = Utils.findRequiredViewAsType(source, R.id.health_info_ll, "field 'mHealthInfoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthInfoActivity target = this.target;
    // Unbinding clears the target reference first, so a second call finds null and throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthInfoLl = null;
  }
}
