/*
 * Base activity that gives screens a timed loading dialog, a timed web-loading dialog, confirm
 * dialogs and a check of the RongIM connection on resume. onCreate builds both dialogs and their
 * timers (5 s and 3 s), records the runtime class name and registers the activity with
 * FinishActivityManager and, if it receives Flutter back events, with FlutterBackEventDispatcher.
 * Each show method starts the matching timer, whose onFinish calls the matching stop method.
 * onDestroy cancels and nulls the timers, after which the timed show and stop calls do nothing.
 * onResume reconnects or forces a re-login when the activity's simple name is on a fixed list.
 */
package com.eldaza.futang.doctor.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import cn.zq.mobile.common.appbase.BaseActivity;
import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.storage.CommonMainSharePreference;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.MDDialogHelper;
import com.eldaza.futang.doctor.flutter.FlutterBackEventDispatcher;
import com.eldaza.futang.doctor.flutter.FlutterBackEventReceiver;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.order.LoadingView;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.rong.presenter.ABchRongIMPresenter;
import com.eldaza.futang.doctor.rong.presenter.BchRongIMPresenterImpl;
import com.eldaza.futang.doctor.utils.DoctorUmPushInitUtils;
import com.eldaza.futang.doctor.utils.RedChrysanthemumProgressDialog;
import com.umeng.message.PushAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public abstract class BchBaseActivity extends BaseActivity {

    /**
     * 界面启动参数
     */
    public static final String KEY_BOOST_PARAMS = "boostParams";
    private LoadingView loading;
    private RedChrysanthemumProgressDialog mRedChrysanthemumProgressDialog;
    /**
     * Holds "BaseActivity" until onCreate replaces it with the subclass's simple name. That name
     * drives both the lifecycle logs and checkRongStatus.
     */
    private String mClassName = "BaseActivity";
    /**
     * Simple class names whose onResume triggers the RongIM status check. checkRongStatus compares
     * against each of the seven entries by index.
     */
    private String[] mCheckStatusActivityNames = new String[]{"AdvisoryListActivity", "PhoneApplyListActivity",
            "PatientReportActivity", "ConversationActivity", "VideoDetailActivity", "MainActivity", "PatientDetailActivity"};
    private ABchRongIMPresenter mBchRongIMPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        mBchRongIMPresenter = new BchRongIMPresenterImpl(this);
        initLoadingDialog();
        try {
            // The push agent is started only when this stored preference flag is true. Errors are
            // printed so that creating the screen goes on.
            if (CommonMainSharePreference.getShowSplashAgreement()) {
                PushAgent.getInstance(this).onAppStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mClassName = getClass().getSimpleName();
        CommonLog.d("Base-onCreate:", mClassName);

        myCountDownTimer = new ShowCountDownTimer(5000, 1000);
        mShowWebViewCountDownTimer = new ShowWebViewCountDownTimer(3000, 1000);
        loading = new LoadingView(this, R.style.CustomDialog);
        mRedChrysanthemumProgressDialog = new RedChrysanthemumProgressDialog(this, R.style.RedProgressDialog);
        FinishActivityManager.getManager().addActivity(this);
        CommonLog.e("Class", "+++++++++++++++++++++++++++++++++++++++" + getClass().getName());
        // Paired with the unregister in onDestroy, so the dispatcher drops the receiver once the
        // activity is destroyed.
        if (this instanceof FlutterBackEventReceiver) {
            FlutterBackEventDispatcher.instance().register((FlutterBackEventReceiver) this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonLog.d("Base-onStart:", mClassName);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonLog.d("Base-onRestart:", mClassName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkRongStatus();
        CommonLog.d("Base-onResume:", mClassName);
    }

    /**
     * Example: a subclass named MainActivity matches entry 5 and gets checked, while
     * SettingsActivity matches no entry and is skipped. Statuses other than the five handled cases
     * lead to no action.
     */
    private void checkRongStatus() {
        if (mCheckStatusActivityNames[0].equals(mClassName)
                || mCheckStatusActivityNames[1].equals(mClassName)
                || mCheckStatusActivityNames[2].equals(mClassName)
                || mCheckStatusActivityNames[3].equals(mClassName)
                || mCheckStatusActivityNames[4].equals(mClassName)
                || mCheckStatusActivityNames[5].equals(mClassName)
                || mCheckStatusActivityNames[6].equals(mClassName)) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus status = mBchRongIMPresenter.checkCollectStatus();
            CommonLog.i(mClassName, status.getMessage());
            switch (status) {
                case UNCONNECTED:
                case CONN_USER_BLOCKED:
                case NETWORK_UNAVAILABLE:
                    // The unconnected, blocked and no-network states are answered by logging in to
                    // RongIM again through the presenter.
                    mBchRongIMPresenter.loginRongIM();
                    break;
                case TOKEN_INCORRECT:
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    // Runs 500 ms later on the main-looper handler. It clears the push alias, the
                    // stored preferences and the RongIM session, then opens the login screen with
                    // the "logged in elsewhere" notice.
                    mActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DoctorUmPushInitUtils.getInstance().deleteUmAlias();
                            CommonSharePreference.clear();
                            RongIM.getInstance().logout();
                            // If the login screen is already on top, the session is still cleared,
                            // but a second login screen is not stacked.
                            if (isTopActivity(VerificationCodeLoginActivity.class)) {
                                return;
                            }
                            Intent intent = new Intent(BchBaseActivity.this, VerificationCodeLoginActivity.class);
                            // NEW_TASK with CLEAR_TASK removes every activity of the task, so the
                            // login screen is left alone and Back cannot return to a logged-out
                            // screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("is_be_kick", true);
                            intent.putExtra("title", "账号在其他地方登录，需要重新登录进行操作，如非本人操作，请尽快修改密码");
                            startActivity(intent);
                        }
                    }, 500);
                    break;
            }
        }
    }

    /**
     * Reads the top activity of the first running task and tests whether its full class name
     * contains the given class's full name. For example,
     * "com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity" matches its own class.
     */
    private boolean isTopActivity(Class clazz) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        return cn.getClassName().contains(clazz.getName());
    }

    public abstract void initViews();

    private void initLoadingDialog() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void showLoading() {
        // Same guard as the fragment version: showing again while visible leaves the 5-second
        // timer alone.
        if (loading != null && !loading.isShowing() && myCountDownTimer != null) {
            loading.getWindow().setDimAmount(0f);
            loading.show();
            myCountDownTimer.start();
        }
    }
    private ShowCountDownTimer myCountDownTimer;
    private ShowWebViewCountDownTimer mShowWebViewCountDownTimer;

    public void showLoading(Context context, String content) {
        if (loading != null && !loading.isShowing() && myCountDownTimer != null) {
            loading.getWindow().setDimAmount(0f);
            loading.show();
            myCountDownTimer.start();
        }
    }

    public void stopLoading() {
        // Does nothing once onDestroy has nulled the timer, even if the dialog were showing.
        if (loading != null && loading.isShowing() && myCountDownTimer != null) {
            loading.dismiss();
            myCountDownTimer.cancel();
        }
    }

    /**
     * Has no timer, so this dialog stays up until stopNoTimeLoading or onStop dismisses it.
     */
    public void showNoTimeLoading() {
        if (loading != null && !loading.isShowing()) {
            loading.getWindow().setDimAmount(0f);
            loading.show();
        }
    }

    public void stopNoTimeLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public class ShowCountDownTimer extends CountDownTimer {

        public ShowCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            try {
                // Runs five seconds after showLoading. If the dialog was already dismissed,
                // stopLoading's guard makes this a no-op.
                stopLoading();
            } catch (Exception e) {
            }
        }
    }

    protected void showConfirmDialog(String title, String message, MaterialDialog.SingleButtonCallback confirmCallback) {
        // Uses the labels "确定" (confirm) and "取消" (cancel). Only the positive button has a
        // callback.
        showConfirmDialog(title, message, "确定", "取消", confirmCallback);
    }

    protected void showConfirmDialog(String title, String message, String positiveText, String negativeText,
                                     MaterialDialog.SingleButtonCallback confirmCallback) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .positiveColor(getResources().getColor(R.color.colorAccent))
                .negativeText(negativeText)
                .negativeColor(getResources().getColor(R.color.color_c808080))
                .onPositive(confirmCallback)
                .build();
        dialog.setCancelable(false);  //设置对话框是否可以取消
        dialog.show();
    }

    /**
     * Bound to the main looper, so its delayed tasks run on the UI thread. The field initializer
     * runs at construction, before onCreate.
     */
    protected Handler mActivityHandler = new Handler(Looper.getMainLooper());

    public void showFinishDialog(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog goes on whatever activity FinishActivityManager reports as current,
                // which need not be this one.
                MDDialogHelper.showFinishAppDialog(FinishActivityManager.getManager().currentActivity(), text);
            }
        });
    }

    public void showWebViewBaseLoading() {
        // Shows the red progress dialog with an undimmed background for at most three seconds
        // before the timer closes it.
        if (mRedChrysanthemumProgressDialog != null && !mRedChrysanthemumProgressDialog.isShowing() && mShowWebViewCountDownTimer != null) {
            mRedChrysanthemumProgressDialog.setMessage("加载中。。。");
            mRedChrysanthemumProgressDialog.getWindow().setDimAmount(0f);
            mRedChrysanthemumProgressDialog.show();
            mShowWebViewCountDownTimer.start();
        }
    }

    public void stopWebViewBaseLoading() {
        if (mRedChrysanthemumProgressDialog != null && mRedChrysanthemumProgressDialog.isShowing() && mShowWebViewCountDownTimer != null) {
            mRedChrysanthemumProgressDialog.dismiss();
            mShowWebViewCountDownTimer.cancel();
        }
    }

    private class ShowWebViewCountDownTimer extends CountDownTimer {

        public ShowWebViewCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            try {
                stopWebViewBaseLoading();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onStop() {
        // Dismisses the loading dialog but leaves its timer running. When that timer finishes,
        // stopLoading finds the dialog hidden and does nothing.
        if (loading != null && loading.isShowing())
            loading.dismiss();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the timers makes later showLoading, stopLoading and web-loading calls skip,
        // since each one checks its timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (mRedChrysanthemumProgressDialog != null && mRedChrysanthemumProgressDialog.isShowing()) {
            mRedChrysanthemumProgressDialog.dismiss();
        }
        if (mShowWebViewCountDownTimer != null) {
            mShowWebViewCountDownTimer.cancel();
            mShowWebViewCountDownTimer = null;
        }
        if (this instanceof FlutterBackEventReceiver) {
            FlutterBackEventDispatcher.instance().unregister((FlutterBackEventReceiver) this);
        }
    }
}
