/*
 * Finds the four views SignWriteActivity needs inside a root view and assigns them to its fields,
 * then nulls those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. findRequiredViewAsType throws if an id is absent or the view has a
 * different type, so a layout mismatch fails at bind time rather than later.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignWriteActivity_ViewBinding implements Unbinder {
  private SignWriteActivity target;

  public SignWriteActivity_ViewBinding(SignWriteActivity target) {
    // Searching from the decor view covers the whole content set by setContentView, which must
    // therefore run first.
    this(target, target.getWindow().getDecorView());
  }

  public SignWriteActivity_ViewBinding(SignWriteActivity target, View source) {
    this.target = target;

    target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.signs, "field 'mSignatureView'", SignaturePad.class);
    target.mSignClearBtn = Utils.findRequiredViewAsType(source, R.id.sign_clear_btn, "field 'mSignClearBtn'", Button.class);
    target.mSignSureBtn = Utils.findRequiredViewAsType(source, R.id.sign_sure_btn, "field 'mSignSureBtn'", Button.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    SignWriteActivity target = this.target;
    // The target is cleared before the fields, so unbind works once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignatureView = null;
    target.mSignClearBtn = null;
    target.mSignSureBtn = null;
    target.mTitleView = null;
  }
}
