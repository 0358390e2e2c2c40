/*
 * Shows a web page explaining account deletion and lets the doctor confirm it through a dialog
 * that hands the request to a logout presenter. The presenter reports back through the loading,
 * success and error callbacks. When the screen is opened from Flutter, the stored "user verified"
 * preference is temporarily replaced by the value passed in the intent. onDestroy writes the
 * earlier value back unless logoutSuccess has cleared needRevertLocalVerifiedIndicator first. The
 * page loaded into the WebView can close the screen through a JavaScript bridge.
 */
package com.eldaza.futang.doctor.module.mine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.mine.presenter.ALogoutPresenter;
import com.eldaza.futang.doctor.module.mine.presenter.LogoutPresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.IALogoutView;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.utils.AppStateManager;
import com.eldaza.futang.doctor.utils.DefineStringHelper;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

public class LogoutActivity extends BchBaseActivity implements IALogoutView {

    @BindView(R.id.webView_logout)
    WebView mContentWv;
    @BindView(R.id.tv_apply_logout)
    TextView tvApplyLogout;

    public ALogoutPresenter mALogoutPresenter;

    private String doctorPhoneFromIntent;

    private boolean isVerifiedFromIntent;

    /**
     * Verified state captured before the intent's value overwrites the preference, kept so
     * onDestroy can restore it.
     */
    private boolean isVerifiedFromLocal;

    private boolean isFromFlutter = false;

    /**
     * Starts true and is set false only in logoutSuccess, so a finished logoff keeps the
     * overwritten verified flag.
     */
    private boolean needRevertLocalVerifiedIndicator = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        // The presenter is attached and created before any click can call applyLogoff, so the
        // confirm dialog always has a live presenter.
        mALogoutPresenter = new LogoutPresenterImpl();
        mALogoutPresenter.attach(this);
        mALogoutPresenter.onCreate(null);

        //添加此句可使网页适应不同手机的分辨率
        mContentWv.getSettings().setUseWideViewPort(true);
        mContentWv.getSettings().setLoadWithOverviewMode(true);
        mContentWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mContentWv.setBackgroundColor(Color.TRANSPARENT);

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing URLs
        // to another app.
        mContentWv.setWebViewClient(new WebViewClient());

        mContentWv.getSettings().setJavaScriptEnabled(true);
        // Scripts on the page reach UniCodeJavascriptInterface under the name "cwv"; this needs
        // JavaScript enabled on the line above.
        mContentWv.addJavascriptInterface(new UniCodeJavascriptInterface(), "cwv");

        doctorPhoneFromIntent = getIntent().getStringExtra("doctorPhone");

        isVerifiedFromIntent = getIntent().getBooleanExtra("isVerified", false);

        isFromFlutter = getIntent().getBooleanExtra("isFromFlutter", false);

        // Only the Flutter entry swaps the preference; the native path leaves stored state
        // untouched.
        if (isFromFlutter) {
            isVerifiedFromLocal = AppStateManager.isUserVerified();
            SPUtils.getInstance().put("app_state_manager_key_is_user_verified", isVerifiedFromIntent);
        }

        //加载定义文案
        DefineStringHelper.getInstance().loadDefineString(this, "doctor_log_off", new DefineStringHelper.OnDefineStringCallback() {

            @Override
            public void onSuccess(boolean hasUrl, String url) {
                // An empty or null URL leaves the WebView blank rather than loading nothing.
                if (!TextUtils.isEmpty(url)) {
                    mContentWv.loadUrl(url);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });

        tvApplyLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flutter login stores the phone only as login_id, so that is the fallback.
                String mobile = SPUtils.getInstance("user_phone").getString("login_phone", CommonSharePreference.get("login_id", ""));
                // Numbers shorter than 11 characters, or an empty value, make the click do
                // nothing. For "12345678901" the masked text is "123****8901"; characters after
                // index 10 are dropped.
                if (!TextUtils.isEmpty(mobile) && mobile.length() >= 11) {
                    mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);

                    String msg = "注销账户后将清空所有信息和数据，会导致您的利益受损。您确定要注销" + mobile + "绑定的账户吗？";

                    DoctorDialogUtils.showLogoutDialog(LogoutActivity.this, "我再想想",
                            "确定注销", msg, new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    // The Flutter path sends the phone and verified flag from the
                                    // intent, while the native path sends the stored login_id and
                                    // always passes true.
                                    if (isFromFlutter) {
                                        //flutter内注销
                                        mALogoutPresenter.applyLogoff(doctorPhoneFromIntent, isVerifiedFromIntent);
                                    } else {
                                        //native注销
                                        mALogoutPresenter.applyLogoff(CommonSharePreference.get("login_id", ""), true);
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Restores the verified flag captured in initViews, covering back navigation and failed
        // logoffs alike.
        if (isFromFlutter && needRevertLocalVerifiedIndicator) {
            SPUtils.getInstance().put("app_state_manager_key_is_user_verified", isVerifiedFromLocal);
        }
    }

    public final class UniCodeJavascriptInterface {

        @JavascriptInterface
        public void close(String data) {
            // Lets the web page end this screen; the data argument is ignored.
            finish();
        }
    }

    /**
     * 开始加载
     *
     */
    @Override
    public void onStartLoading() {
        showLoading();
    }

    /**
     * 加载结束
     */
    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * 注销信息提交成功
     */
    @Override
    public void logoutSuccess() {
        // Clearing the flag before leaving stops onDestroy from undoing the verified value after a
        // completed logoff.
        needRevertLocalVerifiedIndicator = false;
        FinishActivityManager.getManager().intentLogin(this, "");
    }

    /**
     * 注销信息提交失败
     */
    @Override
    public void logoutError(String msg) {
        DoctorDialogUtils.showErrorDialog(this, msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
