package com.eldaza.futang.doctor.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.web.bean.TemplateTypeBean;
import com.eldaza.futang.doctor.module.web.presenter.AWebPresenter;
import com.eldaza.futang.doctor.module.web.presenter.WebPresenterImpl;
import com.eldaza.futang.doctor.module.web.view.IWebView;
import com.eldaza.futang.doctor.rong.RongModelUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.HashMap;

public class WebActivity extends BchBaseActivity implements IWebView {

    @BindView(R.id.title_ctv)
    CommonTitleView mTitleCtv;
    @BindView(R.id.web_content_wv)
    WebView mContentWv;
    @BindView(R.id.web_loading_pb)
    ProgressBar mLoadingPb;

    /**
     * This is the page treated as current. It is set from the intent, from each non-bch link that
     * is followed and when back returns to the list.
     */
    private String mUrl;
    /**
     * Holds the last URL passed to loadUrl that contains "html/docprescriptionList.php". It stays
     * null until such a URL loads.
     */
    private String mRecipeListUrl;
    /**
     * Holds the raw "drugJson" extra, which getDrugString hands unchanged to the page. It is null
     * when the extra is absent.
     */
    private String mDrugJson;


    private AWebPresenter mWebPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mWebPresenter = new WebPresenterImpl();
        mWebPresenter.attach(this);
        mWebPresenter.onCreate(null);
        mTitleCtv.setDefaultBackListener(this);
        mTitleCtv.mMiddleTextTv.setSingleLine();
        mTitleCtv.mMiddleTextTv.setMaxEms(10);
        mLoadingPb.setMax(100);
        WebSettings settings = mContentWv.getSettings();
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        //调整图片至适合webview的大小
        settings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setBlockNetworkImage(false);
        //不支持多窗口（未实现onCreateWindow）
        settings.setSupportMultipleWindows(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启数据库存储
        settings.setDatabaseEnabled(true);
        //取得数据库路径
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //开启定位并设置定位数据库目录
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(cacheDirPath);
        settings.setDomStorageEnabled(true);
        // Methods marked @JavascriptInterface become callable from scripts as Bridg.name(...).
        // They run on a WebView background thread, not on the UI thread.
        mContentWv.addJavascriptInterface(new RedJavascriptInterface(), "Bridg");
        mContentWv.setWebViewClient(new MyWebViewClient());
        mContentWv.setWebChromeClient(new MyWebChromeClient());

        hideTitle();
        mUrl = getIntent().getStringExtra("web_url");
        mDrugJson = getIntent().getStringExtra("drugJson");
        // Without a URL there is nothing to show, so the activity closes before any load.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }
        // Loading through loadUrl lets a list URL given at start be recorded as mRecipeListUrl.
        loadUrl(mUrl);
    }

