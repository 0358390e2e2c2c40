/*
 * Runs the flow for starting a multi-party phone call between a doctor and a patient, using
 * dialogs and server requests. checkCallEnable must come first: its response is stored in
 * mCheckCallPhoneNumberBean, given the order and service ids, and decides the next step. If the
 * response carries a doctor phone, a confirm dialog is shown; otherwise a dialog asks for a
 * number. An entered number is uploaded with upDoctorPhone before startMultiCall is requested.
 * Every later step reads the stored bean, which the shared instance holds until the next
 * checkCallEnable replaces it. Server rejections are passed to the caller's
 * OnPhoneCallStringHelper as the response message.
 */
package com.eldaza.futang.doctor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zq.mobile.common.otherutil.KeyBoardUtil;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.report.bean.CheckCallPhoneNumberBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：拨打电话请求接口的代理
 */
public class PhoneCallStringHelper {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static PhoneCallStringHelper sInstance;
    /**
     * Static API service that getInstance reassigns from RetrofitHelper on every call, so it is
     * null until getInstance has run.
     */
    private static CommonApiService mCommonApiService;

    public static PhoneCallStringHelper getInstance() {
        if (sInstance == null) {
            synchronized (PhoneCallStringHelper.class) {
                if (sInstance == null) {
                    sInstance = new PhoneCallStringHelper();
                }
            }
        }
        // This assignment runs on each call, not only when the instance is first created.
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        return sInstance;
    }

    /**
     * Receives the server's message whenever a request in this flow ends in onBadServer.
     */
    public interface OnPhoneCallStringHelper {
        void onCallbackError(String msg);
    }

    /**
     * State shared by every step of the call flow; it stays null until a checkCallEnable response
     * with data arrives.
     */
    private CheckCallPhoneNumberBean mCheckCallPhoneNumberBean = null;

    public PhoneCallStringHelper() {

    }

