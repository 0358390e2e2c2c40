/*
 * Fetches the referral-plus hospital list for the stored user and hands it to
 * IReferralPlusHospitalListView. onCreate must run first to set the hosting BchBaseActivity and
 * the Retrofit CommonApiService; getHospitalLists returns without a request while the service is
 * null. Unlike the department presenter, no loading state is shown: onSubscribe only defers to the
 * superclass and onComplete does nothing.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referralplus.bean.RegReferralHospitalBean;
import com.eldaza.futang.doctor.module.main.referralplus.view.IReferralPlusHospitalListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转诊+医院列表
 */
public class PlusHospListPresenterImpl extends APlusHospitalListPresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast assumes the view's activity is a BchBaseActivity.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getHospitalLists() {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        // The only parameter is the stored user id under doctorid; no hospital filter is sent.
        hashMap.put("doctorid", CommonSharePreference.getUserId());


        mCommonApiService.queryRefPlusHospital(hashMap)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RegReferralHospitalBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RegReferralHospitalBean>> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        // Because onComplete is empty, the bad-server path ends with only the
                        // superclass handling.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RegReferralHospitalBean>> listBasicResponse) {
                        onComplete();
                        // getData() goes to setRegHospitals as is, so an empty or null list
                        // reaches the view unchanged.
                        mView.setRegHospitals(listBasicResponse.getData());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
