/*
 * Bottom-anchored, dialog-style screen that shows one patient's referral details and hands that
 * patient back to the caller on confirm. The patient can come in through the intent extra
 * "mReferralPatInfoBeanResult", which initViews passes to setReferralPatInfoBeanResult to fill the
 * detail fields and store the bean. Scanning first asks for storage, camera and vibrate
 * permissions, then starts the capture screen with request code 136; onActivityResult hands a
 * non-empty scan text to the presenter's transCardnoQrcodeToUser. Confirm returns the stored bean
 * under the same extra key with result code 10001.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.zxing.activity.CaptureActivity;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;
import com.eldaza.futang.doctor.module.main.referral.presenter.AQiLuSelectPatPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.QiLuSelectPatPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.IQiLuSelectPatView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class QiLuCodeShowDialogActivity extends BchBaseActivity implements IQiLuSelectPatView {

    /**
     * Created and attached in initViews; onActivityResult checks it for null before use.
     */
    private AQiLuSelectPatPresenter mAQiLuSelectPatPresenter;
    @BindView(R.id.lin_pat_info)
    LinearLayout mLinPatInfo;
    @BindView(R.id.tv_add_pat_name)
    TextView tvAddPatName;
    @BindView(R.id.tv_med_card_id)
    TextView tvMedCardId;
    @BindView(R.id.tv_add_pat_sex)
    TextView tvPatSex;
    @BindView(R.id.tv_add_pat_age)
    TextView tvMedPatAge;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Patient currently shown; stays null until the intent extra or setReferralPatInfoBeanResult
     * supplies one, and confirm returns whatever it holds, null included.
     */
    private ReferralPatInfoBean mReferralPatInfoBeanResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_select_reg_order_person);
        ButterKnife.bind(this);
        // Anchors the window at the bottom and sets its attributes to full width and content
        // height.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        initViews();

    }

    @Override
    public void initViews() {

        // Attach hands the presenter this view; onCreate is called with null saved state.
        mAQiLuSelectPatPresenter = new QiLuSelectPatPresenterImpl();
        mAQiLuSelectPatPresenter.attach(this);
        mAQiLuSelectPatPresenter.onCreate(null);

        // The extra is read as a Serializable and cast; without it the patient panel is neither
        // filled nor made visible here.
        if (getIntent().getSerializableExtra("mReferralPatInfoBeanResult") != null) {
            mReferralPatInfoBeanResult = (ReferralPatInfoBean) getIntent().getSerializableExtra("mReferralPatInfoBeanResult");
            if (mReferralPatInfoBeanResult != null) {
                setReferralPatInfoBeanResult(mReferralPatInfoBeanResult);
            }
        }


    }

    @Override
    public void setReferralPatInfoBeanResult(ReferralPatInfoBean mReferralPatInfoBeanResult) {
        this.mReferralPatInfoBeanResult = mReferralPatInfoBeanResult;

        // Shows the patient panel, then copies name, medical card number, ID number, gender and
        // age into their fields, writing each only if it is bound.
        mLinPatInfo.setVisibility(View.VISIBLE);
        if (tvAddPatName != null) {
            tvAddPatName.setText(mReferralPatInfoBeanResult.getPatName());
        }
        if (tvMedCardId != null) {
            tvMedCardId.setText(mReferralPatInfoBeanResult.getMedCardNo());
        }
        if (tvIdNo != null) {
            tvIdNo.setText(mReferralPatInfoBeanResult.getIdCardId());
        }
        if (tvPatSex != null) {
            tvPatSex.setText(mReferralPatInfoBeanResult.getGender());
        }
        if (tvMedPatAge != null) {
            tvMedPatAge.setText(mReferralPatInfoBeanResult.getAge());
        }


    }


    @OnClick({R.id.imv_cancel, R.id.imv_add_person_scan, R.id.imv_add_person_manual, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("mReferralPatInfoBeanResult", mReferralPatInfoBeanResult);
                // Returns the held bean under the same key it is read from in initViews, with
                // result code 10001 rather than RESULT_OK.
                setResult(10001, intent);
                finish();
                break;
            case R.id.imv_cancel:
                finish();
                break;
            case R.id.imv_add_person_scan:
                openScan();
                break;
            default:
                break;
        }
    }

    /**
     * 扫码
     */
    private void openScan() {
        // Storage, camera and vibrate permissions are requested together; the onGranted action
        // starts the capture screen.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE,
        };
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> grantedPermissions) {
                        //权限授予
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        // Request code 136 is what onActivityResult matches to recognise the
                        // scanner's reply.
                        startActivityForResult(intent, 136);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        //权限拒绝
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            ToastUtils.show("请允许权限，否则将无法使用扫描功能！");
                        } else {
                            ToastUtils.show("请允许权限，否则将无法使用扫描功能！");
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scanner's reply (request code 136, RESULT_OK) with non-null data is handled;
        // every other result is ignored without feedback.
        if (requestCode == 136 && resultCode == RESULT_OK && data != null) {
            // The scanner's text arrives in the "qr_scan_result" extra and is logged before use.
            String result = data.getStringExtra("qr_scan_result");
            CommonLog.e("TAG", "result++++++++++++" + result);
            // A null or empty result gets an invalid-code toast; a non-empty one goes to
            // transCardnoQrcodeToUser, skipped if the presenter was never created.
            if (!TextUtils.isEmpty(result)) {
                if (mAQiLuSelectPatPresenter != null) {
                    mAQiLuSelectPatPresenter.transCardnoQrcodeToUser(result);
                }
            } else {
                ToastUtils.show("二维码不正确");
            }


        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
