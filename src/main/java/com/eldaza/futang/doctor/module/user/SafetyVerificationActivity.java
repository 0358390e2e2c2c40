/*
 * Shows an image verification code fetched for a phone number, lets the user type it, and returns
 * the key and typed code to the caller once the server accepts them. The phone number arrives as
 * the "Phone" intent extra. A presenter attached in onCreate requests an image on every resume and
 * on the change-code link. It then calls back into this view with the image, a check failure or a
 * check success. imageCodeKey links the latest image to the later check: it is replaced with each
 * new image and sent along with the typed code.
 */
package com.eldaza.futang.doctor.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.user.entity.LoginImageCodeBean;
import com.eldaza.futang.doctor.module.user.presenter.ASignUpFtPresenter;
import com.eldaza.futang.doctor.module.user.presenter.SignUpFtPresentImpl;
import com.eldaza.futang.doctor.module.user.view.ISignUpFtView;

public class SafetyVerificationActivity extends BchBaseActivity implements ISignUpFtView {
    @BindView(R.id.image_safety_code)
    ImageView imageSafetyCode;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.tv_change_code)
    TextView tvChangeCode;
    @BindView(R.id.et_safety_code)
    EditText etSafetyCode;

    /**
     * Presenter that performs the image and check requests and reports back through the
     * ISignUpFtView methods of this activity.
     */
    ASignUpFtPresenter mASignUpFtPresenter;
    /**
     * Key of the image currently shown. It stays empty until the first image arrives, and a check
     * sent before that carries the empty key.
     */
    String imageCodeKey = "";
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_verification);
        ButterKnife.bind(this);
        // May be null if the caller left out the extra. It is passed unchanged to every image
        // request.
        phone = getIntent().getStringExtra("Phone");
        initView();
        initEditListener();
    }

    private void initView() {
        mASignUpFtPresenter = new SignUpFtPresentImpl();
        // Attached to this activity so its callbacks reach the methods below; onCreate receives no
        // saved state.
        mASignUpFtPresenter.attach(this);
        mASignUpFtPresenter.onCreate(null);
    }

    void initEditListener() {
        etSafetyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, including programmatic ones, so the button state
                // follows the current text.
                changeBtn();
            }
        });

    }

    /**
     * Enables the complete button only when a code has been entered.
     */
    void changeBtn() {
        // Whitespace-only input counts as empty, so "  " leaves the button unselected and not
        // clickable.
        String safetyCode = etSafetyCode.getText().toString().trim();
        if (!TextUtils.isEmpty(safetyCode)) {
            btnComplete.setSelected(true);
            btnComplete.setClickable(true);
        } else {
            btnComplete.setSelected(false);
            btnComplete.setClickable(false);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mASignUpFtPresenter) {
            // Requesting here gives a fresh image, and replaces imageCodeKey, each time the screen
            // returns to the foreground.
            mASignUpFtPresenter.getSmsSendImgToken(phone);
        }
    }

    @OnClick({R.id.tv_change_code, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                // The emptiness test uses the trimmed text, but the untrimmed text is what gets
                // sent for checking.
                if (!TextUtils.isEmpty(etSafetyCode.getText().toString().trim())) {
                    mASignUpFtPresenter.checkImgToken(imageCodeKey, etSafetyCode.getText().toString());
                }
                break;
            case R.id.tv_change_code:
                mASignUpFtPresenter.getSmsSendImgToken(phone);
                break;
        }
    }


    @Override
    public void onStartLoading() {
        showLoading(this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setSignImageCodeBeanSuccess(LoginImageCodeBean loginImageCodeBean) {
        // A null bean changes nothing. An empty picture still replaces the key but keeps the old
        // image on screen.
        if (null != loginImageCodeBean) {
            imageCodeKey = loginImageCodeBean.getTokenKey();
            if (!TextUtils.isEmpty(loginImageCodeBean.getTokenBase64Pic())) {
                byte[] decodedString = Base64.decode(loginImageCodeBean.getTokenBase64Pic(), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not a decodable image, and
                // setImageBitmap then shows no image.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (null != imageSafetyCode) {
                    imageSafetyCode.setImageBitmap(decodedByte);
                }
            }
        }
    }

    @Override
    public void setCheckFail() {
        // On a wrong code, confirming the dialog fetches a new image and clears the field.
        // Clearing fires the text watcher, which disables the complete button again.
        BchMaterialDialog.getInstance().create(this)
                .title("验证码输入错误，请重新输入")
                .positiveText("确定")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        mASignUpFtPresenter.getSmsSendImgToken(phone);
                        etSafetyCode.setText("");
                        dialog.dismiss();

                    }
                }).show();
    }

    @Override
    public void setCheckSuccess() {
        Intent intent = new Intent();
        intent.putExtra("ImageCodeKey", imageCodeKey);
        // The result carries the key and code exactly as they were passed to the check, under
        // "ImageCodeKey" and "ImageCode" with RESULT_OK.
        intent.putExtra("ImageCode", etSafetyCode.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
