/*
 * Submits a referral-plus appointment order and, on either outcome, finishes the confirm activity,
 * normally after opening the registration result screen. onCreate must run first to set the
 * hosting BchBaseActivity and the Retrofit CommonApiService; putAptOrder returns without a request
 * while the service is null. The view's loading state is shown on subscribe, and both outcome
 * paths stop it through onComplete before opening the result screen and finishing the activity.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusOrderConfirmResult;
import com.eldaza.futang.doctor.module.main.referralplus.view.IPlusOrderConfirmView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PlusOrderConfirmPresenterImpl extends APlusOrderConfirmPresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast assumes the view's activity is a BchBaseActivity; mActivity is later used both
        // to open the result screen and to finish itself.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void putAptOrder(String regToken, String userPhone, String patName) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        // Four string parameters: the stored user id under doctorid, the token under the lowercase
        // key regtoken, and the caller's phone and patient name under userPhone and patName.
        hashMap.put("doctorid", CommonSharePreference.getUserId());
        hashMap.put("regtoken", regToken);
        hashMap.put("userPhone", userPhone);
        hashMap.put("patName", patName);

        mCommonApiService.putPlusAptOrder(hashMap)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PlusOrderConfirmResult>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<PlusOrderConfirmResult> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        onComplete();
                        // The failure path passes 1 with an empty QR code and the server's message
                        // to the result screen, then finishes this activity.
                        ActivityJumpUtils.openRegPlusResultActivity(mActivity, 1, "", listBasicResponse.getMsg());
                        mActivity.finish();
                    }

                    @Override
                    public void onSuccess(BasicResponse<PlusOrderConfirmResult> listBasicResponse) {
                        onComplete();
                        // With null data the result screen is skipped but the activity still
                        // finishes; otherwise 0 is passed with the returned qrCode and an empty
                        // message.
                        if (listBasicResponse.getData() != null) {
                            ActivityJumpUtils.openRegPlusResultActivity(mActivity, 0, listBasicResponse.getData().qrCode, "");
                        }
                        mActivity.finish();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }
}
