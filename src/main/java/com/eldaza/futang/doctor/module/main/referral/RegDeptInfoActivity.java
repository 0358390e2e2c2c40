/*
 * Shows one hospital department's details: hospital and department names, an optional icon and an
 * HTML introduction. initViews reads the department and hospital ids from the intent, attaches an
 * ARegDeptPresenter and requests the details at once. It then configures the WebView that renders
 * the introduction. setHospDeptInfo is the callback that fills the header and shows either the
 * WebView or a no-information text.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.main.referral.bean.RegDeptInfo;
import com.eldaza.futang.doctor.module.main.referral.presenter.ARegDeptPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.ARegDeptPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.IRegDeptView;
import com.eldaza.futang.doctor.utils.GlideUtils;

public class RegDeptInfoActivity extends BchBaseActivity implements IRegDeptView {
    @BindView(R.id.ic_back) ImageView icBack;
    @BindView(R.id.tv_title_hospName)     TextView tvTitleHospName;
    @BindView(R.id.tv_title_deptName)     TextView tvTitleDeptName;
    @BindView(R.id.image_dept_icon)     CircleImageView imageDeptIcon;
    @BindView(R.id.tv_dept_WebView)     WebView tvDeptWebView;
    @BindView(R.id.tv_dept_not_info)     TextView tvDeptNotInfo;
    private ARegDeptPresenter mARegDeptPresenter;
    private int deptId;
    private int hospId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_dept_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Both ids fall back to 0 when the extras are missing, and 0 is still sent in the request
        // below; the department id is read from the act_id key.
        deptId=getIntent().getIntExtra("act_id", 0);
        hospId=getIntent().getIntExtra("hosp_id", 0);

        mARegDeptPresenter = new ARegDeptPresenterImpl();
        mARegDeptPresenter.attach(this);
        mARegDeptPresenter.onCreate(null);
        mARegDeptPresenter.getHospDeptInfo(deptId, hospId);

        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These settings apply to the loadDataWithBaseURL call in setHospDeptInfo.
        WebSettings webMediaSettings = tvDeptWebView.getSettings();
        webMediaSettings.setBlockNetworkImage(false); //允许加载网络图片
        webMediaSettings.setJavaScriptEnabled(true); //支持js
        webMediaSettings.setDomStorageEnabled(true);//开启DOM storage API功能
        webMediaSettings.setTextZoom(100);//文字不缩放
        // MIXED_CONTENT_ALWAYS_ALLOW：允许从任何来源加载内容，即使起源是不安全的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webMediaSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    @Override
    public void onStartLoading() {
        showLoading(this, "加载中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setHospDeptInfo(RegDeptInfo regDeptInfo) {
        // A null result changes nothing, so the layout keeps its initial texts and visibility.
        if (regDeptInfo !=null){
            tvTitleHospName.setText(regDeptInfo.hospName);
            tvTitleDeptName.setText(regDeptInfo.deptName);
            // 科室图标
            if (!TextUtils.isEmpty(regDeptInfo.imageUrl)) {
                // Reached only for a non-empty URL; a null or empty URL hides the icon in the else
                // branch.
                imageDeptIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadUserImage(this,regDeptInfo.imageUrl,imageDeptIcon);
            }else {
                imageDeptIcon.setVisibility(View.GONE);
            }

            // The WebView and the no-information text are switched together, so exactly one of
            // them is visible.
            if (tvDeptWebView!=null){
                // Null or empty HTML counts as no introduction.
                if (TextUtils.isEmpty(regDeptInfo.introRich)){
                    tvDeptNotInfo.setVisibility(View.VISIBLE);
                    tvDeptWebView.setVisibility(View.GONE);

                }else {
                    tvDeptNotInfo.setVisibility(View.GONE);
                    // Both the base URL and the history URL are null, so relative links or image
                    // paths in the HTML have no page to resolve against, and only absolute URLs
                    // load.
                    tvDeptWebView.setVisibility(View.VISIBLE);
                    // The HTML is passed as-is with UTF-8 encoding, so no URL decoding is applied.
                    tvDeptWebView.loadDataWithBaseURL(null, regDeptInfo.introRich, "text/html", "UTF-8", null);
                }
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
