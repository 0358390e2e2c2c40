/*
 * SMS-code login screen for doctors. Sending a code goes through the SMS presenter's
 * verifyDoctorPhone, then the slider screen in onPhoneVerificationResult, then sendLoginSms in
 * onActivityResult once a verifyId comes back. onLoginSmsSendSuccess stores isVerifiedDoctor. The
 * login click uses that flag to choose smsLoginVerified or smsLogin, and the two success callbacks
 * send the user to the native MainActivity or the Flutter home. The login button is enabled only
 * while both fields hold text and the agreement box is ticked.
 */
package com.eldaza.futang.doctor.module.user;

import android.app.Activity;
import android.content.Intent;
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
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.flutter.FlutterRouteUtils;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.mine.ServiceClauseActivity;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.user.entity.LoginBean;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
import com.eldaza.futang.doctor.module.user.presenter.ASMSPresenter;
import com.eldaza.futang.doctor.module.user.presenter.AUserPresenter;
import com.eldaza.futang.doctor.module.user.presenter.SMSPresenterImpl;
import com.eldaza.futang.doctor.module.user.presenter.UserPresenterImpl;
import com.eldaza.futang.doctor.module.user.view.ILoginView;
import com.eldaza.futang.doctor.module.user.view.ISMSView;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.eldaza.futang.doctor.utils.AppStateManager;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明: 登录界面
 */
public class VerificationCodeLoginActivity extends BchBaseActivity implements ILoginView, ISMSView {


  /**
   * Request code for the slider verification screen, matched again in onActivityResult.
   */
  private static final int REQ_CODE_SLIDER_VERIFY = 1300;
  @BindView(R.id.ver_username_et)
  EditText verUserPhoneEt;
  @BindView(R.id.delete_username)
  ImageView deleteUserName;
  @BindView(R.id.ver_send_code_tv)
  TextView mSendCodeTv;
  @BindView(R.id.ver_code_et)
  EditText verCodeEt;
  @BindView(R.id.delete_code)
  ImageView deleteCode;
  @BindView(R.id.login_btn)
  Button mLoginBtn;
  @BindView(R.id.version_num_tv)
  TextView mVersionNumTv;
  @BindView(R.id.iv_checkbox)
  ImageView checkboxIv;


  /**
   * Runs the login requests and answers through the ILoginView callbacks below.
   */
  private AUserPresenter mUserPresenter;
  /**
   * Runs the phone check and SMS sending and answers through the ISMSView callbacks, including
   * countdown ticks.
   */
  private ASMSPresenter mSMSPresenter;

  /**
   * Null until a login SMS has been sent on this screen, and the login click refuses to proceed
   * while it is null. A later send overwrites it.
   */
  private Boolean isVerifiedDoctor = null;

