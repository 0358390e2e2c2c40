/*
 * Runs a password reset screen where the user enters a phone number, gets an SMS code and types a
 * new password twice before submitting. Tapping the send-code label opens
 * BehaviorCodeShowDialogActivity with the phone number. The verifyId it returns is passed,
 * together with the phone, to the SMS presenter. Four text watchers enable the submit button only
 * while all four fields are non-empty, and the click handler runs stricter checks before passing
 * phone, code and password to the reset presenter. The user type in mType decides whether the
 * phone field is locked to the stored login id, and what a successful reset does: type 1 logs out
 * to the login screen, any other type returns phone and password to the caller.
 */
package com.eldaza.futang.doctor.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.otherutil.KeyBoardUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.blankj.utilcode.util.SPUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.user.presenter.AResetPwdPresenter;
import com.eldaza.futang.doctor.module.user.presenter.ASMSPresenter;
import com.eldaza.futang.doctor.module.user.presenter.ResetPwdPresenterImpl;
import com.eldaza.futang.doctor.module.user.presenter.SMSPresenterImpl;
import com.eldaza.futang.doctor.module.user.view.IResetPwdView;
import com.eldaza.futang.doctor.module.user.view.ISMSView;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.VerifyUtils;

import io.rong.imkit.RongIM;

/**
 * 重置密码
 */

public class ResetPasswordActivity extends BchBaseActivity implements ISMSView, IResetPwdView {