    private Gson gson = new Gson();

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentWv != null) {
            // This reloads the showing page on every resume, including the first one right after
            // onCreate, so the start page is requested twice.
            mContentWv.reload();
        }
    }

    public final class RedJavascriptInterface {

        @JavascriptInterface
        public void fileQuickLook(final String url, final String tragetId, final int type, final String fileName, final String fileSize) {
            // Posting to the WebView moves the work from the bridge thread onto the UI thread.
            mContentWv.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("Ok", "文件：" + url);
                    Log.e("Ok", "文件：" + fileName);
                    Log.e("Ok", "文件：" + fileSize);

                    // A fileSize that is not a whole number, e.g. "1.5MB", is logged and leaves
                    // the size at 0 instead of stopping the preview.
                    long fileSizeLong = 0;
                    try {
                        fileSizeLong = Long.parseLong(fileSize);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    FileMessage fileMessage = FileMessage.obtain(Uri.parse(url));
                    fileMessage.setName(fileName);
                    fileMessage.setSize(fileSizeLong);
                    UIMessage message = UIMessage.obtain(
                            Message.obtain(
                                    tragetId,
                                    RongModelUtil.RongConversationType(type),
                                    fileMessage
                            )
                    );
                    // The openfile action, limited to this app's package, opens its file preview
                    // with progress 0 and the file and message as extras.
                    Intent intent = new Intent("io.rong.imkit.intent.action.openfile");
                    intent.setPackage(getPackageName());
                    intent.putExtra("FileMessage", fileMessage);
                    intent.putExtra("Message", message.getMessage());
                    intent.putExtra("Progress", 0);
                    WebActivity.this.startActivity(intent);

                }
            });
        }


        @JavascriptInterface
        public String getDrugString() {
            return mDrugJson;
        }


        /**
         * Sends the page's JSON back to the opener as the "setDrugString" extra with result code
         * 10001, then closes this screen.
         */
        @JavascriptInterface
        public void setDrugString(String json) {
            CommonLog.e("TAG", "++++++++++++++++++++json+++++" + json);
            Intent intent = new Intent();
            intent.putExtra("setDrugString", json);
            WebActivity.this.setResult(10001, intent);
            WebActivity.this.finish();

        }

        /**
         * Parses the JSON into TemplateTypeBean and opens the template editor for its template
         * type, passing 0 as the second argument. An empty or null string does nothing.
         */
        @JavascriptInterface
        public void openCreateTemplate(String templateTypeJson) {
            CommonLog.e("TAG", "++++++++++++++++++++templateTypeJson+++++" + templateTypeJson);
            if (!TextUtils.isEmpty(templateTypeJson)) {
                TemplateTypeBean templateTypeBean = gson.fromJson(templateTypeJson, new TypeToken<TemplateTypeBean>() {
                }.getType());
                ActivityJumpUtils.openPrescriptionTemplateEditActivity(WebActivity.this, 0, templateTypeBean.getTemplateType());
            }
        }

        /**
         * Opens the named Flutter page through FlutterBoost with only the clinicId parsed from the
         * JSON. Empty input is ignored.
         */
        @JavascriptInterface
        public void viewPrescribe(String templateTypeJson) {
            if (!TextUtils.isEmpty(templateTypeJson)) {
                TemplateTypeBean templateTypeBean = gson.fromJson(templateTypeJson, new TypeToken<TemplateTypeBean>() {
                }.getType());
                CommonLog.e("TAG", "++++++++++++++++++++clinicId+++++" + templateTypeBean.clinicId);
                HashMap<String, Object> arguments = new HashMap<>();
                arguments.put("clinicId", templateTypeBean.clinicId);
                FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                        .pageName("flutter_prescription_clinic_origin_prescription_info")
                        .arguments(arguments)
                        .build());
            }
        }

    }

    /**
     * The back key acts on the current page. With no mUrl the screen closes. A diagnose page goes
     * back to the recorded list if there is one, and otherwise finishes. The list page finishes.
     * Any other page steps back in history, or finishes at its start. Returning true stops the
     * default handling. Example: from ".../prescweb/html/docprescriptionList.php" the user opens
     * ".../prescweb/html/diagnose.php". The first back loads the list, and the second calls
     * clearData() and closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//返回键
            CommonLog.e("TAG", "++++++++++++++++++++onKeyDown+++++mUrl" + mUrl);
            if (!TextUtils.isEmpty(mUrl)) {
                if (mUrl.contains("html/diagnose.php")) {
                    if (TextUtils.isEmpty(mRecipeListUrl)) {
                        // clearData() is posted, so it runs after finish() is requested. It only
                        // fires for prescweb or jnprescweb pages without chatHisDoctor.
                        mContentWv.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (mUrl!=null&&(mUrl.contains("/prescweb/html/")||mUrl.contains("/jnprescweb/html/"))&&!mUrl.contains("chatHisDoctor")) {
                                        mContentWv.loadUrl("javascript:clearData()");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        finish();
                    } else {
                        // This loads the list directly, bypassing loadUrl, so mRecipeListUrl keeps
                        // its value. mUrl is switched so that the next back takes the list branch.
                        mContentWv.loadUrl(mRecipeListUrl);
                        mUrl = mRecipeListUrl;
                    }
                } else if (mUrl.contains("html/docprescriptionList.php")) {
                    mContentWv.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mUrl!=null&&(mUrl.contains("/prescweb/html/")||mUrl.contains("/jnprescweb/html/"))&&!mUrl.contains("chatHisDoctor")) {
                                    mContentWv.loadUrl("javascript:clearData()");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    finish();
                } else if (mContentWv.canGoBack()) {
                    mContentWv.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads any non-empty URL and records list URLs. Nothing here clears mRecipeListUrl; only a
     * later list URL replaces it.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mContentWv.loadUrl(url);
            if (url.contains("html/docprescriptionList.php")) {
                mRecipeListUrl = url;
            }
        }
    }

    public void hideTitle() {
        mTitleCtv.setVisibility(View.GONE);
    }


    public void showTitle() {
        mTitleCtv.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mLoadingPb.setProgress(newProgress);
            // Progress reaches 100 when loading ends. The bar is hidden then and shown again when
            // shouldOverrideUrlLoading follows the next link.
            if (newProgress == 100) {
                mLoadingPb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mTitleCtv.mMiddleTextTv.setText(title);
            super.onReceivedTitle(view, title);
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CommonLog.i("URL---", url);
            if (!TextUtils.isEmpty(url) && !url.startsWith("bch://")) {
                mUrl = url;
                mLoadingPb.setVisibility(View.VISIBLE);
                loadUrl(url);
            }

            if (url.equals("bch://goback/") || url.equals("bch://recipeGoback/") || url.equals("bch://recipeSignGoback/")) {
                view.stopLoading();
                finish();
                return false;
            }

            if (url.startsWith("bch://fileQuickLook/")) {
                // This builds a group file message from a fixed URI and target id, ignoring the
                // rest of the link.
                FileMessage fileMessage = FileMessage.obtain(Uri.parse("http://media.example/0c61b506d5184b288994c134c820474e.txt"));
                UIMessage message = UIMessage.obtain(
                        Message.obtain(
                                "d1",
                                Conversation.ConversationType.GROUP,
                                fileMessage
                        )
                );
                Intent intent = new Intent("io.rong.imkit.intent.action.openfile");
                intent.setPackage(view.getContext().getPackageName());
                intent.putExtra("FileMessage", fileMessage);
                intent.putExtra("Message", message.getMessage());
                intent.putExtra("Progress", 0);
                WebActivity.this.startActivity(intent);


            }

            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


}
