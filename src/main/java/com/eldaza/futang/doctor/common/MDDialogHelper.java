/*
 * Shows three kinds of Material dialogs for the doctor app. The logout path clears stored
 * preferences and logs out through the IM presenter before showing a one-button notice. The
 * finish-app path shows a cached dialog whose button does that same teardown, marks the app logged
 * out and calls FinishActivityManager's exitApp. The update path shows a non-cancelable prompt
 * whose single callback serves both buttons. Two static fields hold the finish dialog and whether
 * it has been shown, and they persist across calls.
 */
package com.eldaza.futang.doctor.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.rong.presenter.BchRongIMPresenterImpl;
import com.eldaza.futang.doctor.utils.AppStateManager;

public class MDDialogHelper {


    public static void showLogoutDialog(final Activity activity, String msg ) {

        // Preferences are cleared and the IM logout runs before the activity checks, so this
        // teardown happens even when no dialog ends up shown.
        CommonSharePreference.clear();
        BchRongIMPresenterImpl rongIMPresenter = new BchRongIMPresenterImpl(activity);
        rongIMPresenter.logout();

        if (activity == null){
            return;
        }
        if (activity.isFinishing()){
            return;
        }

        MaterialDialog dialog =
                new MaterialDialog.Builder(activity)
                        .content(msg)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build();
        // Because the dialog is not cancelable, the back key cannot dismiss it, and only the 确定
        // button closes it.
        dialog.setCancelable(false);

        // Showing is delayed by 200 ms on the main looper, and the activity is checked again then
        // because it may have started finishing in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        }, 200);

    }



    /**
     * Set to true after the finish dialog is first shown; nothing in this class sets it back to
     * false, so later calls post a task but show nothing.
     */
    public static boolean isMaterialFinishDialog = false;

    /**
     * Built once, with the first caller's activity and text; later calls reuse it, so a different
     * cotent or activity passed afterwards is not applied.
     */
    public static BchMaterialDialog bchMaterialFinishDialog ;
    public static void showFinishAppDialog(final Activity activity,final String cotent) {
        if (activity == null){
            return;
        }
        if (activity.isFinishing()){
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    if (bchMaterialFinishDialog == null){
                        bchMaterialFinishDialog = BchMaterialDialog.getInstance()
                                .create(activity)
                                .title("提示")
                                .content(cotent).positiveText("确定")
                                .negativeText("")
                                .setCanceledOnTouchOutside(false)
                                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog) {

                                        // Here the teardown runs only when the user confirms,
                                        // unlike showLogoutDialog, which does it before its dialog
                                        // appears.
                                        CommonSharePreference.clear();
                                        AppStateManager.loggedOut();
                                        BchRongIMPresenterImpl rongIMPresenter = new BchRongIMPresenterImpl(activity);
                                        rongIMPresenter.logout();
                                        FinishActivityManager.getManager().exitApp();

                                    }
                                });
                    }

                    // 只弹出一次退出提示
                    if (bchMaterialFinishDialog != null) {
                        if (!isMaterialFinishDialog) {
                            bchMaterialFinishDialog.show();
                            isMaterialFinishDialog = true;
                        }
                    }
                }
            }
        }, 200);

    }


    public static void showUpdateDialog(Context context,
                                        String updateContent,
                                        MaterialDialog.SingleButtonCallback callBack,
                                        int isUpdate){
        // The same callback is attached to both buttons, so the caller tells them apart by the
        // DialogAction it receives.
        MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(context)
                .content(updateContent)
                .positiveText("更新")
                .onPositive(callBack)
                .onNegative(callBack);
        // 值为2时强制更新，不提供"暂不更新"按钮
        if (isUpdate != 2){
            mBuilder.positiveColor(context.getResources().getColor(R.color.colorAccent))
                    .negativeText("暂不更新")
                    .negativeColor(context.getResources().getColor(R.color.colorAccent));
        }
        MaterialDialog mUpdataDialog = mBuilder.build();
        // The user must press a button to close the dialog; with isUpdate 2 only "更新" exists, so
        // that callback is the only way out.
        mUpdataDialog.setCancelable(false);
        if (!mUpdataDialog.isShowing()){
            mUpdataDialog.show();
        }

    }
}
