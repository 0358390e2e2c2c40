/*
 * Looks up MainActivity's five PressedLayout fields in the window's decor view and nulls them on
 * unbind. It sets no click listeners, so taps on those layouts are not handled here.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.PressedLayout;

/**
 * Hand-written like the generated bindings beside it (no annotation processor runs): binds the
 * views of MainActivity and its click methods, and clears them again on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view, so construction must follow setting the layout, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a PressedLayout, so a layout
    // mismatch fails at bind time.
    target.mHomePl = Utils.findRequiredViewAsType(source, R.id.main_home_pl, "field 'mHomePl'", PressedLayout.class);
    target.mDiagnosisPl = Utils.findRequiredViewAsType(source, R.id.main_wz_pl, "field 'mDiagnosisPl'", PressedLayout.class);
    target.eduPl = Utils.findRequiredViewAsType(source, R.id.main_edu_pl, "field 'eduPl'", PressedLayout.class);
    target.mDynamicPl = Utils.findRequiredViewAsType(source, R.id.main_wb_pl, "field 'mDynamicPl'", PressedLayout.class);
    target.mMinePl = Utils.findRequiredViewAsType(source, R.id.main_mine_pl, "field 'mMinePl'", PressedLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomePl = null;
    target.mDiagnosisPl = null;
    target.eduPl = null;
    target.mDynamicPl = null;
    target.mMinePl = null;
  }
}
