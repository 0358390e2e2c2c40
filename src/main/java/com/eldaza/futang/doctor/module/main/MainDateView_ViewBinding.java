/*
 * Binds MainDateView's two TextViews and the lin_plan layout from a root view and clears them on
 * unbind. Given one argument, the view itself is the search root, as it holds its own inflated
 * layout. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class MainDateView_ViewBinding implements Unbinder {
  private MainDateView target;

  public MainDateView_ViewBinding(MainDateView target) {
    this(target, target);
  }

  public MainDateView_ViewBinding(MainDateView target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has another
    // type.
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_date1, "field 'tvPlanDate'", TextView.class);
    target.tvPlanWeek = Utils.findRequiredViewAsType(source, R.id.tv_plan_week1, "field 'tvPlanWeek'", TextView.class);
    target.lin_plan = Utils.findRequiredViewAsType(source, R.id.lin_plan, "field 'lin_plan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainDateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanDate = null;
    target.tvPlanWeek = null;
    target.lin_plan = null;
  }
}
