/*
 * Hosts a web-based slider verification page in a transparent WebView and hands the resulting
 * verification id back to the caller. initViews reads the "phone" extra, configures the WebView
 * and exposes a JavaScript bridge named "cwv". It then asks DefineStringHelper for the configured
 * page address and loads it with phone and source appended. When the page reports success through
 * the bridge, the id is posted on EventBus and returned as the RESULT_OK extra "verifyId" before
 * the activity finishes.
 */
package com.eldaza.futang.doctor.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.blankj.utilcode.util.BarUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.utils.DefineStringHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 滑动验证码的DialogActivity
 * 基于WebView(h5)
 */
public class BehaviorCodeShowDialogActivity extends BchBaseActivity {

    @BindView(R.id.web_content_wv)
    WebView mContentWv;

    private Unbinder unbinder;
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_behavior_code_dialog);
        unbinder = ButterKnife.bind(this);
        initViews();
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    public void initViews() {
        if (mContentWv == null)
            return;
        // The indicator stays up until the definition callback arrives, and both of its branches
        // stop it.
        showLoading();

        phone = getIntent().getStringExtra("phone");

        mContentWv.getSettings().setUseWideViewPort(true);
        mContentWv.getSettings().setLoadWithOverviewMode(true);
        // 不用缓存
        mContentWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mContentWv.setBackgroundColor(Color.TRANSPARENT);
        // Every navigation stays inside this WebView instead of being handed to another app.
        // Returning true tells WebView the client has already handled the load.
        mContentWv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });

        mContentWv.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this object as window.cwv. Only the methods annotated
        // @JavascriptInterface are callable from the page.
        mContentWv.addJavascriptInterface(new UniCodeJavascriptInterface(), "cwv");

        DefineStringHelper.getInstance().loadDefineString(this, "slider_validatio_url", new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean isDefine, String value) {
                stopLoading();
                // An empty value stops the indicator but loads nothing, leaving the view blank.
                if (!TextUtils.isEmpty(value)) {
                    String url = "";
                    // For example, value V and phone 13800000000 give
                    // V?phone=13800000000&source=doctor. A null phone is concatenated as the text
                    // "null".
                    url += value + "?phone=" + phone + "&source=doctor";
                    CommonLog.d("SLIDER_VERIFICATION_URL", url);
                    mContentWv.loadUrl(url);
                }
            }

            @Override
            public void onError(String msg) {
                stopLoading();
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down before unbind. unbind nulls mContentWv, so doing it the other
        // way round would dereference null.
        mContentWv.removeAllViews();
        mContentWv.destroy();
        unbinder.unbind();
    }

    // js通信接口
    public final class UniCodeJavascriptInterface {
        @JavascriptInterface
        public void getCodeVerifyId(String verifyId) { // 认证成功
            CommonLog.e("TAG", "+++++++++verifyId++++++++++++++++" + verifyId);
            EventBus.getDefault().post(new SliderCertSuccessEvent(verifyId));
            Intent intent = new Intent();
            intent.putExtra("verifyId", verifyId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface
        public void close(String close) {
            CommonLog.e("TAG", "++++++++++++++++++close+++++++");
            finish();
        }
    }

    /**
     * Carries the verification id to EventBus subscribers, in parallel with the activity result.
     */
    public static class SliderCertSuccessEvent {
        public String verifyId;

        public SliderCertSuccessEvent(String verifyId) {
            this.verifyId = verifyId;
        }
    }
}
