/*
 * Binds MainTypeView's tvPlanNum, using the view itself as root when given one argument, and
 * clears it on unbind; the target is nulled first, so a second unbind throws
 * IllegalStateException.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class MainTypeView_ViewBinding implements Unbinder {
  private MainTypeView target;

  public MainTypeView_ViewBinding(MainTypeView target) {
    this(target, target);
  }

  public MainTypeView_ViewBinding(MainTypeView target, View source) {
    this.target = target;

    target.tvPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tvPlanNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MainTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanNum = null;
  }
}
