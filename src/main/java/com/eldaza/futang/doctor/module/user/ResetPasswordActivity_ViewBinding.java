/*
 * Wires the reset-password screen's views into ResetPasswordActivity and later removes that
 * wiring. The constructor looks up each required view under the source view and stores typed
 * references in the activity's fields. It also routes clicks on eight views (four clear icons and
 * four text labels) to the activity's single onViewClicked method through debouncing listeners.
 * Each clickable view is kept in a field of this binding so that unbind can detach its listener.
 * unbind may run only once after construction; a second call throws.
 */
package com.eldaza.futang.doctor.module.user;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ResetPasswordActivity target;

  /**
   * Views that get click listeners, kept only so unbind can remove them. Each such field matches
   * one setOnClickListener call in the constructor.
   */
  private View view7f090180;

  private View view7f09017c;

  private View view7f09017f;

  private View view7f09017d;

  private View view7f090a2f;

  private View view7f090a2d;

  private View view7f090a2e;

  private View view7f090a2c;

  /**
   * Searches from the window's decor view, so every bound id must already exist in the activity's
   * content. Call this after setContentView, or the required lookups fail.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.mResetPwdTitleView = Utils.findRequiredViewAsType(source, R.id.reset_pwd_title_view, "field 'mResetPwdTitleView'", CommonTitleView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    target.mSendCodeTv = Utils.findRequiredViewAsType(source, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'mUsernameEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'mConfirmPwdEt'", EditText.class);
    View view;
    // A view that needs both a field and a click handler is found once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.delete_username, "field 'mDeleteUsername' and method 'onViewClicked'");
    target.mDeleteUsername = Utils.castView(view, R.id.delete_username, "field 'mDeleteUsername'", ImageView.class);
    view7f090180 = view;
    // Every clickable view calls the same onViewClicked, which has to branch on the passed view's
    // id. The debouncing base class drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_code, "field 'mDeleteCode' and method 'onViewClicked'");
    target.mDeleteCode = Utils.castView(view, R.id.delete_code, "field 'mDeleteCode'", ImageView.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_password, "field 'mDeletePassword' and method 'onViewClicked'");
    target.mDeletePassword = Utils.castView(view, R.id.delete_password, "field 'mDeletePassword'", ImageView.class);
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_confirm_password, "field 'mDeleteConfirmPassword' and method 'onViewClicked'");
    target.mDeleteConfirmPassword = Utils.castView(view, R.id.delete_confirm_password, "field 'mDeleteConfirmPassword'", ImageView.class);
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.checkBoxText = Utils.findRequiredViewAsType(source, R.id.checkBox_text, "field 'checkBoxText'", AutoCompleteTextView.class);
    target.checkboxRq = Utils.findRequiredViewAsType(source, R.id.checkbox_rq, "field 'checkboxRq'", LinearLayout.class);
    // These four labels are only click targets and no activity field receives them. The binding
    // still keeps them so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_reset_phone, "method 'onViewClicked'");
    view7f090a2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_code, "method 'onViewClicked'");
    view7f090a2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "method 'onViewClicked'");
    view7f090a2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_again_password, "method 'onViewClicked'");
    view7f090a2c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared before anything else. A second unbind therefore hits the null
    // check and throws IllegalStateException instead of clearing twice.
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view from this layout, and any code that reads these
    // fields after unbind gets null.
    target.mResetPwdTitleView = null;
    target.mSubmitBtn = null;
    target.mSendCodeTv = null;
    target.mUsernameEt = null;
    target.mCodeEt = null;
    target.mNewPwdEt = null;
    target.mConfirmPwdEt = null;
    target.mDeleteUsername = null;
    target.mDeleteCode = null;
    target.mDeletePassword = null;
    target.mDeleteConfirmPassword = null;
    target.checkBox = null;
    target.checkBoxText = null;
    target.checkboxRq = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener. Only then is the binding's own reference dropped.
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f090a2f.setOnClickListener(null);
    view7f090a2f = null;
    view7f090a2d.setOnClickListener(null);
    view7f090a2d = null;
    view7f090a2e.setOnClickListener(null);
    view7f090a2e = null;
    view7f090a2c.setOnClickListener(null);
    view7f090a2c = null;
  }
}
