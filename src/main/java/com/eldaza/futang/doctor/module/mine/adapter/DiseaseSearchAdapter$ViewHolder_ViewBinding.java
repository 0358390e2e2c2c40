/*
 * Binds a disease search row's two text views into a DiseaseSearchAdapter.ViewHolder by looking
 * each up by id with a type check, and unbind nulls them again.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class DiseaseSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiseaseSearchAdapter.ViewHolder target;

  public DiseaseSearchAdapter$ViewHolder_ViewBinding(DiseaseSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemDeptNameTv = Utils.findRequiredViewAsType(source, R.id.item_dept_name_tv, "field 'mItemDeptNameTv'", TextView.class);
    target.mItemDiseaseNameTv = Utils.findRequiredViewAsType(source, R.id.item_disease_name_tv, "field 'mItemDiseaseNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DiseaseSearchAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, a second unbind fails here, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemDeptNameTv = null;
    target.mItemDiseaseNameTv = null;
  }
}
