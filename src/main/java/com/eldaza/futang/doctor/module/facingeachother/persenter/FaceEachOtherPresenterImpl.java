/*
 * Backs the face-to-face prescribing screen: it requests the doctor's prescription QR code, reads
 * the doctor's prescribing progress and updates the prescribing status, then passes the results to
 * IFaceEachOtherView. onCreate must run first to capture the host activity and the Retrofit
 * service. Each request composes the activity's threading and lifecycle transformers, shows the
 * loading indicator on subscribe, and hides it on success, completion or a bad response.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.facingeachother.bean.FacingEachOtherBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.facingeachother.view.IFaceEachOtherView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-request state; every call reads the doctor id from shared preferences at the moment
 * it runs.
 */
public class FaceEachOtherPresenterImpl extends AFaceEachOtherPresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    /**
     * mView is used here without a null check, so the view must be attached; request methods
     * called before this fail on null fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Unlike the other two requests, this one has no user-id guard, so it is sent even when no
     * doctor id is stored.
     */
    @Override
    public void genFacedPrescQrCode(int arg) {
        Map<String,String> param = new HashMap<>();
        param.put("doctorid",CommonSharePreference.getUserId());
        // arg is sent as its decimal string, e.g. 1 becomes forceRefresh "1" and 0 becomes "0".
        param.put("forceRefresh",String.valueOf(arg));
        mCommonApiService.genFacedPrescQrCode(param)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<FacingEachOtherBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(mView != null){
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<FacingEachOtherBean> resp) {
                        if(mView != null) {
                            // Hides the indicator before delivering the QR data; stream completion
                            // may call onComplete again.
                            onComplete();
                            mView.setFacingEachOtherBean(resp.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<FacingEachOtherBean> resp) {
                        // This handler has no view check of its own: onComplete checks mView, but
                        // the toast still appears after the view is gone.
                        super.onBadServer(resp);
                        onComplete();
                        ToastUtils.show(resp.getMsg());
                    }
                });

    }

    /**
     * Same request as in the confirm presenter, except that here the loading indicator is shown
     * and hidden around it.
     */
    @Override
    public void queryFacedDoctorProcess() {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())){
            // Integer.valueOf throws NumberFormatException if the stored id is not a decimal
            // number; the check above only rules out null and empty strings.
            mCommonApiService.queryFacedDoctorProcess(Integer.valueOf(CommonSharePreference.getUserId()))
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<QueryFacedDoctorProcessBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if(mView != null){
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.onStopLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<QueryFacedDoctorProcessBean> resp) {
                            if(mView != null) {
                                onComplete();
                                 mView.setQueryFacedDoctorProcessBean(resp.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<QueryFacedDoctorProcessBean> resp) {
                            super.onBadServer(resp);
                            if(mView != null) {
                                onComplete();
                                // The error callback comes before the toast, and both are skipped
                                // once the view has detached.
                                mView.setQueryFacedDoctorProcessError();
                                ToastUtils.show(resp.getMsg());
                            }
                        }

                    });
        }
    }

    /**
     * Passes the caller's map through unchanged; the doctor id is checked but not added, so the
     * caller must supply every field.
     */
    @Override
    public void updateFacedStatus(Map<String,String> param) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())){
            mCommonApiService.updateFacedStatus(param)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if(mView != null){
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.onStopLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse resp) {
                            if(mView != null) {
                                onComplete();
                                // A successful update carries no data to the view, only the
                                // updateFacedSuccess signal.
                                mView.updateFacedSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse resp) {
                            super.onBadServer(resp);
                            if(mView != null) {
                                onComplete();
                                ToastUtils.show(resp.getMsg());
                            }
                        }

                    });
        }
    }
}
