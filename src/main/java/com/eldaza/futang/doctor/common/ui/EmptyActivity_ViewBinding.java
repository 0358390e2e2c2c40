/*
 * Binds EmptyActivity's mTitleView to the CommonTitleView with id empty_title_view, and clears it
 * again on unbind.
 */
package com.eldaza.futang.doctor.common.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class EmptyActivity_ViewBinding implements Unbinder {
  private EmptyActivity target;

  public EmptyActivity_ViewBinding(EmptyActivity target) {
    // Without an explicit root view, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EmptyActivity_ViewBinding(EmptyActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.empty_title_view, "field 'mTitleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    EmptyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
