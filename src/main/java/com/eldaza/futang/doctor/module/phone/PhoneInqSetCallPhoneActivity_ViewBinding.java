/*
 * Binds PhoneInqSetCallPhoneActivity's two @BindView fields, the number input and the commit
 * button, to its layout when ButterKnife.bind runs. No click listeners are attached here because
 * the activity sets its own. unbind therefore only checks that it has not run before and clears
 * the two fields.
 */
package com.eldaza.futang.doctor.module.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PhoneInqSetCallPhoneActivity_ViewBinding implements Unbinder {
  private PhoneInqSetCallPhoneActivity target;

  @UiThread
  public PhoneInqSetCallPhoneActivity_ViewBinding(PhoneInqSetCallPhoneActivity target) {
    // Uses the window decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneInqSetCallPhoneActivity_ViewBinding(PhoneInqSetCallPhoneActivity target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has a type other than the one named.
    target.editCallPhone = Utils.findRequiredViewAsType(source, R.id.edit_call_phone, "field 'editCallPhone'", EditText.class);
    target.tvCallPhoneCommit = Utils.findRequiredViewAsType(source, R.id.tv_call_phone_commit, "field 'tvCallPhoneCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneInqSetCallPhoneActivity target = this.target;
    // A repeated unbind call fails here, and after a successful call the activity's two fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCallPhone = null;
    target.tvCallPhoneCommit = null;
  }
}
