/*
 * Lets a user set a separate settlement password, or switch its verification on or off once one
 * exists. The "source" intent extra picks the mode. Mode 0 shows the setup form with a later link.
 * Mode 1 loads the user's password state from the server into mPasswordBean and shows the matching
 * open or close link. Submitting the form checks the three inputs, encodes the login and
 * settlement passwords with XXTEA and sends both. Toggling asks for the settlement password in a
 * dialog and checks it locally against the loaded hash and key, then sends the salted hash with
 * the new status. Each request is composed with setThread and bindToLifecycle and shows a loading
 * indicator until it ends.
 */
package com.eldaza.futang.doctor.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.safe.Crypt;
import cn.zq.mobile.common.safe.MD5Util;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;
import com.eldaza.futang.doctor.module.settle.MyIncomeActivity;

import io.reactivex.disposables.Disposable;

/**
 * 设置结算密码
 */
public class SettlePasswordActivity extends BchBaseActivity implements View.OnClickListener {

    @BindView(R.id.settle_leave_tv)
    TextView mSettleLeaveTv;
    @BindView(R.id.settle_title_tv)
    TextView mSettleTitleTv;
    @BindView(R.id.settle_password_et)
    EditText mSettlePasswordEt;
    @BindView(R.id.settle_login_et)
    EditText mSettleLoginEt;
    @BindView(R.id.settle_confirm_et)
    EditText mSettleConfirmEt;
    @BindView(R.id.settle_close_tv)
    TextView mSettleCloseTv;
    @BindView(R.id.settle_open_tv)
    TextView mSettleOpenTv;
    @BindView(R.id.settle_submit_btn)
    Button mSettleSubmitBtn;

