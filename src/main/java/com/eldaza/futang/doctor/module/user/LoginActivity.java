/*
 * Password login screen. The login button stays disabled until both fields are non-blank and the
 * agreement checkbox is ticked. Pressing it checks for an 11-character phone and opens the slider
 * verification screen with request 10000. A returned verifyId stores the phone in "user_phone"
 * preferences and passes phone, password and id to the presenter's doLogin. The presenter reports
 * back through the ILoginView callbacks. The forgot-password screen (request 10001) may return a
 * phone and password to prefill the fields.
 */
package com.eldaza.futang.doctor.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.otherutil.KeyBoardUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.mine.ServiceClauseActivity;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.user.entity.LoginBean;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
import com.eldaza.futang.doctor.module.user.presenter.AUserPresenter;
import com.eldaza.futang.doctor.module.user.presenter.UserPresenterImpl;
import com.eldaza.futang.doctor.module.user.view.ILoginView;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.eldaza.futang.doctor.utils.AppStateManager;
import com.idlefish.flutterboost.FlutterBoost;

/**
 * 账号登录页
 *
 */
public class LoginActivity extends BchBaseActivity implements ILoginView {

  /**
   * Key in the "user_phone" preferences holding the last phone that passed verification. It is
   * read back to prefill the phone field.
   */
  public static final String SP_KEY_LOGIN_PHONE = "login_phone";
  @BindView(R.id.username_et)
  EditText mUsernameRt;
  @BindView(R.id.password_et)
  EditText mPasswordEt;
  @BindView(R.id.login_btn)
  Button mLoginBtn;
  @BindView(R.id.forget_password_tv)
  TextView mForgetPasswordTv;
  @BindView(R.id.delete_iv)
  ImageView mDeleteIv;
  @BindView(R.id.delete_password)
  ImageView mDeletePassword;

  @BindView(R.id.version_num_tv)
  TextView mVersionNumTv;
  @BindView(R.id.iv_checkbox)
  ImageView checkboxIv;

