/*
 * Submits a logoff request for the signed-in doctor and reports the result to IALogoutView.
 * onCreate must run first to capture the host BchBaseActivity and the Retrofit service;
 * applyLogoff does nothing while the service is null. The doctor id comes from whichever stored
 * login record matches the current verification state. It is sent with the phone number and a
 * doctor type derived from the caller's flag. The view shows a loading state from subscription
 * until a success with data or a server-reported error.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.view.IALogoutView;
import com.eldaza.futang.doctor.module.user.entity.LoginBean;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
import com.eldaza.futang.doctor.utils.AppStateManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LogoutPresenterImpl extends ALogoutPresenter{
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void applyLogoff(String phone, boolean isVerifyUser) {
        if (mCommonApiService != null) {
            Map<String, String> data = new HashMap<>();
            // Sent as an empty string when no matching login record is stored.
            String doctorId = "";
            // Verified and unverified users keep their login info in different records, so the id
            // is read from the one that matches the current state.
            if(AppStateManager.isUserVerified()){
                LoginBean loginBean = AppStateManager.getLoginInfoVerified();
                if(loginBean != null){
                    doctorId = loginBean.getId();
                }
            }else {
                UnVerifiedLoginBean unVerifiedLoginBean = AppStateManager.getLoginInfo();
                if(unVerifiedLoginBean != null){
                    doctorId = unVerifiedLoginBean.id;
                }
            }
            data.put("doctorId", doctorId);
            data.put("doctorPhone", phone);
            // Type code "1" when the caller passes isVerifyUser true, "2" otherwise. This flag
            // comes from the caller, independent of the AppStateManager check above.
            data.put("doctorType", isVerifyUser ? "1" : "2");
            mCommonApiService.applyLogoff(data)
                    .compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            mView.onStartLoading();
                        }

                        @Override
                        public void onSuccess(BasicResponse basicResponse) {
                            // Success is reported only when the view is attached and the response
                            // carries data. Loading is stopped before logoutSuccess is called.
                            if (mView != null && basicResponse.getData() != null) {
                                onComplete();
                                mView.logoutSuccess();
                            }
                        }

                        @Override
                        public void onComplete() {
                            mView.onStopLoading();
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            // Passes the server's message to the view before clearing the loading
                            // state.
                            mView.logoutError(basicResponse.getMsg());
                            onComplete();
                        }
                    });
        }

    }
}
