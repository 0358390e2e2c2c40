/*
 * Shows a web page in a WebView with a title bar and a loading bar. initViews sets up the WebView,
 * shows the "title" extra and loads "web_url", and it finishes at once if the URL is empty. The
 * back icon and the hardware back key both go through goBack, which walks the page history before
 * closing.
 */
package com.eldaza.futang.doctor.module.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows a web page: extra "web_url", with an optional fixed "title" (else the page's own title).
 */
public class HomeWebActivity extends BchBaseActivity {

    @BindView(R.id.vct_left_iv)
    ImageView mBackIv;
    @BindView(R.id.vct_mid_tv)
    TextView mTitleCtv;
    @BindView(R.id.web_content_wv)
    WebView mContentWv;
    @BindView(R.id.web_loading_pb)
    ProgressBar mLoadingPb;

    /**
     * Title from the intent; while it is null or empty, page titles fill the title bar instead.
     */
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_web);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Matches the 0–100 range that onProgressChanged reports.
        mLoadingPb.setMax(100);
        WebSettings settings = mContentWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The page is laid out at its own viewport width and zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        mContentWv.setWebViewClient(new WebViewClient());
        mContentWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mLoadingPb.setProgress(newProgress);
                // The bar hides only at 100; at 40 it stays visible with 40% filled.
                mLoadingPb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A non-empty title extra always wins over the page's title.
                if (TextUtils.isEmpty(mTitle)) {
                    mTitleCtv.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
        // Read before loadUrl so that onReceivedTitle already sees it.
        mTitle = getIntent().getStringExtra("title");
        mTitleCtv.setText(mTitle);
        String url = getIntent().getStringExtra("web_url");
        // Without a URL the activity closes, and return skips loadUrl.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mContentWv.loadUrl(url);
    }

    private void goBack() {
        if (mContentWv.canGoBack()) {
            mContentWv.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Consuming the key means the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