    @BindView(R.id.reset_pwd_title_view)
    CommonTitleView mResetPwdTitleView;
    @BindView(R.id.username_et)
    EditText mUsernameEt;
    @BindView(R.id.delete_username)
    ImageView mDeleteUsername;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.delete_code)
    ImageView mDeleteCode;
    @BindView(R.id.new_pwd_et)
    EditText mNewPwdEt;
    @BindView(R.id.delete_password)
    ImageView mDeletePassword;
    @BindView(R.id.confirm_pwd_et)
    EditText mConfirmPwdEt;
    @BindView(R.id.delete_confirm_password)
    ImageView mDeleteConfirmPassword;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.checkBox_text)
    AutoCompleteTextView checkBoxText;
    @BindView(R.id.checkbox_rq)
    LinearLayout checkboxRq;
    /**
     * Handles sending the SMS code; it is attached with this activity as its view, and its results
     * come back through the onSend* and onTimeRunning callbacks below.
     */
    private ASMSPresenter mSMSPresenter;
    private AResetPwdPresenter mResetPwdPresenter;
    /**
     * Stays 0 until onUserType sets it; only the value 1 changes behaviour here, locking the phone
     * field and choosing the logout path after a reset.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Submit starts off because every field starts empty; after this, only the four text
        // watchers switch it on or off.
        mSubmitBtn.setSelected(false);
        mSubmitBtn.setEnabled(false);

        mResetPwdTitleView.setDefaultBackListener(this);
        // Each presenter is attached to this activity first and then given onCreate with no saved
        // state, so it already holds its view before any call that might report back.
        mSMSPresenter = new SMSPresenterImpl();
        mSMSPresenter.attach(this);
        mSMSPresenter.onCreate(null);

        mResetPwdPresenter = new ResetPwdPresenterImpl();
        mResetPwdPresenter.attach(this);
        mResetPwdPresenter.onCreate(null);

        // Called after the reset presenter is attached, so the presenter can already reach this
        // view while it reads the launching intent.
        mResetPwdPresenter.checkAndInitIntent(getIntent());

        // Fills in the phone number saved under "login_phone" in the "user_phone" preferences.
        // Setting it fires the username watcher, so the clear icon appears if the number is
        // non-empty. If onUserType later receives 1, this value is replaced by the stored login
        // id.
        String phoneStr = SPUtils.getInstance("user_phone").getString("login_phone");
        mUsernameEt.setText(phoneStr);

        // Goes on only when verifyPhone passes. Request code 10000 is what onActivityResult
        // matches, and the trimmed phone number is passed as the "phone" extra.
        mSendCodeTv.setOnClickListener(v -> {
            if (verifyPhone()){
                Intent intent1 = new Intent(this, BehaviorCodeShowDialogActivity.class);
                intent1.putExtra("phone", mUsernameEt.getText().toString().trim());
                startActivityForResult(intent1, 10000);
            }
        });
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and the first failure shows its message and stops
                // the submit. Every value is trimmed first, so a code typed as " 123456 " passes
                // the length checks. A code "12345" fails the under-six check, and "1234567" fails
                // the over-six check.
                String telNum = mUsernameEt.getText().toString().trim();
                String code = mCodeEt.getText().toString().trim();
                String newPwd = mNewPwdEt.getText().toString().trim();
                String confirmPwd = mConfirmPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(telNum)) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (!VerifyUtils.isMobileNum(telNum)) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                if (code.length() < 6) {
                    ToastUtils.show("请输入6位验证码");
                    return;
                }
                if (code.length() > 6) {
                    ToastUtils.show("请输入6位验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.show("新密码不能为空");
                    return;
                }
                // A password that fails the complexity check gets an error dialog instead of a
                // toast; the rule itself lives in VerifyUtils.checkPasswordComplex.
                if (!VerifyUtils.checkPasswordComplex(newPwd)){
                    DoctorDialogUtils.showErrorDialog(ResetPasswordActivity.this, "请设置6-20位密码，至少包含数字、字母、特殊符号中的两种");
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.show("确认密码不能为空");
                    return;
                }
                // Both passwords are compared after trimming, so "abc123 " and "abc123" count as
                // equal.
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.show("两次输入的密码不一致");
                    return;
                }
                // Stops repeat taps while the request is running. Clickable is separate from the
                // enabled state the watchers change, so typing does not undo this; only
                // onResetFail sets it back.
                mSubmitBtn.setClickable(false);
                mResetPwdPresenter.doReset(telNum, code, newPwd);
            }
        });
        mUsernameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw length, but the enable check below uses trimmed
                // text. So a lone space shows the icon yet still counts as an empty field.
                if (s.length() > 0) {
                    mDeleteUsername.setVisibility(View.VISIBLE);
                } else {
                    mDeleteUsername.setVisibility(View.GONE);
                }

                String telNum = mUsernameEt.getText().toString().trim();
                String code = mCodeEt.getText().toString().trim();
                String newPwd = mNewPwdEt.getText().toString().trim();
                String confirmPwd = mConfirmPwdEt.getText().toString().trim();
                // The submit button is enabled and selected only when all four trimmed fields are
                // non-empty. The same test is repeated in all four watchers, so a change to it
                // must be made in each.
                if (!TextUtils.isEmpty(telNum)
                        && !TextUtils.isEmpty(code)
                        && !TextUtils.isEmpty(newPwd)
                        && !TextUtils.isEmpty(confirmPwd)){
                    mSubmitBtn.setSelected(true);
                    mSubmitBtn.setEnabled(true);
                }else {
                    mSubmitBtn.setSelected(false);
                    mSubmitBtn.setEnabled(false);
                }
            }
        });
        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows or hides the clear icon for the code field, then repeats the all-fields
                // check.
                if (s.length() > 0) {
                    mDeleteCode.setVisibility(View.VISIBLE);
                } else {
                    mDeleteCode.setVisibility(View.GONE);
                }
                String telNum = mUsernameEt.getText().toString().trim();
                String code = mCodeEt.getText().toString().trim();
                String newPwd = mNewPwdEt.getText().toString().trim();
                String confirmPwd = mConfirmPwdEt.getText().toString().trim();
                if (!TextUtils.isEmpty(telNum)
                        && !TextUtils.isEmpty(code)
                        && !TextUtils.isEmpty(newPwd)
                        && !TextUtils.isEmpty(confirmPwd)){
                    mSubmitBtn.setSelected(true);
                    mSubmitBtn.setEnabled(true);
                }else {
                    mSubmitBtn.setSelected(false);
                    mSubmitBtn.setEnabled(false);
                }
            }
        });
        mNewPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows or hides the clear icon for the new password, then repeats the all-fields
                // check.
                if (s.length() > 0) {
                    mDeletePassword.setVisibility(View.VISIBLE);
                } else {
                    mDeletePassword.setVisibility(View.GONE);
                }
                String telNum = mUsernameEt.getText().toString().trim();
                String code = mCodeEt.getText().toString().trim();
                String newPwd = mNewPwdEt.getText().toString().trim();
                String confirmPwd = mConfirmPwdEt.getText().toString().trim();
                if (!TextUtils.isEmpty(telNum)
                        && !TextUtils.isEmpty(code)
                        && !TextUtils.isEmpty(newPwd)
                        && !TextUtils.isEmpty(confirmPwd)){
                    mSubmitBtn.setSelected(true);
                    mSubmitBtn.setEnabled(true);
                }else {
                    mSubmitBtn.setSelected(false);
                    mSubmitBtn.setEnabled(false);
                }
            }
        });
        mConfirmPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows or hides the clear icon for the confirmation, then repeats the all-fields
                // check.
                if (s.length() > 0) {
                    mDeleteConfirmPassword.setVisibility(View.VISIBLE);
                } else {
                    mDeleteConfirmPassword.setVisibility(View.GONE);
                }
                String telNum = mUsernameEt.getText().toString().trim();
                String code = mCodeEt.getText().toString().trim();
                String newPwd = mNewPwdEt.getText().toString().trim();
                String confirmPwd = mConfirmPwdEt.getText().toString().trim();
                if (!TextUtils.isEmpty(telNum)
                        && !TextUtils.isEmpty(code)
                        && !TextUtils.isEmpty(newPwd)
                        && !TextUtils.isEmpty(confirmPwd)){
                    mSubmitBtn.setSelected(true);
                    mSubmitBtn.setEnabled(true);
                }else {
                    mSubmitBtn.setSelected(false);
                    mSubmitBtn.setEnabled(false);
                }
            }
        });

        // Replaces the title view's default back action so the keyboard is closed, with the phone
        // field as its anchor, before the screen finishes.
        mResetPwdTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUsernameEt != null) {
                    KeyBoardUtil.closeKeybord(mUsernameEt, ResetPasswordActivity.this);
                }
                finish();
            }
        });
    }

    /**
     * Checks the phone text without trimming, unlike the submit handler. On failure it shows a
     * toast, moves focus to the phone field and returns false.
     */
    boolean verifyPhone(){
        View focusView = null;
        if (!VerifyUtils.isMobileNum(mUsernameEt.getText().toString())) {
            ToastUtils.show("请填写正确的手机号");
            focusView = mUsernameEt;
            focusView.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the result of the verification dialog with request code 10000, and only
        // when it returns RESULT_OK with data. The phone is read again at this point, so an edit
        // made while the dialog was open is what gets sent. The verifyId is null if the dialog set
        // no such extra.
        if (requestCode == 10000){
            if (resultCode == RESULT_OK && data != null) {
                String verifyId = data.getStringExtra("verifyId");
                String phone = mUsernameEt.getText().toString().trim();
                mSMSPresenter.sendSms(phone, verifyId);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return ResetPasswordActivity.this;
    }

    @Override
    public void onSendStart() {
        //发送开始
        mSendCodeTv.setTextColor(getResources().getColor(R.color.surver_new_color));
        // The label cannot be tapped while a send is in progress.
        mSendCodeTv.setClickable(false);
    }

    @Override
    public void onSendSuccess() {
        //发送成功
        mSendCodeTv.setTextColor(getResources().getColor(R.color.color_cAAAAAA));
        // After a successful send the label stays unclickable and greyed; onTimeRunning or
        // onSendFail make it usable again.
        mSendCodeTv.setClickable(false);
        mSendCodeTv.setText("验证码已发送");
    }

    @Override
    public void onSendFail() {
        //发送失败
        mSendCodeTv.setTextColor(getResources().getColor(R.color.surver_new_color));
        // A failed send makes the label clickable again so the user can retry.
        mSendCodeTv.setClickable(true);
        mSendCodeTv.setText("获取验证码");
    }

    @Override
    public void onTimeRunning(int time) {
        //计时中
        if (time > 0) {
            // While time is positive the label shows the seconds left, for example 45 shows
            // "已发送(45)". At 0 or below the label turns clickable and reads "发送验证码" again.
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
    public void onResetSuccess() {
        ToastUtils.show("重置密码成功");
        // For type 1 the shared preferences are cleared and the Rong IM session is logged out.
        // Then LoginActivity starts with NEW_TASK and CLEAR_TASK, which removes this activity
        // along with the rest of the task.
        if (1 == mType) {
            CommonSharePreference.clear();
            RongIM.getInstance().logout();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // For any other type, the caller receives result code 10001 with the trimmed phone and
            // new password, and this screen closes.
            Intent intent = new Intent();
            intent.putExtra("telNum", mUsernameEt.getText().toString().trim());
            intent.putExtra("pwd", mNewPwdEt.getText().toString().trim());
            setResult(10001, intent);
            finish();
        }
    }

    @Override
    public void onResetFail(String err) {
        //error
        DoctorDialogUtils.showErrorDialog(this, err);
        // Makes submit clickable again so the user can retry after reading the error.
        mSubmitBtn.setClickable(true);
    }

    @Override
    public void onUserType(int type) {
        //用户类型
        this.mType = type;
        // Type 1 shows the stored "login_id", or "" if none is stored, and disables the phone
        // field so it cannot be edited. The title is set for every type.
        if (1 == mType) {
            mUsernameEt.setText(CommonSharePreference.get("login_id", ""));
            mUsernameEt.setEnabled(false);
        }
        mResetPwdTitleView.mMiddleTextTv.setText("重置密码");
    }

    @OnClick({R.id.delete_code, R.id.delete_username, R.id.delete_password, R.id.delete_confirm_password, R.id.tv_reset_code, R.id.tv_reset_password, R.id.tv_reset_again_password})
    public void onViewClicked(View view) {
        // The four clear icons empty their fields, and setting the text fires each field's
        // watcher. The three label taps focus the field they name and open the keyboard for it.
        switch (view.getId()) {
            case R.id.delete_code:
                mCodeEt.setText("");
                break;
            case R.id.delete_username:
                mUsernameEt.setText("");
                break;
            case R.id.delete_password:
                mNewPwdEt.setText("");
                break;
            case R.id.delete_confirm_password:
                mConfirmPwdEt.setText("");
                break;
            case R.id.tv_reset_code:
                mCodeEt.requestFocus();
                KeyBoardUtil.openKeybord(mCodeEt, ResetPasswordActivity.this);
                break;
            case R.id.tv_reset_password:
                mNewPwdEt.requestFocus();
                KeyBoardUtil.openKeybord(mNewPwdEt, ResetPasswordActivity.this);
                break;
            case R.id.tv_reset_again_password:
                mConfirmPwdEt.requestFocus();
                KeyBoardUtil.openKeybord(mConfirmPwdEt, ResetPasswordActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the keyboard when the screen is no longer visible; the phone field serves as the
        // anchor for the call.
        if (mUsernameEt != null) {
            KeyBoardUtil.closeKeybord(mUsernameEt, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the keyboard after the default back handling, using the same phone-field anchor.
        super.onBackPressed();
        if (mUsernameEt != null) {
            KeyBoardUtil.closeKeybord(mUsernameEt, this);
        }
        finish();
    }

    /**
     * Does nothing on this screen; only the code-sending callbacks above are used here.
     */
    @Override
    public void onLoginSmsSendSuccess(boolean isMaster) {
    }

    /**
     * Left empty; phone verification results are not used on this screen.
     */
    @Override
    public void onPhoneVerificationResult(boolean result) {
    }

    @Override
    public void onStartLoading() {
        // Shows the base activity's loading indicator; onStopLoading hides it.
        showLoading(this, "加载中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }
}