    /**
     * Password state loaded in mode 1: setUp, verify, the stored hash and its key. It stays null
     * in mode 0, or until the load succeeds, and until then checkPassword always fails.
     */
    private VerifyPasswordBean mPasswordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_password);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void initViews() {
        mSettleSubmitBtn.setOnClickListener(this);
        mSettleLeaveTv.setOnClickListener(this);
        mSettleOpenTv.setOnClickListener(this);
        mSettleCloseTv.setOnClickListener(this);

        // Any value other than 0 or 1 leaves the title and every optional link as the layout
        // defines them.
        int source = getIntent().getIntExtra("source", 0);
        if (source == 0) {
            mSettleTitleTv.setText("设置独立密码");
            mSettleLeaveTv.setVisibility(View.VISIBLE);
        } else if (1 == source) {
            // Without a stored user id the state request is skipped, so mPasswordBean stays null
            // and neither toggle link is made visible here.
            if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                ToastUtils.show("请先登录");
                return;
            }

            RetrofitHelper.getInstance().getService(CommonApiService.class)
                    .verifyPassword(CommonSharePreference.getUserId())
                    .compose(setThread())
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<VerifyPasswordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // The indicator shown here at subscription is stopped in onComplete.
                            showLoading(SettlePasswordActivity.this, "加载中...");
                        }

                        @Override
                        public void onBadServer(BasicResponse<VerifyPasswordBean> t) {
                            super.onBadServer(t);
                            ToastUtils.show(t.getMsg());
                            // onComplete is called directly on the bad-server path, so the loading
                            // indicator is stopped there too.
                            onComplete();
                        }

                        @Override
                        public void onSuccess(BasicResponse<VerifyPasswordBean> t) {
                            mPasswordBean = t.getData();
                            if (mPasswordBean.setUp == 0) {
                                //表示没有设置独立密码
                                mSettleTitleTv.setText("设置独立密码");
                                mSettleLeaveTv.setVisibility(View.VISIBLE);
                            } else {
                                //已经设置独立密码，显示这个独立密码的状态（开启/关闭）
                                mSettleTitleTv.setText("修改独立密码");
                                if (mPasswordBean.verify == 2) {
                                    //关闭，则显示开启按钮
                                    mSettleOpenTv.setVisibility(View.VISIBLE);
                                } else {
                                    //开启，则显示关闭按钮
                                    mSettleCloseTv.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            stopLoading();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settle_leave_tv:
                //以后在说
                startActivity(new Intent(this, MyIncomeActivity.class));
                // Starting the income screen and then finishing replaces this screen rather than
                // leaving it underneath.
                finish();
                break;
            case R.id.settle_open_tv:
                //开启结算密码校验
                showDialog(true);
                break;
            case R.id.settle_close_tv:
                //关闭结算密码校验
                showDialog(false);
                break;
            case R.id.settle_submit_btn:
                //设置结算密码
                String loginPassword = mSettleLoginEt.getText().toString().trim();
                // All three inputs are trimmed, so leading and trailing spaces are neither
                // validated nor sent.
                String settlePassword = mSettlePasswordEt.getText().toString().trim();
                String settleConfirmPassword = mSettleConfirmEt.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty login, empty
                // settlement, empty confirmation, mismatch, then length. For example, "123"
                // entered twice passes the match check but fails on length, while "1234" and
                // "12345" fail on the mismatch first.
                if (TextUtils.isEmpty(loginPassword)) {
                    ToastUtils.show("登录密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(settlePassword)) {
                    ToastUtils.show("结算独立密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(settleConfirmPassword)){
                    ToastUtils.show("确认结算独立登录密码不能为空");
                    return;
                }
                if (!settlePassword.equals(settleConfirmPassword)) {
                    ToastUtils.show("两次输入的结算密码不一致");
                    return;
                }
                if (settleConfirmPassword.length() < 4 || settlePassword.length() < 4) {
                    ToastUtils.show("独立密码不能小于4位");
                    return;
                }

                // Both passwords go through the same XXTEA encoding with the same key string. The
                // confirmation is not sent, since it already equals the settlement password.
                String newPassword = Crypt.xxteaEncode(loginPassword, "XXTEA_KEY_PLACEHOLDER");
                String newPasswords = Crypt.xxteaEncode(settlePassword, "XXTEA_KEY_PLACEHOLDER");
                RetrofitHelper.getInstance()
                        .getService(CommonApiService.class)
                        .settlePassword(CommonSharePreference.getUserId(), newPassword, newPasswords)
                        .compose(setThread())
                        .compose(bindToLifecycle())
                        .subscribe(new DefaultRxObserver<BasicResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                showLoading(SettlePasswordActivity.this, "修改中...");
                            }

                            @Override
                            public void onBadServer(BasicResponse t) {
                                super.onBadServer(t);
                                // On a server-reported failure, onComplete stops the indicator
                                // before the message is shown.
                                onComplete();
                                ToastUtils.show(t.getMsg());
                            }

                            @Override
                            public void onSuccess(BasicResponse t) {
                                ToastUtils.show("操作成功");
                                // Success finishes the screen, so the open and close links are not
                                // updated on this path.
                                finish();
                            }

                            @Override
                            public void onComplete() {
                                stopLoading();
                            }
                        });
                break;
        }
    }

    /**
     * 显示开关结算密码的弹窗
     *
     * @param isOpen 是否开启验证：true : 开启   false : 关闭
     */
    public void showDialog(boolean isOpen) {
        //1 : 开启    2 : 关闭

        String text;
        // Status sent to the server: 1 turns verification on, 2 turns it off. The listener below
        // captures it, so it must be assigned exactly once to stay effectively final.
        int status;

        if (isOpen) {
            status = 1;
            text = "开启结算密码校验，请输入结算密码";
        } else {
            status = 2;
            text = "关闭结算密码校验，请输入结算密码";
        }
        // The input view is fetched before the builder calls so its input type can be set now and
        // its text read when the positive button is pressed.
        final BchMaterialDialog inputDialog = BchMaterialDialog.getInstance().create(this);
        final EditText inputView = inputDialog.getInputView();
        inputView.setInputType(0x12);
        inputDialog.content(text)
                .input()
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        String settlePassword = inputView.getText().toString().trim();
                        // The password is checked locally first, so a wrong entry never reaches
                        // the server. If mPasswordBean is null, the check always fails.
                        if (!checkPassword(settlePassword)) {
                            ToastUtils.show("密码错误");
                        } else {
                            // This branch runs only after checkPassword returned true, which needs
                            // mPasswordBean to be non-null. The same salted hash that was compared
                            // is sent; for example, password "1234" with key k sends the MD5 of
                            // "1234k".
                            String md5Password = MD5Util.getMd5(settlePassword + mPasswordBean.key);
                            RetrofitHelper.getInstance()
                                    .getService(CommonApiService.class)
                                    .changeSettlePwdStatus(CommonSharePreference.getUserId(), md5Password, String.valueOf(status))
                                    .compose(bindToLifecycle())
                                    .compose(setThread())
                                    .subscribe(new DefaultRxObserver<BasicResponse>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            super.onSubscribe(d);
                                            showLoading(SettlePasswordActivity.this, "加载中...");
                                        }

                                        @Override
                                        public void onSuccess(BasicResponse t) {
                                            ToastUtils.show("操作成功");
                                            // After a change, only the link for the opposite
                                            // action stays visible, so the next tap toggles back.
                                            if (status == 1) {
                                                //之前是关闭状态，现在开启
                                                mSettleCloseTv.setVisibility(View.VISIBLE);
                                                mSettleOpenTv.setVisibility(View.GONE);
                                            } else {
                                                //之前开启状态，现在关闭
                                                mSettleOpenTv.setVisibility(View.VISIBLE);
                                                mSettleCloseTv.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onBadServer(BasicResponse t) {
                                            super.onBadServer(t);
                                            // As with the other requests, onComplete is called so
                                            // the indicator stops on a server-reported failure.
                                            onComplete();
                                            ToastUtils.show(t.getMsg());
                                        }

                                        @Override
                                        public void onComplete() {
                                            stopLoading();
                                        }

                                    });
                        }
                    }
                });

        inputDialog.show();
    }

    /**
     * 验证密码是否正确
     */
    private boolean checkPassword(String password) {
        // Null when the state was never loaded, as in mode 0 or after a failed load, so no
        // password can pass.
        if (null == mPasswordBean) {
            return false;
        }
        // The stored value is the MD5 of the password followed by the key. The result is exact
        // string equality between mPasswordBean.password and that hash.
        String md5Password = MD5Util.getMd5(password + mPasswordBean.key);
        boolean pass = mPasswordBean.password.equals(md5Password);
        return pass;
    }
}