    /**
     * 检查拨打电话权限
     *
     * @param serviceId 服务id
     * @param orderId   订单id
     * @param patPhone  患者电话
     * @param patName   患者姓名
     */
    public void checkCallEnable(final LifecycleProvider<ActivityEvent> lifecycle, final Context mContext, final int serviceId, final String orderId, final String patName, final String patPhone, final OnPhoneCallStringHelper onPhoneCallStringHelper) {

        // If getInstance has never run, the method returns without a request or a callback.
        if (mCommonApiService == null) {
            return;
        }

        // The doctor id comes from stored preferences, and serviceId is sent as its decimal
        // string.
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("orderId", orderId);
        params.put("serviceId", serviceId + "");
        params.put("patName", patName);
        params.put("phone", patPhone);
        // The request is tied to the given lifecycle, runs on the io scheduler and delivers its
        // results on the main thread, where the dialogs are created.
        mCommonApiService.checkCallEnable(params).compose(lifecycle.<BasicResponse<CheckCallPhoneNumberBean>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultRxObserver<BasicResponse<CheckCallPhoneNumberBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<CheckCallPhoneNumberBean> response) {
                        // The onComplete override below is empty, so these explicit calls have no
                        // effect.
                        onComplete();
                        // When the data is null, no dialog is shown and no callback runs.
                        if (response.getData() != null) {

                            mCheckCallPhoneNumberBean = response.getData();

                            // The response does not carry these ids, so they are copied from the
                            // arguments for the later upDoctorPhone and startMultiCall requests.
                            mCheckCallPhoneNumberBean.setOrderId(orderId);
                            mCheckCallPhoneNumberBean.setServiceId(serviceId);

                            // A non-empty doctor phone leads to the confirm dialog, and an empty
                            // or null one leads to the dialog for entering a number.
                            if (!TextUtils.isEmpty(mCheckCallPhoneNumberBean.getDoctorPhone())) {//已经有配置电话号码
                                showCallPhoneDialog(lifecycle, mContext, onPhoneCallStringHelper);
                            } else {//没有配置电话，需要用户输入，之后发起多方通话
                                showSettingCallPhoneDialog(lifecycle, mContext, onPhoneCallStringHelper);
                            }


                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<CheckCallPhoneNumberBean> response) {
                        super.onBadServer(response);
                        onComplete();
                        if (onPhoneCallStringHelper != null) {
                            onPhoneCallStringHelper.onCallbackError(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 弹出拨打电话的Dialog
     */
    public void showCallPhoneDialog(final LifecycleProvider<ActivityEvent> lifecycle, final Context mContext, final OnPhoneCallStringHelper onPhoneCallStringHelper) {

        // Clicks on the listed ids reach the listener; tv_dialog_phone_number is listed but has no
        // case in the switch, so clicking it does nothing.
        final CustomDialog customDialog = new CustomDialog(mContext, R.layout.view_phone_inq_call_dialog, new int[]{R.id.tv_dialog_phone_number,
                R.id.tv_dialog_setting_phone,
                R.id.tv_cancel,
                R.id.tv_phone_call}, 0, false, false, false, Gravity.CENTER);

        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {

                switch (view.getId()) {
                    case R.id.tv_cancel://取消
                        customDialog.dismiss();
                        break;
                    case R.id.tv_dialog_setting_phone://设置号码
                        customDialog.dismiss();
                        // Lets the doctor replace the configured number through the same entry
                        // dialog used when no number exists.
                        if (mCheckCallPhoneNumberBean != null) {
                            //弹出设置电话号码的dialog
                            showSettingCallPhoneDialog(lifecycle, mContext, onPhoneCallStringHelper);
                        }
                        break;
                    case R.id.tv_phone_call://拨打电话
                        customDialog.dismiss();
                        if (mCheckCallPhoneNumberBean != null) {
                            startMultiCall(lifecycle, onPhoneCallStringHelper);
                        }
                        break;
                }
            }
        });

        // The dialog is shown before its number text is filled in below.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }

        // The first view is cast to TextView, matching tv_dialog_phone_number as the first id
        // passed to the dialog.
        TextView tv_dialog_phone_number = (TextView) customDialog.getViews().get(0);
        if (mCheckCallPhoneNumberBean != null) {
            tv_dialog_phone_number.setText(mCheckCallPhoneNumberBean.getDoctorPhone());
        }
    }

    /**
     * 弹出设置拨打电话的Dialog
     */
    private void showSettingCallPhoneDialog(final LifecycleProvider<ActivityEvent> lifecycle, final Context mContext, final OnPhoneCallStringHelper onPhoneCallStringHelper) {
        // The entry dialog is shown at once and gets its click listener afterwards.
        final CustomDialog customDialog = new CustomDialog(mContext, R.layout.view_phone_inq_setting_dialog, new int[]{
                R.id.edit_call_phone,
                R.id.tv_cancel,
                R.id.tv_phone_call}, 0, false, false, false, Gravity.CENTER);
        if (!customDialog.isShowing()) {
            customDialog.show();
        }

        // The first view corresponds to edit_call_phone, the first id passed in.
        final EditText editCallPhone = (EditText) customDialog.getViews().get(0);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel://取消
                        KeyBoardUtil.closeKeybord(editCallPhone, mContext);
                        customDialog.dismiss();
                        break;
                    case R.id.tv_phone_call://拨打电话
                        // The input is trimmed; a blank entry shows a toast and leaves the dialog
                        // open so the user can type again.
                        String editPhone = editCallPhone.getText().toString().trim();
                        if (!TextUtils.isEmpty(editPhone)) {
                            KeyBoardUtil.closeKeybord(editCallPhone, mContext);
                            customDialog.dismiss();
                            if (mCheckCallPhoneNumberBean != null) {
                                setSettingPhoneNumber(lifecycle, editPhone, onPhoneCallStringHelper);
                            }
                        } else {
                            ToastUtils.show("请先输入手机号码");
                        }
                        break;
                }
            }
        });
    }

    /**
     * 设置电话号码接口
     */
    private void setSettingPhoneNumber(final LifecycleProvider<ActivityEvent> lifecycle, final String editPhone, final OnPhoneCallStringHelper onPhoneCallStringHelper) {

        // Shows a toast and stops if no checkCallEnable response has been stored.
        if (mCheckCallPhoneNumberBean == null) {
            ToastUtils.show("网络异常,请稍后再试");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        // The serviceId is taken from the stored bean, where checkCallEnable put it.
        params.put("serviceId", mCheckCallPhoneNumberBean.getServiceId() + "");
        params.put("realPhone", editPhone);
        mCommonApiService.upDoctorPhone(params).compose(lifecycle.<BasicResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        onComplete();
                        // 发起多方通话
                        if (mCheckCallPhoneNumberBean != null) {
                            mCheckCallPhoneNumberBean.setDoctorPhone(editPhone);
                            startMultiCall(lifecycle, onPhoneCallStringHelper);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        // A failed upload reports the server message, and no call is started.
                        if (onPhoneCallStringHelper != null) {
                            onPhoneCallStringHelper.onCallbackError(response.getMsg());
                        }

                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 多方通话接口
     */
    private void startMultiCall(final LifecycleProvider<ActivityEvent> lifecycle, final OnPhoneCallStringHelper onPhoneCallStringHelper) {
        // Same guard as setSettingPhoneNumber: without a stored bean a toast is shown and no
        // request is made.
        if (mCheckCallPhoneNumberBean == null) {
            ToastUtils.show("网络异常,请稍后再试");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        // Patient name and phone are read from the bean that the check request returned, not from
        // the arguments passed to checkCallEnable.
        params.put("orderId", mCheckCallPhoneNumberBean.getOrderId());
        params.put("organizerRole", "2");
        params.put("serviceId", mCheckCallPhoneNumberBean.getServiceId() + "");
        params.put("patName", mCheckCallPhoneNumberBean.getPatName());
        params.put("patPhone", mCheckCallPhoneNumberBean.getPatPhone());
        params.put("doctorPhone", mCheckCallPhoneNumberBean.getDoctorPhone());

        mCommonApiService.startMultiCall(params).compose(lifecycle.<BasicResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // A success only shows a toast; the caller's callback is not invoked.
                        onComplete();
                        ToastUtils.show("正在拨打电话，请耐心等候。。。");
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        // Call-start failures reach the caller through the same callback as the
                        // other requests.
                        if (onPhoneCallStringHelper != null) {
                            onPhoneCallStringHelper.onCallbackError(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
