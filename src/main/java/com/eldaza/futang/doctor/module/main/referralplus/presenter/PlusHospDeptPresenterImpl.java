/*
 * Loads, for one hospital, its detail record and its referral department list through
 * CommonApiService and pushes each result into IPlusHospDeptView. onCreate must run first: it
 * takes the hosting BchBaseActivity from the view and obtains the Retrofit service, and both query
 * methods return silently while that service is null. Each request is composed with the activity's
 * setThread and bindToLifecycle transformers, then observed by a DefaultRxObserver subclass that
 * shows the view's loading state on subscribe and hides it through onComplete on both the
 * bad-server and success paths.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusHospDeptBean;
import com.eldaza.futang.doctor.module.main.referralplus.view.IPlusHospDeptView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转诊+医院科室列表
 */
public class PlusHospDeptPresenterImpl extends APlusHospDeptPresenter {

    /**
     * Hosting activity taken from the view in onCreate; it supplies the thread and lifecycle
     * transformers for every request.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast assumes the view's activity is a BchBaseActivity; any other activity type
        // throws ClassCastException here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getHospitalInfo(int hospId) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        // The id is sent as a decimal string under hospitalId, e.g. 42 becomes "42".
        hashMap.put("hospitalId", "" + hospId);

        mCommonApiService.getHospitalInfo(hashMap)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<RegHospitalInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading starts on subscription, before any network result, and is ended
                        // by onComplete.
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<RegHospitalInfo> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        // The bad-server path stops loading by calling onComplete directly and
                        // never passes data to the view.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<RegHospitalInfo> listBasicResponse) {
                        // Loading is stopped before the hospital info reaches setHospitalInfoView;
                        // getData() is passed as is, so a null payload reaches the view unchanged.
                        onComplete();
                        if (mView != null){
                            mView.setHospitalInfoView(listBasicResponse.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    @Override
    public void queryRefHospDept(int hospId) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        // The stored user id goes under doctorid, and hospId under refHospId rather than the
        // hospitalId key used by getHospitalInfo.
        hashMap.put("doctorid", CommonSharePreference.getUserId());
        hashMap.put("refHospId", String.valueOf(hospId)); //转诊+需要传此字段

        mCommonApiService.queryRefHospDept(hashMap)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PlusHospDeptBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PlusHospDeptBean>> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PlusHospDeptBean>> listBasicResponse) {
                        // Same order as getHospitalInfo: stop loading, then hand the department
                        // list, with any nested subDepts, to setHospDeptListView.
                        onComplete();
                        if (mView != null){
                            mView.setHospDeptListView(listBasicResponse.getData());
                        }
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
