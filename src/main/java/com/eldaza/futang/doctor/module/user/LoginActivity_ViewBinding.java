/*
 * Connects LoginActivity's eight view fields and five click targets to the inflated layout, and
 * undoes both on unbind. Each field is resolved by id under the given root, and the one-argument
 * constructor uses the activity's decor view. Every click target forwards to the shared
 * onViewClicked method, which tells them apart by view id. Each clickable view is kept in its own
 * field, so unbind can remove its listener after clearing the target reference and nulling the
 * fields.
 */
package com.eldaza.futang.doctor.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references exist only so unbind can detach the listeners. The target's fields do not
   * hold the click-only views.
   */
  private View tvLoginPhoneView;
  private View tvLoginPasswordView;
  private View ivBackView;
  private View tvBtnTermsOfServiceView;
  private View tvBtnPrivacyPolicyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The same local is reused for each click target before being copied into its own field.
    View view;
    target.mUsernameRt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'mUsernameRt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    target.mForgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.forget_password_tv, "field 'mForgetPasswordTv'", TextView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'mDeleteIv'", ImageView.class);
    target.mDeletePassword = Utils.findRequiredViewAsType(source, R.id.delete_password, "field 'mDeletePassword'", ImageView.class);
    target.mVersionNumTv = Utils.findRequiredViewAsType(source, R.id.version_num_tv, "field 'mVersionNumTv'", TextView.class);
    target.checkboxIv = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'checkboxIv'", ImageView.class);
    // The lookup throws if the id is absent. The quoted method name only appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onViewClicked'");
    tvLoginPhoneView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "method 'onViewClicked'");
    tvLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_terms_of_service, "method 'onViewClicked'");
    tvBtnTermsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_privacy_policy, "method 'onViewClicked'");
    tvBtnPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds the target already cleared and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameRt = null;
    target.mPasswordEt = null;
    target.mLoginBtn = null;
    target.mForgetPasswordTv = null;
    target.mDeleteIv = null;
    target.mDeletePassword = null;
    target.mVersionNumTv = null;
    target.checkboxIv = null;

    // Removing each listener drops the inner class's reference to the activity, so the views no
    // longer keep it reachable.
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvLoginPasswordView.setOnClickListener(null);
    tvLoginPasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBtnTermsOfServiceView.setOnClickListener(null);
    tvBtnTermsOfServiceView = null;
    tvBtnPrivacyPolicyView.setOnClickListener(null);
    tvBtnPrivacyPolicyView = null;
  }
}
