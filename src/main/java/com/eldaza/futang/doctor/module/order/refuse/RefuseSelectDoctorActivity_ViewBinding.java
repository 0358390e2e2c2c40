/*
 * Attaches RefuseSelectDoctorActivity's title view and list to the views with those ids under a
 * root, which defaults to the window's decor view. unbind clears both fields. A missing or wrongly
 * typed view makes findRequiredViewAsType throw, and a second unbind call throws too.
 */
package com.eldaza.futang.doctor.module.order.refuse;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class RefuseSelectDoctorActivity_ViewBinding implements Unbinder {
  private RefuseSelectDoctorActivity target;

  public RefuseSelectDoctorActivity_ViewBinding(RefuseSelectDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefuseSelectDoctorActivity_ViewBinding(RefuseSelectDoctorActivity target, View source) {
    this.target = target;

    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.refuse_title_view, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_select, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    RefuseSelectDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.mCommonTitleView = null;
    target.mListView = null;
  }
}
