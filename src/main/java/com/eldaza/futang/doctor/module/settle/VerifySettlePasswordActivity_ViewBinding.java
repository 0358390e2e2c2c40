/*
 * Binds the title view and the password view of a VerifySettlePasswordActivity from a root view,
 * the window's decor view by default, and nulls them on unbind; a missing or wrongly typed view
 * makes findRequiredViewAsType throw.
 */
package com.eldaza.futang.doctor.module.settle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.PasswordView;

public class VerifySettlePasswordActivity_ViewBinding implements Unbinder {
  private VerifySettlePasswordActivity target;

  public VerifySettlePasswordActivity_ViewBinding(VerifySettlePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifySettlePasswordActivity_ViewBinding(VerifySettlePasswordActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.verify_title_view, "field 'mTitleView'", CommonTitleView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.verify_password_view, "field 'mPasswordView'", PasswordView.class);
  }

  @Override
  public void unbind() {
    VerifySettlePasswordActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mPasswordView = null;
  }
}
