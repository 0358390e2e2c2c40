/*
 * Drives SMS verification for a view: sendSms and sendLoginSms check the phone number locally,
 * post the send request and, on success, start a 60-second countdown whose per-second ticks go to
 * the view, while verifyDoctorPhone asks the server whether a phone is registered. onCreate must
 * run before any request, since it stores the hosting activity and the API service each request
 * uses. Every request passes through the activity's setThread and bindToLifecycle transformers and
 * a DefaultRxObserver whose onSubscribe calls the view's onSendStart. Local check failures and
 * server errors are shown as toasts.
 */
package com.eldaza.futang.doctor.module.user.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.user.entity.SmsCodeInfoBean;
import com.eldaza.futang.doctor.module.user.view.ISMSView;
import com.eldaza.futang.doctor.utils.VerifyUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SMSPresenterImpl extends ASMSPresenter {

    private BchBaseActivity activity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = (BchBaseActivity)mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        return false;
    }

    @Override
    public void onTimeRunning() {
        // Each call builds a new timer of 60,000 ms ticking every 1,000 ms and starts it 200 ms
        // later through mMainHandler.
        final TimeCount timeCount =  new TimeCount(60 * 1000, 1000);
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeCount.start();
            }
        },200);
    }


    @Override
    public void sendSms(String telNum, String verifyId) {

        // TextUtils.isEmpty treats null and "" alike, so either stops here with a toast before any
        // request.
        if (TextUtils.isEmpty(telNum)) {
            ToastUtils.show("手机号不能为空");
            return;
        }

        //检测手机号码
        if (!VerifyUtils.isMobileNum(telNum)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        // All values here are strings; imgVaildType is fixed at "3" and requestId carries the
        // caller's verifyId unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("phone", telNum);
        map.put("imgVaildType","3");
        map.put("requestId", verifyId);

        mCommonApiService.doSendSms(map).compose(activity.<BasicResponse>setThread())
                .compose(activity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView!= null)
                            mView.onSendStart();
                    }

                    // Left empty so completion adds no view callback of its own.
                    @Override
                    public void onComplete() {

                    }


                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        ToastUtils.show("验证码发送成功");
                        mView.onSendSuccess();
                        // A successful send starts the countdown, so the view receives
                        // onTimeRunning ticks next.
                        onTimeRunning();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        mView.onSendFail();
                    }

                });
    }

    /**
     * 登陆短信
     */
    @Override
    public void sendLoginSms(String telNum, String verifyId) {
        if (TextUtils.isEmpty(telNum)) {
            ToastUtils.show("手机号不能为空");
            return;
        }

        //检测手机号码
        if (!VerifyUtils.isMobileNum(telNum)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // Object values let type be sent as the Integer 2 rather than as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", telNum);
        map.put("requestId", verifyId);
        map.put("type",2);//短信验证码类型

        mCommonApiService.sendLoginSms(map).compose(activity.<BasicResponse<SmsCodeInfoBean>>setThread())
                .compose(activity.<BasicResponse<SmsCodeInfoBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SmsCodeInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView!= null)
                            mView.onSendStart();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(BasicResponse<SmsCodeInfoBean> response) {
                        // The code is checked even inside onSuccess: only 0 shows the toast and
                        // starts the countdown, and any other code calls onSendFail.
                        if (response.getCode() == 0) {
                            ToastUtils.show("验证码发送成功");
                            onTimeRunning();
                            // With null data the countdown still runs but the view gets no success
                            // callback; otherwise idenType 3 passes true and any other value, such
                            // as 1, passes false.
                            if (response.getData() != null)
                                mView.onLoginSmsSendSuccess(response.getData().idenType==3);
                        }
                        else
                            mView.onSendFail();
                    }

                    @Override
                    public void onBadServer(BasicResponse<SmsCodeInfoBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        mView.onSendFail();
                    }

                });
    }

    @Override
    public void verifyDoctorPhone(String phone){
        // The phone is sent as given, without the empty or format checks that the send methods
        // apply.
        HashMap<String , String > map = new HashMap<>();
        map.put("phone",phone);
        mCommonApiService.verifyDoctorPhone(map).compose(activity.<BasicResponse<Boolean>>setThread())
                .compose(activity.<BasicResponse<Boolean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView!= null)
                            mView.onSendStart();
                    }

                    @Override
                    public void onSuccess(BasicResponse<Boolean> response) {
                        // getData() is a Boolean unboxed by the if, so the reply must carry a
                        // non-null value or a NullPointerException is thrown.
                        if(response.getData()){
                            mView.onPhoneVerificationResult(true);
                        }else{
                            mView.onPhoneVerificationResult(false);
                            ToastUtils.show("该手机号未注册",5);
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion is reported through onSendSuccess, pairing with the
                        // onSendStart issued in onSubscribe.
                        mView.onSendSuccess();
                    }

                    @Override
                    public void onBadServer(BasicResponse<Boolean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        // A server error gives the same false result as an unregistered phone, but
                        // toasts the server's message instead.
                        mView.onPhoneVerificationResult(false);
                    }
                });
    }

    /*********
     * 倒计时
     **/
    class TimeCount extends CountDownTimer {

        /**
         * Durations are in milliseconds; onTimeRunning passes 60,000 in total and 1,000 between
         * ticks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Does nothing at the end, so the last value the view sees is the final tick.
         */
        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The inner class reaches the presenter's mView; ticks arriving while it is null
            // update nothing.
            if (mView!= null) {
                // Turns the remaining milliseconds into whole seconds minus one: 59,999 ms gives
                // 59 − 1 = 58, and 1,500 ms gives 1 − 1 = 0.
                int tick = (int) (millisUntilFinished / 1000) - 1;
                mView.onTimeRunning(tick);
                CommonLog.d("onTimeRunning", "---" + tick);
            }
        }
    }

}
