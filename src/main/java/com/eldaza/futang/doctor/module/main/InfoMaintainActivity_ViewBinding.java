/*
 * Wires four MineItemView widgets from a layout into an InfoMaintainActivity's fields and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches whatever root it is given. unbind nulls the stored target before
 * touching the fields, so a second call throws IllegalStateException instead of clearing anything.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;

public class InfoMaintainActivity_ViewBinding implements Unbinder {
  private InfoMaintainActivity target;

  public InfoMaintainActivity_ViewBinding(InfoMaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoMaintainActivity_ViewBinding(InfoMaintainActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if its id is absent from the source or the view
    // there is not a MineItemView, so a layout lacking any of these ids fails at construction.
    target.mMineLableMiv = Utils.findRequiredViewAsType(source, R.id.mine_label_miv, "field 'mMineLableMiv'", MineItemView.class);
    target.mMineCommonLanguageMiv = Utils.findRequiredViewAsType(source, R.id.mine_common_language_miv, "field 'mMineCommonLanguageMiv'", MineItemView.class);
    target.mMineAdeptMiv = Utils.findRequiredViewAsType(source, R.id.mine_adept_miv, "field 'mMineAdeptMiv'", MineItemView.class);
    target.mMineSignMiv = Utils.findRequiredViewAsType(source, R.id.mine_sign_miv, "field 'mMineSignMiv'", MineItemView.class);
  }

  @Override
  public void unbind() {
    InfoMaintainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineLableMiv = null;
    target.mMineCommonLanguageMiv = null;
    target.mMineAdeptMiv = null;
    target.mMineSignMiv = null;
  }
}
