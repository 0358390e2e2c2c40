/*
 * Finds the four views of SignatureActivity inside a root view and assigns them to its fields,
 * then nulls them on unbind. With no explicit root, the activity window's decor view is used. A
 * missing id or wrong view type makes findRequiredViewAsType throw during binding.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Needs setContentView to have run already, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.mSignIv = Utils.findRequiredViewAsType(source, R.id.sign_iv, "field 'mSignIv'", ImageView.class);
    target.mSignRl = Utils.findRequiredViewAsType(source, R.id.sign_rl, "field 'mSignRl'", RelativeLayout.class);
    target.mSignAddBtn = Utils.findRequiredViewAsType(source, R.id.sign_add_btn, "field 'mSignAddBtn'", Button.class);
    target.mSignEmptyTv = Utils.findRequiredViewAsType(source, R.id.sign_empty_tv, "field 'mSignEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // Unbind may be called only once; the target is cleared first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignIv = null;
    target.mSignRl = null;
    target.mSignAddBtn = null;
    target.mSignEmptyTv = null;
  }
}
