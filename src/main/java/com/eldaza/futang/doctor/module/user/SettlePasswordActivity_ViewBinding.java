/*
 * Binds the views of SettlePasswordActivity's layout into its fields and clears them again. The
 * two-argument constructor fills eight fields, each looked up by id with a required type, so a
 * missing or mistyped view fails at bind time instead of later. The one-argument form searches
 * from the activity window's decor view. unbind may run only once: it drops the target reference,
 * then nulls the same eight fields.
 */
package com.eldaza.futang.doctor.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SettlePasswordActivity_ViewBinding implements Unbinder {
  private SettlePasswordActivity target;

  /**
   * The decor view is used as the search root so every id in the activity's content view can be
   * found.
   */
  public SettlePasswordActivity_ViewBinding(SettlePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlePasswordActivity_ViewBinding(SettlePasswordActivity target, View source) {
    this.target = target;

    target.mSettleLoginEt = Utils.findRequiredViewAsType(source, R.id.settle_login_et, "field 'mSettleLoginEt'", EditText.class);
    target.mSettlePasswordEt = Utils.findRequiredViewAsType(source, R.id.settle_password_et, "field 'mSettlePasswordEt'", EditText.class);
    target.mSettleConfirmEt = Utils.findRequiredViewAsType(source, R.id.settle_confirm_et, "field 'mSettleConfirmEt'", EditText.class);
    target.mSettleSubmitBtn = Utils.findRequiredViewAsType(source, R.id.settle_submit_btn, "field 'mSettleSubmitBtn'", Button.class);
    target.mSettleLeaveTv = Utils.findRequiredViewAsType(source, R.id.settle_leave_tv, "field 'mSettleLeaveTv'", TextView.class);
    target.mSettleOpenTv = Utils.findRequiredViewAsType(source, R.id.settle_open_tv, "field 'mSettleOpenTv'", TextView.class);
    target.mSettleCloseTv = Utils.findRequiredViewAsType(source, R.id.settle_close_tv, "field 'mSettleCloseTv'", TextView.class);
    target.mSettleTitleTv = Utils.findRequiredViewAsType(source, R.id.settle_title_tv, "field 'mSettleTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlePasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettleLoginEt = null;
    target.mSettlePasswordEt = null;
    target.mSettleConfirmEt = null;
    target.mSettleSubmitBtn = null;
    target.mSettleLeaveTv = null;
    target.mSettleOpenTv = null;
    target.mSettleCloseTv = null;
    target.mSettleTitleTv = null;
  }
}
