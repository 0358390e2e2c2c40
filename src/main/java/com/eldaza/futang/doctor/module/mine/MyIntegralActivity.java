/*
 * onCreate sets the layout, binds the views and configures the WebView with JavaScript and in-app
 * navigation, then asks CommonPresenterImpl for the page URL and loads it when the callback
 * returns. The progress bar and the title bar follow the page through WebChromeClient callbacks.
 */
package com.eldaza.futang.doctor.module.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * The doctor's points page: the web link of type 8 (the one the "mine" tab's points row opens),
 * shown in a WebView with a loading bar.
 */
public class MyIntegralActivity extends BchBaseActivity {

    @BindView(R.id.title_ctv)
    CommonTitleView mTitleCtv;
    @BindView(R.id.web_content_wv)
    WebView mContentWv;
    @BindView(R.id.web_loading_pb)
    ProgressBar mLoadingPb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        // Must follow setContentView so the @BindView fields resolve; initViews uses all three of
        // them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mTitleCtv.setDefaultBackListener(this);
        mContentWv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mContentWv.setWebViewClient(new WebViewClient());
        mContentWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mLoadingPb.setProgress(newProgress);
                // The bar hides only at 100: progress 45 shows it filled to 45, progress 100
                // removes it.
                mLoadingPb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The loaded page's own title replaces the title bar text, so the header follows
                // whatever document is open.
                mTitleCtv.mMiddleTextTv.setText(title);
            }
        });
        // Requests web link type 8 for the stored user id, passing 0 and an empty string as they
        // are; the WebView stays blank until url() is called back.
        new CommonPresenterImpl(this).loadWebUrl(String.valueOf(8), CommonSharePreference.getUserId(), 0, "", new OnWebUrlCallBackListener() {
            @Override
            public void url(String srcUrl) {
                mContentWv.loadUrl(srcUrl);
            }
        });
    }
}
