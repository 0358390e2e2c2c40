/*
 * Gates the income screen behind a settlement password. The expected hash and a key arrive in a
 * VerifyPasswordBean intent extra. Once the PasswordView reports a complete entry, the entry is
 * joined with that key, hashed with MD5 and compared with the stored value. A match opens
 * MyIncomeActivity and closes this screen; a mismatch shows a toast and clears the entry.
 */
package com.eldaza.futang.doctor.module.settle;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.otherutil.KeyBoardUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.safe.MD5Util;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.PasswordView;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;

public class VerifySettlePasswordActivity extends BchBaseActivity {
    private static final String TAG = "VerifyActivity";
    private VerifyPasswordBean mPasswordBean;

    @BindView(R.id.verify_title_view)
    CommonTitleView mTitleView;

    @BindView(R.id.verify_password_view)
    PasswordView mPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_settle_password);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void initViews() {
        //获取传递过来的数据
        mPasswordBean = (VerifyPasswordBean) getIntent().getSerializableExtra("VerifyPasswordBean");

        // The bean read from the Intent above may be null; that case is handled only when
        // checkPassword runs, not here.
        mPasswordView.setCursorEnable(false);
        mPasswordView.setMode(PasswordView.Mode.UNDERLINE);
        mPasswordView.setBorderColor(getResources().getColor(R.color.color_normal_text_black));
        mPasswordView.setBorderWidth(1);
        mPasswordView.setCursorColor(getResources().getColor(R.color.colorAccent));

        mPasswordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {
                String password = mPasswordView.getPassword();
                checkPassword(password);
            }

            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
                // Pressing enter before the entry is complete only shows a length reminder; a
                // complete entry is checked through passwordComplete.
                if (!isComplete) {
                    ToastUtils.show("请输入正确长度的结算密码");
                }
            }

        });

    }

    private void checkPassword(String password) {
        if (mPasswordBean == null) {
            ToastUtils.show("校验异常");
            KeyBoardUtil.closeKeyBoard(this);
            finish();
            return;
        }
        // For example, an entry 1234 with key ab is hashed as the string 1234ab, and the result
        // must equal mPasswordBean.password exactly, case included.
        String fullKey = password + mPasswordBean.key;
        String md5String = MD5Util.getMd5(fullKey);
        if (mPasswordBean.password.equals(md5String)) {
            startActivity(new Intent(this, MyIncomeActivity.class));
            // finish removes this screen, so going back from the income screen does not return
            // here.
            finish();
        } else {
            ToastUtils.show("结算密码错误，请重新输入");
            mPasswordView.clear(true, 5, 1000);
        }

    }

}