  /**
   * Starts false, so the button is disabled on every fresh screen until the checkbox is tapped.
   */
  private boolean isAgreedAgreement = false;
  private SharedPreferences mSpUserPhone;
  private AUserPresenter mUserPresenter;
  /**
   * Captured at click time and reused in onActivityResult after verification returns, so later
   * edits to the fields are not what gets sent.
   */
  private String username;
  private String password;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    mUserPresenter = new UserPresenterImpl();
    // The presenter is attached to this view before onCreate and checkAndInitIntent run, so they
    // can already call back into the activity.
    mUserPresenter.attach(this);
    mUserPresenter.onCreate(null);
    mUserPresenter.checkAndInitIntent(getIntent());
    AppShortCutUtil.getInstance().clearAllNotificationCount(this);
    initViews();
  }

  @Override
  public void initViews() {
    mLoginBtn.setSelected(false);
    mLoginBtn.setEnabled(false);
    mVersionNumTv.setText("v" + AppInfoUtil.getAppVersion(this));
    mDeleteIv.setOnClickListener(view -> {
      mUsernameRt.setText("");
    });
    mDeletePassword.setOnClickListener(view -> {
      mPasswordEt.setText("");
    });
    mSpUserPhone = getSharedPreferences("user_phone", Context.MODE_PRIVATE);
    mLoginBtn.setOnClickListener(view -> {

      // Both values are trimmed before checking, so text made only of spaces counts as empty.
      password = mPasswordEt.getText().toString().trim();
      username = mUsernameRt.getText().toString().trim();
      if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
        ToastUtils.show("手机号或密码不能为空");
        return;
      }
      // Only the character count is checked. For example, "1380000000" (10 characters) is rejected
      // and any 11-character entry passes.
      if (username.length() != 11) {
        ToastUtils.show("请输入正确的手机号");
        return;
      }
      Intent intent = new Intent(this, BehaviorCodeShowDialogActivity.class);
      intent.putExtra("phone", username);
      startActivityForResult(intent, 10000);
    });

    // The prefill runs before the text watchers are added, so the watcher does not fire here. That
    // is why the delete icon's visibility is set by hand.
    String savePhone = mSpUserPhone.getString(SP_KEY_LOGIN_PHONE, "");
    if (!TextUtils.isEmpty(savePhone)) {
      mUsernameRt.setText(savePhone);
      // Places the cursor at the end of the prefilled number.
      mUsernameRt.setSelection(mUsernameRt.getText().toString().length());
      if (mUsernameRt.getText().toString().trim().length() > 0) {
        mDeleteIv.setVisibility(View.VISIBLE);
      } else {
        mDeleteIv.setVisibility(View.GONE);
      }
    }
    mForgetPasswordTv.setOnClickListener(v ->
        startActivityForResult(new Intent(this, ResetPasswordActivity.class), 10001)
    );
    mUsernameRt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon is shown only while the field has text, spaces included.
        if (s.length() > 0) {
          mDeleteIv.setVisibility(View.VISIBLE);
        } else {
          mDeleteIv.setVisibility(View.GONE);
        }
        mayUpdateLoginBtnState();
      }
    });

    mPasswordEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          mDeletePassword.setVisibility(View.VISIBLE);
        } else {
          mDeletePassword.setVisibility(View.GONE);
        }
        mayUpdateLoginBtnState();
      }
    });

    checkboxIv.setOnClickListener(view -> {
      isAgreedAgreement = !isAgreedAgreement;
      checkboxIv.setImageResource(isAgreedAgreement ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox_unchecked);
      mayUpdateLoginBtnState();
    });
  }

  private void mayUpdateLoginBtnState() {
    // Requires a non-blank phone, a non-blank password and the agreement. For example, a password
    // of "   " keeps the button disabled.
    if (TextUtils.isEmpty(mUsernameRt.getText().toString().trim()) || TextUtils.isEmpty(mPasswordEt.getText().toString().trim()) || !isAgreedAgreement) {
      mLoginBtn.setSelected(false);
      mLoginBtn.setEnabled(false);
    } else {
      mLoginBtn.setSelected(true);
      mLoginBtn.setEnabled(true);
    }
  }

  @OnClick({R.id.tv_login_phone, R.id.tv_login_password, R.id.iv_back, R.id.tv_btn_terms_of_service,
      R.id.tv_btn_privacy_policy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_login_phone:
        mUsernameRt.requestFocus();
        KeyBoardUtil.openKeybord(mUsernameRt, this);
        break;
      case R.id.tv_login_password:
        mPasswordEt.requestFocus();
        KeyBoardUtil.openKeybord(mPasswordEt, this);
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_btn_terms_of_service://注册协议
        // Both policy pages are built with FlutterBoost's current activity as the context. "D001"
        // selects the terms of service and "D002" the privacy policy.
        Intent intent1 = new Intent(FlutterBoost.instance().currentActivity(), ServiceClauseActivity.class);
        intent1.putExtra("type", "D001");
        FlutterBoost.instance().currentActivity().startActivity(intent1);
        break;
      case R.id.tv_btn_privacy_policy:// 隐私政策
        Intent intent2 = new Intent(FlutterBoost.instance().currentActivity(), ServiceClauseActivity.class);
        intent2.putExtra("type", "D002");
        startActivity(intent2);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This branch does not check resultCode. Only non-empty extras overwrite the fields, and
    // setting text fires the watchers that refresh the button.
    if (requestCode == 10001) { // 忘记密码页面的返回结果
      if (data != null) {
        String telNum = data.getStringExtra("telNum");
        String pwd = data.getStringExtra("pwd");

        if (!TextUtils.isEmpty(telNum)) {
          mUsernameRt.setText(telNum);
        }
        if (!TextUtils.isEmpty(pwd)) {
          mPasswordEt.setText(pwd);
        }
      }
    } else if (requestCode == 10000 && resultCode == RESULT_OK) {
      if (data != null) {
        String verifyId = data.getStringExtra("verifyId");
        if (mUserPresenter != null) {
          // commit writes synchronously, so the phone is saved before the login request is sent
          // and whatever its outcome.
          SharedPreferences.Editor editor = mSpUserPhone.edit();
          editor.putString(SP_KEY_LOGIN_PHONE, username);
          editor.commit();
          mUserPresenter.doLogin(username, password, verifyId);
        }
      }
    }
  }

  @Override
  public void onLoginFail(final String msg) {
    // Posted to the UI thread so the presenter can report failure from any thread.
    runOnUiThread(() -> ToastUtils.show(msg));
  }

  @Override
  public void onVerifiedDoctorLoginSuccess(LoginBean loginInfo) {
    if (loginInfo == null) return;
    AppStateManager.loggedInVerified(loginInfo);
    // Finishes any running MainActivity before starting a fresh one, so only one remains after
    // login.
    FinishActivityManager.getManager().finishActivity(MainActivity.class);
    mUserPresenter.saveSharePref();
    ToastUtils.show("登录成功");
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  @Override
  public void onNotVerifiedDoctorLoginSuccess(UnVerifiedLoginBean loginInfo) {

  }

  @Override
  public void onStartLoading() {
    showLoading(this, "登录中");
  }

  @Override
  public void onStopLoading() {
    stopLoading();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Hides the keyboard whenever the screen leaves the foreground.
    if (mUsernameRt != null) {
      KeyBoardUtil.closeKeybord(mUsernameRt, this);
    }
  }

  @Override
  public Activity getActivity() {
    return this;
  }

}
