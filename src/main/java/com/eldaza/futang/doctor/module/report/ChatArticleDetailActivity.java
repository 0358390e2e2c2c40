package com.eldaza.futang.doctor.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.report.event.ArticleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatArticleDetailActivity extends BchBaseActivity {


    @BindView(R.id.webView)
    WebView mContentWv;
    private Unbinder unbinder;
    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    /**
     * Article from the "bean" extra. When it is null, nothing is loaded and the right button gets
     * no click handler.
     */
    private HealthAeticleBean mHealthAeticleBean;
    /**
     * Value of the "articleType" extra, 0 by default. Only 0 shows the right button, and only
     * until the bean's publish flag is checked.
     */
    private int myArticleType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_aeticle_detail);
        // The unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        Intent intent = getIntent();
        if (intent != null) {
            mHealthAeticleBean = (HealthAeticleBean) intent.getSerializableExtra("bean");
            myArticleType = getIntent().getIntExtra("articleType", 0);
        }

        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Visibility is set twice. articleType decides first, but a non-null bean overrides it:
        // publish == 1 hides the button and any other value shows it. For example, articleType 1
        // with publish 0 ends up visible.
        if (myArticleType == 0) {
            mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            mCommonTitleView.mRightTextTv.setText("确定");
        } else {
            mCommonTitleView.mRightTextTv.setVisibility(View.GONE);
        }
        if (mHealthAeticleBean != null) {
            if (mHealthAeticleBean.getPublish() == 1) {
                mCommonTitleView.mRightTextTv.setVisibility(View.GONE);
            } else {
                mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            }
        }

        WebSettings webSettings = mContentWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(false);

        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDatabaseEnabled(true);
        // The geolocation database goes in the app's private "database" directory, which getDir
        // creates if it is absent.
        String dir = getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        mContentWv.setWebViewClient(new MyWebViewClient());
        mContentWv.setWebChromeClient(new MyWebChromeClient());
        if (mHealthAeticleBean != null) {

            // These headers go only with this first load. URLs that MyWebViewClient loads again
            // are requested without them.
            Map<String, String> map = new HashMap<>();
            map.put("x-bchweb-userid", CommonSharePreference.getUserId());

            map.put("x-bchweb-sessionid", "");
            map.put("x-bchweb-signature", "");
            map.put("x-bchweb-version", AppInfoUtil.getAppVersion(this));
            map.put("x-bchweb-appos", "android");
            map.put("x-bchweb-client", "doctor");


            if (mContentWv != null) {
                // An empty publish URL leaves the WebView blank.
                if (!TextUtils.isEmpty(mHealthAeticleBean.getPublishUrl())) {
                    mContentWv.loadUrl(mHealthAeticleBean.getPublishUrl(), map);
                }

            }
            mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The article id is checked again here. With an empty id the click does
                    // nothing and the screen stays open.
                    if (mHealthAeticleBean != null && !TextUtils.isEmpty(mHealthAeticleBean.getArticleId())) {

                        List<HealthAeticleBean> list = new ArrayList<>();
                        list.add(mHealthAeticleBean);

                        // The event wraps a one-element list that holds this article.
                        EventBus.getDefault().post(new ArticleEvent(list));
                        finish();
                    }

                }
            });


        }

    }


    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy. unbind runs last and sets
        // mCommonTitleView and mContentWv to null.
        if (mContentWv != null) {
            mContentWv.stopLoading();
            mContentWv.destroy();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Decides what happens to each URL the page tries to open.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // http and https URLs are loaded explicitly through mContentWv, without the extra
            // headers.
            if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                mContentWv.loadUrl(url);
            }


            if (url.equals("bch://goback/") || url.equals("bch://recipeGoback/") || url.equals("bch://recipeSignGoback/")) {

                view.stopLoading();

                //返回原生
                finish();
                return false;
            } else {


                return true;
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }
}
