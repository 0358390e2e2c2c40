package com.eldaza.futang.doctor.module.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.ASetUpMessagePresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.SetUpMessagePresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.ISetUpMessageView;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：文章消息详情界面
 */
public class AeticleMessageDetailActivity extends BchBaseActivity implements ISetUpMessageView {

    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.web_loading_pb)
    ProgressBar mLoadingPb;
    @BindView(R.id.webView)
    WebView mContentWv;
    private Unbinder unbinder;
    /**
     * Article from the intent. It stays null when the extra is missing, and then the page load and
     * confirm listener below are skipped.
     */
    private HealthAeticleBean mHealthAeticleBean;
    private ASetUpMessagePresenter mASetUpMessagePresenter;
    /**
     * 分组
     */
    private int mGroupId;
    /**
     * msgId  判断是保存消息还是添加消息  msgId!=0  表示修改消息  msgId==0  表示添加消息
     */
    private int msgId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeticle_message_detail);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            mHealthAeticleBean = (HealthAeticleBean) intent.getSerializableExtra("bean");
            mGroupId = intent.getIntExtra("groupId", 0);
            msgId = intent.getIntExtra("msgId", 0);
        }
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setText("确定");
        // A bean whose getPublish() returns 1 hides the confirm button; any other value keeps it
        // visible. Without a bean the button shows but gets no click listener below.
        if (mHealthAeticleBean != null) {
            if (mHealthAeticleBean.getPublish() == 1) {
                mCommonTitleView.mRightTextTv.setVisibility(View.GONE);
            } else {
                mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            }
        }
        mASetUpMessagePresenter = new SetUpMessagePresenterImpl();
        mASetUpMessagePresenter.attach(this);
        mASetUpMessagePresenter.onCreate(null);
        // MyWebChromeClient reports progress on a 0 to 100 scale and hides the bar once it reaches
        // 100.
        mLoadingPb.setMax(100);
        WebSettings webSettings = mContentWv.getSettings();
        // 支持js调用
        webSettings.setJavaScriptEnabled(true);
        // 设置可缩放
        webSettings.setSupportZoom(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // 设置只适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置可以访问content
        webSettings.setAllowContentAccess(true);
        // 设置支持文件操作
        webSettings.setAllowFileAccess(true);
        // 打开应用缓存
        webSettings.setAppCacheEnabled(true);
        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        //支持打开窗口调用
        webSettings.setSupportMultipleWindows(false);
        //支持http与https混合使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // App-private "database" directory, used below as the geolocation database path.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(cacheDirPath);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 这个WebViewClient使webView的访问全部在app的这个WebView中， 而不会有webView.loadUrl(url)这种形式的跳转到系统内置的浏览器的情况
        mContentWv.setWebViewClient(new MyWebViewClient());

        //显示加载进度
        mContentWv.setWebChromeClient(new MyWebChromeClient());

        if (mHealthAeticleBean != null) {
            // These headers go only with this first page load: the stored user id, the app
            // version, and fixed os and client tags. Links followed later in MyWebViewClient load
            // without them.
            Map<String, String> headers = new HashMap<>();
            headers.put("x-bchweb-userid", CommonSharePreference.getUserId());
            headers.put("x-bchweb-sessionid", "");
            headers.put("x-bchweb-signature", "");
            headers.put("x-bchweb-version", AppInfoUtil.getAppVersion(this));
            headers.put("x-bchweb-appos", "android");
            headers.put("x-bchweb-client", "doctor");
            // Nothing loads when the bean has no publish URL, so the page stays blank.
            if (mContentWv != null && !TextUtils.isEmpty(mHealthAeticleBean.getPublishUrl())) {
                mContentWv.loadUrl(mHealthAeticleBean.getPublishUrl(), headers);
            }
            mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article id must be present and parse as an int. msgId selects addMessage
                    // for 0 and saveMessage otherwise, matching the list screen's confirm button.
                    if (mHealthAeticleBean != null && !TextUtils.isEmpty(mHealthAeticleBean.getArticleId())) {
                        //保存消息
                        if (msgId == 0) {
                            mASetUpMessagePresenter.addMessage(mGroupId, 1, "ARTICLE", "", Integer.parseInt(mHealthAeticleBean.getArticleId()), 0);
                        } else {
                            mASetUpMessagePresenter.saveMessage(mGroupId, 2, "ARTICLE", msgId, "", Integer.parseInt(mHealthAeticleBean.getArticleId()), 0);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before unbind, because unbind nulls mContentWv and
        // the view could no longer be reached to release it.
        if (mContentWv != null) {
            mContentWv.stopLoading();
            mContentWv.destroy();
        }
        super.onDestroy();
        unbinder.unbind();
    }


    @Override
    public void onStartLoading(String desc) {
        showLoading(this, desc);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }


    /**
     * Asks FinishActivityManager to finish AeticleMessageActivity and then finishes this screen;
     * addSuccess does the same with a different toast.
     */
    @Override
    public void saveSuccess() {
        ToastUtils.show("修改成功");
        //直接销毁掉文章列表与文章详情页面
        FinishActivityManager.getManager().finishActivity(AeticleMessageActivity.class);
        finish();
    }

    @Override
    public void addSuccess() {
        ToastUtils.show("添加成功");
        FinishActivityManager.getManager().finishActivity(AeticleMessageActivity.class);
        finish();
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    class MyWebViewClient extends WebViewClient {
        /**
         * Returns true for ordinary links so the system does not handle them, after loading http
         * and https links into this WebView itself and showing the progress bar. The scheme check
         * ignores case, so an HTTPS link also matches.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && isWebUrl(url)) {
                mLoadingPb.setVisibility(View.VISIBLE);
                mContentWv.loadUrl(url);
            }
            if (url.equals("bch://goback/") || url.equals("bch://recipeGoback/") || url.equals("bch://recipeSignGoback/")) {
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

        private boolean isWebUrl(String url) {
            // A URL without a scheme gives null here, and equalsIgnoreCase with null returns
            // false, so it counts as non-web.
            String scheme = Uri.parse(url).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Guards against progress events arriving after unbind has cleared mLoadingPb. At 100
            // the bar hides; only a later web link in shouldOverrideUrlLoading shows it again.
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
}
