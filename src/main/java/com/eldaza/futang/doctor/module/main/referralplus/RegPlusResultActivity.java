/*
 * Shows the outcome of a booking, taken entirely from intent extras. resultCode 0 shows the
 * success image, text and a QR code built from qrCode. Any other value shows the failure image
 * with the error text. The back icon, the return-home button and the system back key all close the
 * earlier booking screens through FinishActivityManager. A notice text is loaded under the key
 * "ps_reg_success_notice" and shown at the bottom.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.device.ScreenUtil;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ZXingUtils;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.utils.DefineStringHelper;

/**
 * 挂号结果
 */
public class RegPlusResultActivity extends BchBaseActivity {


    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.imv_reg_result_img)
    ImageView imvRegResultImg;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_result_desc)
    TextView tvPayResultDesc;
    @BindView(R.id.lin_reg_success_code)
    LinearLayout linRegSuccessCode;
    @BindView(R.id.image_qCode)
    ImageView imageQCode;
    @BindView(R.id.tv_ps_reg_success_notice)
    TextView tvPsRegSuccessNotice;

    /**
     * Defaults to 0 when the extra is absent, so a missing resultCode takes the success path.
     */
    private int resultCode;
    private String qrCode;
    private String error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_plus_result);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void initViews() {

        resultCode = getIntent().getIntExtra("resultCode", 0);
        qrCode = getIntent().getStringExtra("qrCode");
        error = getIntent().getStringExtra("error");

        if (resultCode == 0) {
            imvRegResultImg.setBackgroundResource(R.mipmap.ic_reg_success);
            tvPayResult.setText("预约成功");
            linRegSuccessCode.setVisibility(View.VISIBLE);
            // The QR bitmap is 180 dp square, converted to pixels for this screen, and is built
            // from the qrCode extra.
            Bitmap QrCodeMap = ZXingUtils.createQRImage(qrCode,
                    ScreenUtil.dip2px(this, (float) (180.00)));
            imageQCode.setImageBitmap(QrCodeMap);
            tvPayResultDesc.setVisibility(View.GONE);
        } else {
            imvRegResultImg.setBackgroundResource(R.mipmap.ic_reg_failure);
            tvPayResult.setText("预约失败");
            linRegSuccessCode.setVisibility(View.GONE);
            // The error extra is shown as given; if it was not sent, the description view gets
            // null text.
            tvPayResultDesc.setText(error);
            tvPayResultDesc.setVisibility(View.VISIBLE);
        }

        commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The earlier booking screens are closed first, then finish closes this one.
                finishActivity();
                finish();
            }
        });

        DefineStringHelper.getInstance().loadDefineString(this, "ps_reg_success_notice", new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean b, String s) {
                tvPsRegSuccessNotice.setText(s);
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    @OnClick({R.id.btn_return_home})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_return_home) {
            finishActivity();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and the earlier booking screens are then
        // closed as well.
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Asks FinishActivityManager to close four activity classes: the hospital list, the department
     * picker, the source screen and the order confirmation.
     */
    private void finishActivity() {
        FinishActivityManager.getManager().finishActivity(ReferralPlusHospitalListActivity.class);
        FinishActivityManager.getManager().finishActivity(RegHospPlusDeptActivity.class);
        FinishActivityManager.getManager().finishActivity(RegPlusSourceActivity.class);
        FinishActivityManager.getManager().finishActivity(PlusOrderConfirmActivity.class);
    }
}
