/*
 * Shows the doctor's saved signature image and a button that opens SignWriteActivity to add or
 * change it. onResume runs on every return to this screen. It first reads a cached signature URL
 * from shared preferences and loads it with Glide. With no cached URL, it asks the presenter,
 * which answers through setData. The button label switches between the add and modify texts
 * depending on whether a URL is known.
 */
package com.eldaza.futang.doctor.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.mine.entity.SignatureBean;
import com.eldaza.futang.doctor.module.mine.presenter.ASignPresenter;
import com.eldaza.futang.doctor.module.mine.presenter.SignPresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.ISignView;

public class SignatureActivity extends BchBaseActivity implements ISignView {

    @BindView(R.id.sign_iv)
    ImageView mSignIv;
    @BindView(R.id.sign_rl)
    RelativeLayout mSignRl;
    @BindView(R.id.sign_add_btn)
    Button mSignAddBtn;
    @BindView(R.id.sign_empty_tv)
    TextView mSignEmptyTv;

    private ASignPresenter mSignPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        //调整布局尺寸
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // The cast works only while the parent of the sign area is a RelativeLayout; any other
        // parent type makes it throw ClassCastException.
        ViewGroup.LayoutParams params = mSignRl.getLayoutParams();
        RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) params;
        // Height is set to the screen width, for example 1080 px tall on a 1080 px wide screen. It
        // is set in onCreate, before the first layout pass, so no explicit relayout is requested.
        lay.height = screenWidth;
        mSignPresenter = new SignPresenterImpl();
        mSignPresenter.attach(this);
        mSignPresenter.onCreate(null);

        mSignIv.setBackgroundColor(getResources().getColor(R.color.color_while));
        mSignAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the writer screen finishes, onResume here runs again and refreshes the
                // image and label.
                startActivity(new Intent(SignatureActivity.this, SignWriteActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is reset first so that it shows the add text unless a signature is found
        // below.
        mSignAddBtn.setText("添加我的签名");
        // A missing key yields the empty default, which takes the presenter branch.
        String signUrl = CommonSharePreference.get("doctor_signature_url", "");
        if (!TextUtils.isEmpty(signUrl)) {
            mSignEmptyTv.setVisibility(View.GONE);
            Glide.with(this).load(signUrl).into(mSignIv);
            mSignAddBtn.setText("修改我的签名");
        } else {
            // The network fetch happens only when no URL is cached; a cached URL skips the
            // presenter entirely.
            if (mSignPresenter != null) {
                mSignPresenter.getSignature();
            }
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中...");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setData(SignatureBean signatureBean) {
        // A non-empty URL hides the empty hint and loads the image. An empty one shows the hint
        // again and restores the add label.
        String signUrl = signatureBean.signUrl;
        if (!TextUtils.isEmpty(signUrl)) {
            mSignEmptyTv.setVisibility(View.GONE);
            Glide.with(this).load(signUrl).into(mSignIv);
            mSignAddBtn.setText("修改我的签名");
        } else {
            mSignEmptyTv.setVisibility(View.VISIBLE);
            mSignAddBtn.setText("添加我的签名");
        }
    }

    @Override
    public void onUploadSuccess() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
