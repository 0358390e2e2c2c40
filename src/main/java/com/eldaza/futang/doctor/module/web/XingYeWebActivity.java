/*
 * Shows the page from the "web_url" extra in one WebView with JavaScript and DOM storage on, and
 * finishes at once when the extra is empty. The back key steps back through the page history
 * before it closes the activity.
 */
package com.eldaza.futang.doctor.module.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Full-screen web page of the settlement bank (extra "web_url"), with no title bar.
 */
public class XingYeWebActivity extends BchBaseActivity {

    @BindView(R.id.web_content_wv)
    WebView mContentWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xing_ye_web);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        WebSettings settings = mContentWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Keeps link navigation inside this WebView.
        mContentWv.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("web_url");
        // An empty or absent URL closes the activity, and return skips loading.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mContentWv.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Returns to the previous page while history exists; otherwise the back press closes the
        // activity.
        if (mContentWv.canGoBack()) {
            mContentWv.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
