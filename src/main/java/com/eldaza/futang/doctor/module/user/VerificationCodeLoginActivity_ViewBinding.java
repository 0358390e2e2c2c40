/*
 * Connects VerificationCodeLoginActivity's layout to its fields and click handling. The
 * constructor fills eight fields by id and type. It attaches a debouncing listener to eight
 * clickable views, and every listener forwards the clicked view to the activity's onViewClicked,
 * which dispatches on the view's id. Four of those views are also activity fields; the other four
 * exist only as local references here. unbind may run once: it nulls the activity fields, then
 * detaches and drops every stored listener view.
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

public class VerificationCodeLoginActivity_ViewBinding implements Unbinder {
  private VerificationCodeLoginActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, including the four
   * that have no activity field.
   */
  private View deleteUserNameView;

  private View sendCodeTvView;

  private View deleteCodeView;

  private View loginBtnView;

  private View registerView;

  private View passLoginView;

  private View termsOfServiceView;

  private View privacyPolicyView;

  /**
   * Searches from the window's decor view so every id in the content view can be found.
   */
  public VerificationCodeLoginActivity_ViewBinding(VerificationCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeLoginActivity_ViewBinding(final VerificationCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.verUserPhoneEt = Utils.findRequiredViewAsType(source, R.id.ver_username_et, "field 'verUserPhoneEt'", EditText.class);
    // The view is needed both as a plain View for the listener and cast to ImageView for the
    // field. The description names both the field and the method so an error for a missing id
    // points at both.
    view = Utils.findRequiredView(source, R.id.delete_username, "field 'deleteUserName' and method 'onViewClicked'");
    target.deleteUserName = Utils.castView(view, R.id.delete_username, "field 'deleteUserName'", ImageView.class);
    deleteUserNameView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before the view reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver_send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
    target.mSendCodeTv = Utils.castView(view, R.id.ver_send_code_tv, "field 'mSendCodeTv'", TextView.class);
    sendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verCodeEt = Utils.findRequiredViewAsType(source, R.id.ver_code_et, "field 'verCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_code, "field 'deleteCode' and method 'onViewClicked'");
    target.deleteCode = Utils.castView(view, R.id.delete_code, "field 'deleteCode'", ImageView.class);
    deleteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVersionNumTv = Utils.findRequiredViewAsType(source, R.id.version_num_tv, "field 'mVersionNumTv'", TextView.class);
    target.checkboxIv = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'checkboxIv'", ImageView.class);
    // Click-only view: no activity field is assigned, only the reference used later by unbind.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass_login, "method 'onViewClicked'");
    passLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_terms_of_service, "method 'onViewClicked'");
    termsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeLoginActivity target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verUserPhoneEt = null;
    target.deleteUserName = null;
    target.mSendCodeTv = null;
    target.verCodeEt = null;
    target.deleteCode = null;
    target.mLoginBtn = null;
    target.mVersionNumTv = null;
    target.checkboxIv = null;

    // Removing each listener ends the views' references to the activity through the anonymous
    // listeners.
    deleteUserNameView.setOnClickListener(null);
    deleteUserNameView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    deleteCodeView.setOnClickListener(null);
    deleteCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    passLoginView.setOnClickListener(null);
    passLoginView = null;
    termsOfServiceView.setOnClickListener(null);
    termsOfServiceView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