  /**
   * Flipped by the checkbox; while false the login button stays disabled.
   */
  private boolean isAgreedAgreement = false;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_verification_code);
    // Binding must come before initViews, which reads the bound fields.
    ButterKnife.bind(this);

    mUserPresenter = new UserPresenterImpl();
    mUserPresenter.attach(this);
    mUserPresenter.onCreate(null);
    mUserPresenter.checkAndInitIntent(getIntent());


    mSMSPresenter = new SMSPresenterImpl();
    mSMSPresenter.attach(this);
    mSMSPresenter.onCreate(null);

    // 登录的时候，所有小角标都要清零
    AppShortCutUtil.getInstance().clearAllNotificationCount(this);
    FinishActivityManager.getManager().retainActivity(VerificationCodeLoginActivity.class);

    initViews();
    // Every time this screen is created, shared preference storage is cleared and the app state is
    // set to logged out.
    CommonSharePreference.clear();
    AppStateManager.loggedOut();
  }

  @Override
  public void initViews() {
    // Starts disabled; only mayUpdateLoginBtnState turns it on.
    mLoginBtn.setSelected(false);
    mLoginBtn.setEnabled(false);

    mVersionNumTv.setText("v" + AppInfoUtil.getAppVersion(this));

    // Prefills the phone saved under "login_phone" in the "user_phone" store and puts the cursor
    // at its end. The clear icon follows the trimmed length, so a saved value of only spaces
    // leaves it hidden.
    String loginPhone = SPUtils.getInstance("user_phone").getString("login_phone");
    if (!TextUtils.isEmpty(loginPhone)) {
      verUserPhoneEt.setText(loginPhone);
      verUserPhoneEt.setSelection(verUserPhoneEt.getText().toString().length());
      if (verUserPhoneEt.getText().toString().trim().length() > 0) {
        deleteUserName.setVisibility(View.VISIBLE);
      } else {
        deleteUserName.setVisibility(View.GONE);
      }
    }

    // Added after the prefill, so the prefill does not trigger it. Each edit shows the clear icon
    // on the raw length (spaces count) and re-checks the button.
    verUserPhoneEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          deleteUserName.setVisibility(View.VISIBLE);
        } else {
          deleteUserName.setVisibility(View.GONE);
        }
        mayUpdateLoginBtnState();
      }
    });

    // Same rule for the code field: the clear icon follows the raw length and each edit re-checks
    // the button.
    verCodeEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          deleteCode.setVisibility(View.VISIBLE);
        } else {
          deleteCode.setVisibility(View.GONE);
        }
        mayUpdateLoginBtnState();
      }
    });
    // Each tap flips the agreement flag, swaps the icon and re-checks the button.
    checkboxIv.setOnClickListener(view -> {
      isAgreedAgreement = !isAgreedAgreement;
      checkboxIv.setImageResource(isAgreedAgreement ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox_unchecked);
      mayUpdateLoginBtnState();
    });
  }

  /**
   * Requires nonempty trimmed phone and code plus agreement. For example, phone "13800138000" with
   * an empty code keeps the button disabled. Exact lengths are checked only on click.
   */
  private void mayUpdateLoginBtnState() {
    if (!TextUtils.isEmpty(verUserPhoneEt.getText().toString().trim())
      && !TextUtils.isEmpty(verCodeEt.getText().toString().trim())
      && isAgreedAgreement) {
      mLoginBtn.setSelected(true);
      mLoginBtn.setEnabled(true);
    } else {
      mLoginBtn.setSelected(false);
      mLoginBtn.setEnabled(false);
    }
  }

  /**
   * One handler for eight ids; the binding class routes every listed click here.
   */
  @OnClick({R.id.delete_code, R.id.delete_username, R.id.login_btn, R.id.ver_send_code_tv,
    R.id.tv_pass_login, R.id.tv_register, R.id.tv_btn_terms_of_service, R.id.tv_btn_privacy_policy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.delete_code:
        verCodeEt.setText("");
        break;
      case R.id.delete_username:
        verUserPhoneEt.setText("");
        break;
      case R.id.login_btn:
        String mobile = verUserPhoneEt.getText().toString().trim();
        String verCode = verCodeEt.getText().toString().trim();
        // Only the length is checked, not the digits. A 10-character entry such as "1380013800" is
        // rejected, and any 11 characters pass.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
          ToastUtils.show("请输入正确的手机号");
          return;
        }
        // The checks run in this order: phone first, then a login SMS must have been sent, then
        // the code must be exactly 6 characters.
        if (isVerifiedDoctor == null) {
          ToastUtils.show("请先获取验证码");
          return;
        }
        if (TextUtils.isEmpty(verCode) || verCode.length() != 6) {
          ToastUtils.show("请输入正确的验证码");
          return;
        }
        // isVerifiedDoctor is non-null here because the null case returned above.
        if (isVerifiedDoctor) {
          mUserPresenter.smsLoginVerified(verUserPhoneEt.getText().toString().trim(), verCodeEt.getText().toString().trim());
        } else {
          mUserPresenter.smsLogin(verUserPhoneEt.getText().toString().trim(), verCodeEt.getText().toString().trim());
        }
        break;
      case R.id.ver_send_code_tv:
        String mobileInvite = verUserPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobileInvite) || mobileInvite.length() != 11) {
          ToastUtils.show("请输入正确的手机号");
          return;
        }
        // This does not send the SMS. It hides the keyboard and asks for the phone check; the SMS
        // goes out only after slider verification returns a verifyId.
        KeyboardUtils.hideSoftInput(this);
        mSMSPresenter.verifyDoctorPhone(verUserPhoneEt.getText().toString().trim());
        break;
      case R.id.tv_pass_login:
        ActivityJumpUtils.openLoginActivity(this);
        break;
      case R.id.tv_register:
        // Opens the Flutter page named flutter_register through FlutterBoost.
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("flutter_register").build());
        break;
      case R.id.tv_btn_terms_of_service:
        // Both clause buttons open ServiceClauseActivity, each with its own "type" extra.
        Intent termsActivity = new Intent(FlutterBoost.instance().currentActivity(), ServiceClauseActivity.class);
        termsActivity.putExtra("type", "D001");
        FlutterBoost.instance().currentActivity().startActivity(termsActivity);
        break;
      case R.id.tv_btn_privacy_policy:
        Intent policyActivity = new Intent(FlutterBoost.instance().currentActivity(), ServiceClauseActivity.class);
        policyActivity.putExtra("type", "D002");
        startActivity(policyActivity);
        break;
    }
  }


  @Override
  public void onPhoneVerificationResult(boolean result) {
    if (result) {
      Intent intent = new Intent(this, BehaviorCodeShowDialogActivity.class);
      intent.putExtra("phone", verUserPhoneEt.getText().toString().trim());
      startActivityForResult(intent, REQ_CODE_SLIDER_VERIFY);
    }
    mSendCodeTv.setClickable(true);
  }

  @Override
  public void onSendFail() {
    mSendCodeTv.setTextColor(getResources().getColor(R.color.surver_new_color));
    mSendCodeTv.setClickable(true);
    mSendCodeTv.setText("获取验证码");
  }

  @Override
  public void onTimeRunning(int time) {
    if (time > 0) {
      mSendCodeTv.setTextColor(getResources().getColor(R.color.color_cAAAAAA));
      mSendCodeTv.setClickable(false);
      mSendCodeTv.setText("已发送(" + time + ")");
    } else {
      mSendCodeTv.setTextColor(getResources().getColor(R.color.surver_new_color));
      mSendCodeTv.setClickable(true);
      mSendCodeTv.setText("发送验证码");
    }
  }


  @Override
  public void onSendStart() {
    mSendCodeTv.setTextColor(getResources().getColor(R.color.surver_new_color));
    mSendCodeTv.setClickable(false);
  }

  @Override
  public void onLoginSmsSendSuccess(boolean isVerifiedDoctor) {
    this.isVerifiedDoctor = isVerifiedDoctor;
  }

  @Override
  public void onVerifiedDoctorLoginSuccess(LoginBean loginInfo) {
    // Verified doctors record their login and go to the native home.
    AppStateManager.loggedInVerified(loginInfo);
    jumpToNativeHome();
  }

  @Override
  public void onNotVerifiedDoctorLoginSuccess(UnVerifiedLoginBean loginInfo) {
    // Unverified doctors record their login and reset the root page to the Flutter home, with the
    // login data map passed under "loginInfo".
    AppStateManager.loggedIn(loginInfo);
    HashMap<String, Object> params = new HashMap<>();
    params.put("loginInfo", loginInfo.toMap());
    FlutterRouteUtils.resetRootPageToFlutterHome(params);
  }

  @Override
  public void onSendSuccess() {
  }


  @Override
  public void onLoginFail(final String msg) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ToastUtils.show(msg);
      }
    });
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
  public void onBackPressed() {
    if (verUserPhoneEt != null) {
      KeyBoardUtil.closeKeybord(verUserPhoneEt, this);
    }
    finish();
  }

  /**
   * 跳转首页
   */
  private void jumpToNativeHome() {
    // Asks FinishActivityManager to finish MainActivity before saving preferences and starting a
    // new MainActivity. This screen then finishes, so back does not return to login.
    FinishActivityManager.getManager().finishActivity(MainActivity.class);
    mUserPresenter.saveSharePref();
    ToastUtils.show("登录成功");
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK with a non-empty verifyId sends the login SMS. Missing data or an empty id
    // returns silently. The phone is read again from the field at this point.
    if (requestCode == REQ_CODE_SLIDER_VERIFY && resultCode == RESULT_OK) {
      if (data == null) return;
      String verifyId = data.getStringExtra("verifyId");
      if (verifyId == null || TextUtils.isEmpty(verifyId)) return;
      if (mUserPresenter == null) return;
      mSMSPresenter.sendLoginSms(verUserPhoneEt.getText().toString().trim(), verifyId);
    }
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
