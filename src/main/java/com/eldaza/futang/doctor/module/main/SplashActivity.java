/*
 * Runs the startup gate: an update check, then a one-time agreement dialog, then a timed hand-off
 * to the next screen. initViews starts the update check, and the update presenter answers through
 * currentNew, onCheckException or showCheckResultDialog. Each answer either starts a download or
 * calls startApp. startApp skips the agreement when a stored flag says it was accepted; otherwise
 * it asks the agreement presenter, whose setAgreement or getAgreementError callback leads to
 * agreementStartApp. That method routes by login and verification state. Accepting an update
 * instead goes through a storage-permission check before downloadAndInstall, with progress shown
 * through the download dialog callbacks.
 */
package com.eldaza.futang.doctor.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.MDDialogHelper;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.flutter.FlutterRouteUtils;
import com.eldaza.futang.doctor.module.main.presenter.AAgreementPresenter;
import com.eldaza.futang.doctor.module.main.presenter.AgreementPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IAgreementView;
import com.eldaza.futang.doctor.module.update.AUpdatePresenter;
import com.eldaza.futang.doctor.module.update.ICheckUpdateView;
import com.eldaza.futang.doctor.module.update.UpdatePresenterImpl;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.utils.AppStateManager;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.DoctorUmPushInitUtils;
import com.eldaza.futang.doctor.utils.UpdateUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BchBaseActivity implements ICheckUpdateView,
        EasyPermissions.PermissionCallbacks, IAgreementView {

    private final static String TAG = "SplashActivity";
    private final static int mRequestPermissionCode = 10001;
    /**
     * Storage permissions that must all be held before the update download starts.
     */
    private static final String[] mNeedPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


    private AUpdatePresenter mUpdatePresenter;
    private MaterialDialog mDownLoadingDialog;
    private AAgreementPresenter mAAgreementPresenter;
    private CustomDialog mCustomLabelDialog;
    /**
     * Bound to the main looper so the delayed navigation and finish() calls run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // When the launcher starts this activity in a task that already has other activities
            // below it, the splash finishes at once. The existing task is shown instead of the
            // startup flow running again. Any exception here is swallowed so the normal flow
            // continues.
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                if (intent != null) {
                    String action = intent.getAction();
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                            && Intent.ACTION_MAIN.equals(action)) {
                        finish();
                        return;
                    }
                }
            }
        } catch (Exception ex) {

        }
        initViews();

    }

    @Override
    public void initViews() {
        // The update check starts immediately, and its callbacks drive everything that follows.
        mUpdatePresenter = new UpdatePresenterImpl();
        mUpdatePresenter.attach(this);
        mUpdatePresenter.onCreate(null);
        mUpdatePresenter.checkForUpdate();

        // The agreement presenter must be attached before any update callback reaches startApp.
        // While it is null, startApp skips getAgreement.
        mAAgreementPresenter = new AgreementPresenterImpl();
        mAAgreementPresenter.attach(this);
        mAAgreementPresenter.onCreate(null);
    }


    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user from leaving the splash in the middle of the startup flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showCheckResultDialog(int isForce, String msg, final int marketSupport, final String versionName) {
        // With POSITIVE and marketSupport 1, an app-store page is tried first, and the in-app
        // download is used only when gotoMarket returns false. Any other marketSupport value goes
        // straight to the download. NEGATIVE records versionName as dismissed and continues
        // startup. When the market opens, startApp is not called and the splash stays.
        MDDialogHelper.showUpdateDialog(this, msg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                if (which == DialogAction.POSITIVE) {
                    if (marketSupport == 1) {
                        if (!UpdateUtils.gotoMarket(SplashActivity.this)) {
                            checkPermission();
                        }
                    } else {
                        checkPermission();
                    }
                } else if (which == DialogAction.NEGATIVE) {
                    CommonMainSharePreference.setIsUpdateDialog(versionName);

                    startApp();
                }
            }
        }, isForce);
    }

    @Override
    public void currentNew() {
        startApp();
    }

    @Override
    public void showDownLoadingDialog() {
        // A determinate bar with a maximum of 100, so onProgress values are read as percent; for
        // example, 40 shows as 40/100. It is not cancelable, so the user cannot dismiss it during
        // the download.
        mDownLoadingDialog = new MaterialDialog.Builder(this)
                .title("更新中....")
                .progress(false, 100, true)
                .progressNumberFormat("%1d/%2d")
                .build();
        mDownLoadingDialog.setCancelable(false);
        mDownLoadingDialog.show();
    }

    @Override
    public void onProgress(int progress) {
        // Guards against progress arriving before the dialog exists or after it was dismissed.
        if (mDownLoadingDialog != null && mDownLoadingDialog.isShowing()) {
            mDownLoadingDialog.setProgress(progress);
        }
    }

    @Override
    public void stopDownLoadingDialog() {
        if (mDownLoadingDialog != null && mDownLoadingDialog.isShowing()) {
            mDownLoadingDialog.dismiss();
        }
    }

    @Override
    public void onCheckException(String msg) {
        // A failed check does not block startup; the app simply carries on without updating.
        startApp();
    }

    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        String[] perms = mNeedPermission;
        CommonLog.i(TAG, "checkPermissions" + perms.toString());
        // After a grant, EasyPermissions re-invokes this method through the annotation, and this
        // branch then starts the download.
        if (EasyPermissions.hasPermissions(this, perms)) {
            CommonLog.i(TAG, "hasPermissions->YES");
            if (mUpdatePresenter != null) {
                mUpdatePresenter.downloadAndInstall();
            }
        } else {
            CommonLog.i(TAG, "hasPermissions->NO");
            // The rationale is the formatted permission message with the app name filled in, plus
            // a line about storage.
            String message = String.format(getString(R.string.permission_dialog_msg),getString(R.string.app_name));
            EasyPermissions.requestPermissions(this, new StringBuilder(message)
                    .append("\n")
                    .append(getResources().getString(R.string.permission_storage))
                    .toString(), mRequestPermissionCode, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        CommonLog.i(TAG, "onPermissionsGranted requestCode" + requestCode + "   perms" + perms);
        // For mRequestPermissionCode the annotated checkPermission starts the download.
        if (requestCode != mRequestPermissionCode && mUpdatePresenter != null) {
            mUpdatePresenter.downloadAndInstall();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        CommonLog.i(TAG, "onPermissionsDenied requestCode" + requestCode + "   perms" + perms);
        // A permanent denial leads to the system settings screen, whose result comes back in
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE. Cancel there finishes the splash. An
        // ordinary denial shows a toast and finishes, so refusing storage ends startup without
        // entering the app.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setPositiveButton(
                            getResources().getString(R.string.permission_go_to_setting))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .build()
                    .show();
        } else {
            ToastUtils.show(getResources().getString(R.string.permission_refused));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CommonLog.i(TAG, "onRequestPermissionsResult requestCode" + requestCode + "   permissions" + permissions + "   grantResults" + grantResults);
        // Forwarding is required for EasyPermissions to dispatch to onPermissionsGranted,
        // onPermissionsDenied and the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonLog.i(TAG, "onActivityResult requestCode" + requestCode);
        switch (requestCode) {
            // Result code 10003 is only logged; no flow continues from it.
            case 10003:
                CommonLog.i(TAG, "responseCode :" + resultCode);
                break;
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                // Permissions are re-checked after returning from settings. If they were granted,
                // the download starts; otherwise the splash finishes.
                boolean isUseGesture = EasyPermissions.hasPermissions(SplashActivity.this, mNeedPermission);
                if (isUseGesture) {
                    ToastUtils.show("空间存储权限已开启");
                    if (mUpdatePresenter != null) {
                        mUpdatePresenter.downloadAndInstall();
                    }
                } else {
                    ToastUtils.show("空间存储权限未开启");
                    finish();
                }
                break;
        }
    }


    private void startApp() {
        // A true flag means the agreement was accepted on an earlier launch, so the dialog and the
        // fetch are skipped.
        if (CommonMainSharePreference.getShowSplashAgreement()) {
            agreementStartApp();
        } else {
            if (mAAgreementPresenter != null) {
                mAAgreementPresenter.getAgreement();
            }
        }
    }

    @Override
    public void setAgreement(Article agreementBean) {
        // A null article does nothing, so the splash stays put. An empty contentUrl skips the
        // dialog and proceeds without storing the accepted flag.
        if (agreementBean != null) {
            if (!TextUtils.isEmpty(agreementBean.contentUrl)) {
                showAgreementDialog(agreementBean);
            } else {
                agreementStartApp();
            }
        }
    }

    @Override
    public void getAgreementError() {
        // If the agreement cannot be fetched, startup proceeds without showing it.
        agreementStartApp();
    }

    public void showAgreementDialog(Article articleContent) {
        // The dialog is built once and reused, but the click listener is replaced on every call.
        // The order of the id array matters, because getViews() is later indexed by position.
        if (mCustomLabelDialog == null) {
            mCustomLabelDialog = new CustomDialog(SplashActivity.this, R.layout.layout_agreement_dialog_view,
                    new int[]{R.id.web_agreement, R.id.tv_cancel, R.id.tv_sure, R.id.dialog_scroll,R.id.tv_agreement_title}, 0, false,
                    false, false, Gravity.CENTER);
        }
        mCustomLabelDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel: {
                        mCustomLabelDialog.dismiss();
                        try {
                            // Declining the agreement terminates the app process instead of only
                            // closing this screen.
                            System.exit(0);
                            Process.killProcess(Process.myPid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case R.id.tv_sure: {
                        mCustomLabelDialog.dismiss();
                        // Acceptance is persisted so later launches skip the dialog. The event is
                        // posted for subscribers that act once the agreement is confirmed.
                        CommonMainSharePreference.setShowSplashAgreement(true);
                        EventBus.getDefault().post(new BchBaseApplication.OnAgreementConfirmEvent());
                        agreementStartApp();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        if (!mCustomLabelDialog.isShowing()) {
            mCustomLabelDialog.show();
        }
        // Index 0 and index 4 correspond to web_agreement and tv_agreement_title in the id array
        // passed to the CustomDialog constructor.
        WebView webView = (WebView) ((View) mCustomLabelDialog.getViews().get(0)).findViewById(R.id.web_agreement);
        TextView tvAgreementTitle = (TextView) ((View) mCustomLabelDialog.getViews().get(4)).findViewById(R.id.tv_agreement_title);
        WebSettings webSettings = webView.getSettings();
        //允许使用js脚本
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setSupportZoom(true);  // 放大缩小
        webSettings.setUseWideViewPort(true);   // 默认加载HTML是否可以放大的
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //自适应
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        // A private app directory named "database" is used as the WebView's geolocation database
        // path.
        String appCacheDir = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(appCacheDir);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new HomeWebViewClient());
        // The agreement page is loaded from the article URL. The title is set only when that view
        // was found in the dialog.
        webView.loadUrl(articleContent.contentUrl);
        if (null != tvAgreementTitle)
            tvAgreementTitle.setText(articleContent.title);
    }

    /**
     * Links clicked inside the agreement open in HomeWebActivity through the "web_url" extra.
     * Returning true keeps the dialog's WebView on the agreement page, even for empty URLs, which
     * are ignored.
     */
    class HomeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(SplashActivity.this, HomeWebActivity.class);
                intent.putExtra("web_url", url);
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            try {
                // Shows the loading indicator inherited from the base class, ignoring any
                // exception it throws.
                showWebViewBaseLoading();
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            stopWebViewBaseLoading();
        }
    }

    /**
     * Push setup failures are only logged, so they never block navigation. Routing happens 1500 ms
     * later, which keeps the splash visible at least that long.
     */
    private void agreementStartApp() {
        try {
            DoctorUmPushInitUtils.getInstance().initUm(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // There are three routes. A logged-in, verified user goes to MainActivity. A
                // logged-in, unverified user gets the Flutter root reset with the login info as a
                // map, and only when that info exists. A user who is not logged in goes to
                // VerificationCodeLoginActivity. Only the first and last routes finish the splash.
                if (AppStateManager.isLogin()) {
                    //已登录
                    if (AppStateManager.isUserVerified()) {
                        //已认证
                        intent.setClass(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing 10 ms after startActivity lets the next activity begin
                        // launching before the splash leaves the task.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 10);
                    } else {
                        //未认证
                        UnVerifiedLoginBean loginInfo = AppStateManager.getLoginInfo();
                        if (loginInfo != null) {
                            HashMap<String, Object> pageParams = new HashMap<>();
                            pageParams.put("loginInfo", loginInfo.toMap());
                            FlutterRouteUtils.resetRootPageToFlutterHome(pageParams);
                        }
                    }
                } else {
                    intent.setClass(SplashActivity.this, VerificationCodeLoginActivity.class);
                    startActivity(intent);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 10);
                }
            }
        }, 1500);
    }

    @Override
    public void onStartLoading() {
        // 空实现
    }

    @Override
    public void onStopLoading() {
        // 空实现
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
