/*
 * Runs the settings screen: it binds the menu rows, opens the related screens on click, and
 * connects two presenters whose results come back through the ICheckUpdateView and IWithHoldView
 * callbacks. An update check can end in showCheckResultDialog. Accepting there leads to the app
 * store or to checkPermission, then downloadAndInstall, with progress shown in the dialog held in
 * mDownLoadingDialog. Storage permission goes through EasyPermissions: a full grant re-runs
 * checkPermission, and a permanent denial offers the system settings page, whose return is handled
 * in onActivityResult. The withhold callbacks show or hide the withhold row and set its status
 * label, while the push switch mirrors the system notification setting at creation and on every
 * restart.
 */
package com.eldaza.futang.doctor.module.mine;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.otherutil.NotificationsUtils;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.MDDialogHelper;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.entity.DoctorDkdjDisplayBean;
import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldImageBean;
import com.eldaza.futang.doctor.module.mine.presenter.AWithHoldPresenter;
import com.eldaza.futang.doctor.module.mine.presenter.WhirHoldPresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.IWithHoldView;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.update.AUpdatePresenter;
import com.eldaza.futang.doctor.module.update.ICheckUpdateView;
import com.eldaza.futang.doctor.module.update.UpdatePresenterImpl;
import com.eldaza.futang.doctor.module.user.AccountSettingActivity;
import com.eldaza.futang.doctor.module.user.ResetPasswordActivity;
import com.eldaza.futang.doctor.module.user.SettlePasswordActivity;
import com.eldaza.futang.doctor.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BchBaseActivity implements ICheckUpdateView, EasyPermissions.PermissionCallbacks, IWithHoldView {

    private static final String TAG = "SettingActivity";

    private static final int mRequestPermissionCode = 10001;
    /**
     * Both storage permissions must be held before downloadAndInstall is called; the same array is
     * checked again after returning from the system settings page.
     */
    private static final String[] mNeedPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.setting_title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.version_num_tv)
    TextView mVersionNumTv;
    @BindView(R.id.setting_modify_pwd_miv)
    MineItemView mSettingModifyPwdMiv;
    @BindView(R.id.setting_update_miv)
    MineItemView mSettingUpdateMiv;
    @BindView(R.id.button2)
    TextView mLogoutBtn;
    @BindView(R.id.setting_account_miv)
    MineItemView mSettingAccountMiv;
    @BindView(R.id.setting_settle_pwd_miv)
    MineItemView mSettingSettlePwdMiv;
    @BindView(R.id.setting_push_miv)
    MineItemView mSettingPushMiv;
    @BindView(R.id.mine_guide_use_miv)
    MineItemView mMineGuideUseMiv;
    @BindView(R.id.mine_service_miv)
    MineItemView mMineServiceMiv;
    @BindView(R.id.mine_privacy_policy_miv)
    MineItemView mMinePerivacyPolicyMiv;
    @BindView(R.id.tv_setting_whithold_status)
    TextView tvSettingWhitholdStatus;
    @BindView(R.id.setting_settle_withhold)
    LinearLayout settingSettleWithhold;


    private AUpdatePresenter mUpdatePresenter;
    /**
     * Created anew by each showDownLoadingDialog call and null before the first one, which is why
     * onProgress and stopDownLoadingDialog check it first.
     */
    private MaterialDialog mDownLoadingDialog;
    private AWithHoldPresenter mAWithHoldPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to come before initViews, because every @BindView field stays null until
        // ButterKnife.bind sets it from the layout set just above.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mSettingAccountMiv.setIconVisibility(View.GONE);
        mSettingAccountMiv.setMineBottomLineLeftMargin(0);
        mSettingModifyPwdMiv.setIconVisibility(View.GONE);
        mSettingModifyPwdMiv.setMineBottomLineLeftMargin(0);
        mSettingSettlePwdMiv.setIconVisibility(View.GONE);
        mSettingSettlePwdMiv.setMineBottomLineLeftMargin(0);
        mSettingPushMiv.setIconVisibility(View.GONE);
        mSettingPushMiv.mineSwitchBtn.setVisibility(View.VISIBLE);
        mSettingSettlePwdMiv.setIconVisibility(View.GONE);
        mSettingPushMiv.setIconVisibility(View.GONE);
        mMineGuideUseMiv.setIconVisibility(View.GONE);
        mMineServiceMiv.setIconVisibility(View.GONE);
        mMinePerivacyPolicyMiv.setIconVisibility(View.GONE);

        // The switch is set from the real system notification state; clicking it does not flip it
        // here but opens the system settings, and onRestart reads the state again on return.
        try {
            if (isNotificationEnabled(this)) {
                mSettingPushMiv.mineSwitchBtn.setToggleOn();
            } else {
                mSettingPushMiv.mineSwitchBtn.setToggleOff();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSettingPushMiv.mineSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsUtils.toSetting(SettingActivity.this);
            }
        });
        mSettingUpdateMiv.setIconVisibility(View.GONE);
        mSettingUpdateMiv.setMineBottomLineLeftMargin(0);
        mTitleView.setDefaultBackListener(this);
        // Prefixes the app version with "v", so a version of 2.3.1 shows as "v2.3.1".
        mVersionNumTv.setText("v" + AppInfoUtil.getAppVersion(this));

        mMineServiceMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ServiceClauseActivity.class);
                // Both terms rows open ServiceClauseActivity and differ only in the "type" extra,
                // "D001" here and "D002" for the privacy row below.
                intent.putExtra("type", "D001");
                startActivity(intent);
            }
        });
        mMinePerivacyPolicyMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ServiceClauseActivity.class);
                intent.putExtra("type", "D002");
                startActivity(intent);
            }
        });
        mMineGuideUseMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GuideUseActivity.class);
                intent.putExtra("title", "使用指南");
                getActivity().startActivity(intent);
            }
        });

        // Each presenter is attached to this view before its onCreate, so it can report through
        // the view callbacks in this class.
        mUpdatePresenter = new UpdatePresenterImpl();
        mUpdatePresenter.attach(this);
        mUpdatePresenter.onCreate(null);
        mAWithHoldPresenter = new WhirHoldPresenterImpl();
        mAWithHoldPresenter.attach(this);
        mAWithHoldPresenter.onCreate(null);
        // The display query runs once per creation, while the withhold open flag is requested
        // again in onResume, including after returning from ServiceWithholdActivity.
        mAWithHoldPresenter.queryDoctorDkdjDisplay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAWithHoldPresenter != null) {
            mAWithHoldPresenter.agreementOpenFlag();
        }
    }

    @OnClick(R.id.setting_modify_pwd_miv)
    public void onMSettingModifyPwdMivClicked() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("is_modify", 1);
        startActivity(intent);
    }

    @OnClick(R.id.setting_settle_pwd_miv)
    public void onMSettingSettlePwdMivClicked() {
        Intent intent = new Intent(this, SettlePasswordActivity.class);
        intent.putExtra("source", 1);
        startActivity(intent);
    }

    @OnClick(R.id.setting_update_miv)
    public void onMSettingUpdateMivClicked() {
        // The presenter reports its result through the ICheckUpdateView callbacks below: a result
        // dialog, currentNew or onCheckException.
        if (mUpdatePresenter != null) {
            mUpdatePresenter.checkSettingForUpdate();
        }
    }

    /**
     * 账户设置
     */
    @OnClick(R.id.setting_account_miv)
    public void onMSettingAccountMivClicked() {
        Intent intent = new Intent(this, AccountSettingActivity.class);
        startActivity(intent);

    }

    /**
     * 进入代扣款授权
     */
    @OnClick(R.id.setting_settle_withhold)
    public void onMSettingWithholdClicked() {
        startActivity(new Intent(this, ServiceWithholdActivity.class));
    }

    @OnClick(R.id.Relative_logout)
    public void onLogoutClicked() {
        //跳转到申请注销界面
        startActivity(new Intent(this, LogoutActivity.class));
    }

    @OnClick(R.id.button2)
    public void onViewClicked() {
        // finish() below runs first, and the runnable that opens the login screen runs on
        // mActivityHandler 10 ms later, using this activity as its context.
        mActivityHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FinishActivityManager.getManager().intentLogin(SettingActivity.this, "");
            }
        }, 10);
        finish();
    }

    /**
     * 栈顶activity
     */
    private boolean isTopActivity(Class clazz) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String cmpNameTemp = manager.getRunningTasks(1).get(0).topActivity.getClassName();
        if (cmpNameTemp.contains(clazz.getName())) {
            return true;
        }
        return false;
    }

    @Override
    public void onStartLoading() {
        showNoTimeLoading();
    }

    @Override
    public void onStopLoading() {
        stopNoTimeLoading();
    }

    @Override
    public void showCheckResultDialog(final int isForce, String content, final int marketSupport, final String versionName) {
        MDDialogHelper.showUpdateDialog(this, content, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            if (marketSupport == 1) {
                                if (!UpdateUtils.gotoMarket(SettingActivity.this)) {
                                    checkPermission();
                                }
                            } else {
                                checkPermission();
                            }
                        } else {
                            CommonMainSharePreference.setIsUpdateDialog(versionName);
                        }
                    }
                },
                isForce);
    }

    @Override
    public void currentNew() {
        ToastUtils.show("当前已是最新版本");
    }

    @Override
    public void showDownLoadingDialog() {
        // A determinate bar with a maximum of 100, so onProgress expects values from 0 to 100,
        // shown for example as "42/100".
        mDownLoadingDialog = new MaterialDialog.Builder(this)
                .title("更新中....")
                .progress(false, 100, true)
                .progressNumberFormat("%1d/%2d")
                .build();
        // Not cancelable by the user; only stopDownLoadingDialog closes it.
        mDownLoadingDialog.setCancelable(false);
        mDownLoadingDialog.show();
    }

    @Override
    public void onProgress(int progress) {
        // Progress that arrives before the dialog exists or after it has closed is dropped.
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
        ToastUtils.show(msg);
    }

    @AfterPermissionGranted(mRequestPermissionCode)
    private void checkPermission() {
        String[] perms = mNeedPermission;
        CommonLog.i(TAG, "checkPermissions" + perms.toString());
        if (EasyPermissions.hasPermissions(this, perms)) {// 已经有权限了
            CommonLog.i(TAG, "hasPermissions->YES");
            if (mUpdatePresenter != null) {
                mUpdatePresenter.downloadAndInstall();
            }
        } else {  // 没有权限 申请一次权限
            CommonLog.i(TAG, "hasPermissions->NO");
            // The prompt is permission_dialog_msg formatted with the app name, followed by a
            // newline and the storage explanation string.
            String dialogMessage = String.format(getString(R.string.permission_dialog_msg), getString(R.string.app_name));
            dialogMessage = new StringBuilder(dialogMessage)
                    .append("\n")
                    .append(getResources().getString(R.string.permission_storage)).toString();
            EasyPermissions.requestPermissions(this, dialogMessage, mRequestPermissionCode, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        CommonLog.i(TAG, "onPermissionsGranted requestCode" + requestCode + "   perms" + perms);
        // For mRequestPermissionCode the download starts from checkPermission once all are granted.
        if (mUpdatePresenter != null && requestCode != mRequestPermissionCode) {
            mUpdatePresenter.downloadAndInstall();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        CommonLog.i(TAG, "onPermissionsDenied requestCode" + requestCode + "   perms" + perms);
        // The settings dialog's positive button opens the app's system settings, and the return
        // arrives in onActivityResult with DEFAULT_SETTINGS_REQ_CODE; the negative button only
        // shows the refusal toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(getResources().getString(R.string.permission_go_to_setting))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtils.show(getResources().getString(R.string.permission_refused));
                        }
                    })
                    .build()
                    .show();
        } else {
            ToastUtils.show(getResources().getString(R.string.permission_refused));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CommonLog.i(TAG, "onRequestPermissionsResult requestCode" + requestCode + "   permissions" + permissions + "   grantResults" + grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted call to checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonLog.i(TAG, "onActivityResult requestCode" + requestCode);
        switch (requestCode) {
            // 从应用权限设置页返回
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                // The system settings page gives no grant result, so the permissions are checked
                // again here and the download is started directly when both are held.
                if (EasyPermissions.hasPermissions(this, mNeedPermission)) {
                    ToastUtils.show("空间存储权限已开启");
                    if (mUpdatePresenter != null) {
                        mUpdatePresenter.downloadAndInstall();
                    }
                } else {
                    ToastUtils.show("空间存储权限未开启");
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restart is the path back from the notification settings opened by the push switch, so
        // the toggle is set again from the current system state.
        if (mSettingPushMiv.mineSwitchBtn != null) {
            try {
                if (isNotificationEnabled(this)) {
                    mSettingPushMiv.mineSwitchBtn.setToggleOn();
                } else {
                    mSettingPushMiv.mineSwitchBtn.setToggleOff();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any exception from the notification manager counts as notifications being off, so the result
     * is false rather than an error.
     */
    public static boolean isNotificationEnabled(Context context) {
        boolean pushRes = false;
        try {
            pushRes = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            pushRes = false;
        }
        return pushRes;
    }

    @Override
    public void loadOpenStatus(WhitHoldBean whitHoldBean) {

        if (whitHoldBean == null) {
            return ;
        }
        if (tvSettingWhitholdStatus == null) {
            return ;
        }
        // openFlag 0 shows "未开通" and any other value shows "已开通"; a null bean or an unbound label
        // leaves the text unchanged.
        if (whitHoldBean.getOpenFlag() == 0) {
            tvSettingWhitholdStatus.setText("未开通");
        } else {
            tvSettingWhitholdStatus.setText("已开通");
        }
    }

    @Override
    public void onOpenSuccess() {

    }

    @Override
    public void setWhitHoldImageBeans(List<WhitHoldImageBean> whitHoldImageBeans, ArrayList<String> imagePaths) {

    }

    @Override
    public void setDoctorDkdjDisplayBean(DoctorDkdjDisplayBean doctorDkdjDisplayBean) {
        if (doctorDkdjDisplayBean == null) {
            return ;
        }
        // The withhold row is shown only when showFlag is exactly 1, and any other value hides it;
        // a null bean leaves its current visibility.
        if (doctorDkdjDisplayBean.getShowFlag() == 1) {
            settingSettleWithhold.setVisibility(View.VISIBLE);
        } else {
            settingSettleWithhold.setVisibility(View.GONE);
        }
    }

    @Override
    public void setQueryIdCardImageBeans(List<QueryIdCardImageBean> queryIdCardImageBeans) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
