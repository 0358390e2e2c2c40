/*
 * Shows one article in a WebView and lets the doctor publish it or, after confirmation, withdraw
 * it. initViews reads the article bean and the list type from the intent, configures the WebView,
 * and loads the article's publish URL with identifying headers. It also sets the right title text
 * to publish or withdraw from the article's publish flag. Send requests go through
 * HealthADPresenterImpl, whose loading and success callbacks come back to this activity, and
 * mContent carries the loading text chosen at click time to onStartLoading. On success the screen
 * closes, and for type 2 the ArticleActivity list closes as well.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.entity.DynamicBean;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.main.presenter.AHealthADPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HealthADPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IHealthADView;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章详情界面
 */
public class ArticleDetailActivity extends BchBaseActivity implements IHealthADView {


    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;

    private Unbinder unbinder;
    @BindView(R.id.web_loading_pb)
    ProgressBar mLoadingPb;
    @BindView(R.id.webView)
    WebView mContentWv;
    /**
     * Article passed in the "bean" extra. It stays null when the extra is missing; then no page is
     * loaded and the right title text gets neither a label nor a listener.
     */
    private HealthAeticleBean mHealthAeticleBean;
    private AHealthADPresenter mAHealthADPresenter;

    /**
     * Loading text read by onStartLoading. The click handler sets it before each request so the
     * loading dialog matches the action.
     */
    private String mContent = "发表中。。。";
    /**
     * Type received from ArticleActivity, default 1. It only decides, in sendAeticleSuccess,
     * whether the list screen is closed too.
     */
    private int mType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeticle_detail);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            mHealthAeticleBean = (HealthAeticleBean) intent.getSerializableExtra("bean");
            mType = intent.getIntExtra("type", 1);
        }
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);

        //图文数据请求数据
        mAHealthADPresenter = new HealthADPresenterImpl();
        // Attached before any request so the presenter's loading and result callbacks reach this
        // activity.
        mAHealthADPresenter.attach(this);
        mAHealthADPresenter.onCreate(null);

        // Matches the 0 to 100 range that WebChromeClient reports, so progress 100 fills the bar
        // just before it is hidden.
        mLoadingPb.setMax(100);


        WebSettings webSettings = mContentWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 是否支持变焦
        webSettings.setSupportZoom(true);

        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // 支持通过Javascript访问内容提供器
        webSettings.setAllowContentAccess(true);
        // 支持文件访问
        webSettings.setAllowFileAccess(true);
        //设置是否开启应用缓存。
        webSettings.setAppCacheEnabled(true);
        //设置WebView是否应该从网络加载资源
        webSettings.setBlockNetworkImage(false);
        //设置WebView是Support的支持多窗口，如果设置为true，主程序要实现onCreateWindow(WebView, boolean, boolean, Message)，默认false
        webSettings.setSupportMultipleWindows(false);

        //开启混合模式  https/http混合显示
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version guard.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //是否让JavaScript脚本允许使通过 window.open() 打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //能够使用javascript使用数据库
        webSettings.setDatabaseEnabled(true);
        // A private app directory named "database", reused as the geolocation database path.
        String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setDomStorageEnabled(true);

        mContentWv.setWebViewClient(new MyWebViewClient());
        mContentWv.setWebChromeClient(new MyWebChromeClient());
        if (mHealthAeticleBean != null) {
            Map<String, String> headers = new HashMap<>();
            // The headers identify the current user, app version, platform and client to the
            // article page; the user id comes from stored preferences.
            headers.put("x-bchweb-userid", CommonSharePreference.getUserId());
            headers.put("x-bchweb-sessionid", "");
            headers.put("x-bchweb-signature", "");
            headers.put("x-bchweb-version", AppInfoUtil.getAppVersion(this));
            headers.put("x-bchweb-appos", "android");
            headers.put("x-bchweb-client", "doctor");

            // Nothing is loaded when the article has no publish URL, but the title action is still
            // set up below.
            if (mContentWv != null && !TextUtils.isEmpty(mHealthAeticleBean.getPublishUrl())) {
                mContentWv.loadUrl(mHealthAeticleBean.getPublishUrl(), headers);
            }


            // Publish flag 1 means the article is already published, so the action offered is
            // withdraw in the delete color; any other value offers publish.
            if (mHealthAeticleBean.getPublish() == 1) {
                mCommonTitleView.mRightTextTv.setText("撤回");
                mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.health_delete));
            } else {
                mCommonTitleView.mRightTextTv.setText("发表");
                mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.patient_new_color));
            }

            mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The decision uses the publish flag as read at click time, and a tap is
                    // ignored when the article id is empty.
                    if (!TextUtils.isEmpty(mHealthAeticleBean.getArticleId())) {
                        if (mHealthAeticleBean.getPublish() == 1) {
                            mContent = "撤回中。。。";
                            // Withdraw goes through a confirmation dialog first, while publish is
                            // sent directly.
                            showDialog();
                        } else {
                            mContent = "发表中。。。";
                            mAHealthADPresenter.sendAeticlet(mHealthAeticleBean.getArticleId(), 1);
                        }
                    }

                }
            });
        }


    }


    /**
     * Builds and shows the withdraw confirmation; only the positive button sends operating type 2
     * for the current article.
     */
    public void showDialog() {
        BchMaterialDialog.getInstance().create(ArticleDetailActivity.this)
                .title("确定撤回吗？")
                .content("文章撤回后将不再显示在医生说，但还保留在您的患教库中，点赞数和阅读量都将保留。")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.color_c808080)).onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                //撤回操作
                mAHealthADPresenter.sendAeticlet(mHealthAeticleBean.getArticleId(), 2);
                // Dismissed right after sendAeticlet returns; the loading dialog and the result
                // arrive through the presenter callbacks.
                dialog.dismiss();
            }

        }).show();
    }


    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy and before unbind, while
        // mContentWv still refers to it.
        if (mContentWv != null) {
            mContentWv.stopLoading();
            mContentWv.destroy();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器

            if (!TextUtils.isEmpty(url)) {
                // Non-empty URLs are reloaded in this same WebView with the progress bar shown,
                // before the go-back check below.
                mLoadingPb.setVisibility(View.VISIBLE);
                mContentWv.loadUrl(url);
            }

            if (url.equals("bch://goback/") || url.equals("bch://recipeGoback/") || url.equals("bch://recipeSignGoback/")) {
                //返回
                view.stopLoading();
                finish();
                return false;
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100. The bar is hidden only when it reaches 100, and
            // shouldOverrideUrlLoading shows it again for the next link.
            if (mLoadingPb != null) {
                mLoadingPb.setProgress(newProgress);
                if (newProgress == 100) {
                    mLoadingPb.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This and the list callbacks below have empty bodies because this screen shows a single
     * article and never requests a list.
     */
    @Override
    public void updateLoadTime() {

    }

    @Override
    public void showPlaceholder(Drawable drawable, String message) {

    }


    @Override
    public void hidePlaceholder() {

    }

    @Override
    public void setData(List<HealthAeticleBean> healthAeticleBeans) {

    }

    @Override
    public void setLoadMore(boolean canLoadMore) {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void queryAeticleSuccess(HealthAeticleBean healthAeticleBean) {

    }

    @Override
    public void sendAeticleSuccess(int mOperatingType) {
        // 1 is publish and 2 is withdraw.
        if (1 == mOperatingType) {
            ToastUtils.show("发表成功");
        } else if (2 == mOperatingType) {
            ToastUtils.show("撤回成功");
        }
        // Both branches finish this screen. For type 2, opened from the publish list,
        // ArticleActivity is also finished through FinishActivityManager, so the user goes back
        // past the list.
        if (mType == 1) {
            finish();
        } else {
            finish();
            FinishActivityManager.getManager().finishActivity(ArticleActivity.class);
        }

    }

    @Override
    public void sendDynamicSuccess(DynamicBean dynamicBean) {

    }

    @Override
    public void onStartLoading() {
        // Uses the text chosen in the click handler, so withdraw shows "撤回中。。。" and publish shows
        // "发表中。。。".
        showLoading(this, mContent);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }
}
