/*
 * Binds the title bar and WebView, enables JavaScript, then asks ProtocolHelper for the article
 * whose code arrives in the "type" extra. On success the title bar takes the article title and the
 * WebView shows either the article's URL or its inline HTML; on failure a toast shows the message.
 */
package com.eldaza.futang.doctor.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

/**
 * Terms of service ("type" D001) or privacy policy (D002): the protocol article of that code, shown
 * in a WebView under its title.
 */
public class ServiceClauseActivity extends BchBaseActivity {

    @BindView(R.id.service_title_view)
    CommonTitleView mServiceTitleView;
    @BindView(R.id.web_agreement)
    WebView webAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_clause);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mServiceTitleView.setDefaultBackListener(this);
        webAgreement.getSettings().setJavaScriptEnabled(true);
        ProtocolHelper.getInstance().load(this, getIntent().getStringExtra("type"), new ProtocolHelper.OnProtocolCallback() {
            @Override
            public void onSuccess(boolean isContentUrl, Article article) {
                mServiceTitleView.mMiddleTextTv.setText(article.title);
                if (isContentUrl) {
                    webAgreement.loadUrl(article.contentUrl);
                } else if (!TextUtils.isEmpty(article.content)) {
                    // A null base URL gives the HTML no origin, so relative links and resources
                    // inside the content do not resolve against any host.
                    webAgreement.loadDataWithBaseURL(null, article.content, "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
