/*
 * Screen that shows one form page in a WebView and, when allowed, lets the doctor send it for an
 * order. It reads the order id, page content, form ids and status from the launching intent,
 * attaches an InqSurfacePresenterImpl, and loads either raw HTML or a URL. Sending goes through a
 * confirmation dialog to the presenter, which reports back through the InqSurfaceView callbacks.
 * On success, the list and search screens are closed together with this one.
 */
package com.eldaza.futang.doctor.module.takeinq;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.takeinq.bean.InqSurfaceBean;
import com.eldaza.futang.doctor.module.takeinq.presenter.AInqSurfacePresenter;
import com.eldaza.futang.doctor.module.takeinq.presenter.InqSurfacePresenterImpl;
import com.eldaza.futang.doctor.module.takeinq.view.InqSurfaceView;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import java.util.List;

public class InqSurfaceInfoActivity extends BchBaseActivity implements InqSurfaceView {
    private AInqSurfacePresenter mAInqSurfacePresenter;

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;

    @BindView(R.id.web_content_wv)
    WebView mContentWv;

    /**
     * Launch extras: orderId identifies the order, mUrl holds HTML or a URL, qFormInqIds are the
     * ids to send, and status 1 allows sending.
     */
    private String orderId;
    private String mUrl;
    private String qFormInqIds;
    private int status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inq_surface_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        mUrl = getIntent().getStringExtra("Url");
        qFormInqIds = getIntent().getStringExtra("qFormInqIds");
        status = getIntent().getIntExtra("status",0);
        // An empty or missing order id makes the activity finish.
        if (TextUtils.isEmpty(orderId)){
            finish();
        }
        // The send action appears only when form ids were passed and status equals 1; status
        // defaults to 0 when the extra is absent.
        if (!TextUtils.isEmpty(qFormInqIds) && status == 1){
            commonTitleView.mRightTextTv.setText("发送");
            commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoctorDialogUtils.showOkAndCancelDialog(InqSurfaceInfoActivity.this,"否","是", "是否确认发送？", new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog) {
                            // The presenter field is assigned later in initViews, before any click
                            // can arrive, so it is set by the time this runs.
                            mAInqSurfacePresenter.sendQFormInq(orderId,qFormInqIds);
                        }
                    });
                }
            });
        }
        mAInqSurfacePresenter = new InqSurfacePresenterImpl();
        // attach gives the presenter this view for callbacks such as setSuccess; onCreate is then
        // called with no saved state.
        mAInqSurfacePresenter.attach(this);
        mAInqSurfacePresenter.onCreate(null);

        WebSettings webSettings = mContentWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过js打开新窗口
        webSettings.setDatabaseEnabled(true);// 启用数据库
        // Geolocation data is kept in the app's private database directory.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath(); // 设置定位的数据库路径
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mContentWv.setWebViewClient(new WebViewClient());
        mContentWv.setWebChromeClient(new WebChromeClient());

        // A non-empty value without http anywhere in it is treated as HTML markup and loaded with
        // a null base URL; anything else, including an empty or null value, goes to loadUrl.
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
            mContentWv.loadDataWithBaseURL(null, mUrl, "text/html", "UTF-8", null);
        } else {
            mContentWv.loadUrl(mUrl);
        }
    }

    /**
     * The presenter's loading callbacks map onto the base activity's loading indicator.
     */
    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();

    }

    @Override
    public void setData(List<InqSurfaceBean> inqSurfaceBeanList) {

    }

    @Override
    public void setSuccess() {
        // The list and search screens are closed as well, so none of the selection screens stay
        // open after a send.
        FinishActivityManager.getManager().finishActivity(InqSurfaceListActivity.class);
        FinishActivityManager.getManager().finishActivity(SearchInqSurfaceActivity.class);
        ToastUtils.show("发送成功");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
