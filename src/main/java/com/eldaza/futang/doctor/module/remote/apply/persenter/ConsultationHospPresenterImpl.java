/*
 * Loads the remote consultation hospital list, and a hospital's details and departments, from the
 * common API service and hands the results to the view. onCreate must run first: it takes the
 * hosting activity from the view, gets the service and creates the list, and each request returns
 * early while the service is still null. Every request is composed with the activity's setThread
 * and bindToLifecycle transformers and reports through a DefaultRxObserver whose onComplete ends
 * the loading or refresh state. The error and success handlers call that onComplete themselves
 * before updating the view.
 */
package com.eldaza.futang.doctor.module.remote.apply.persenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalDepts;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;
import com.eldaza.futang.doctor.module.remote.apply.view.IConsultationHospView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultationHospPresenterImpl extends AConsultationHospPresenter{
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Reused across refreshes: each success clears and refills this same list, which is also the
     * instance handed to the view.
     */
    private List<RegHospital> mItemBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view must already be attached and its activity must be a BchBaseActivity, or the
        // cast throws.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mItemBeanList = new ArrayList<>();
    }

    @Override
    public void getHospitalLists() {
        if (mCommonApiService == null) return;
        Map<String, String> params = new HashMap<>();


        // The current user id from shared preferences is sent as the doctor id.
        params.put("doctorid", CommonSharePreference.getUserId());
        mCommonApiService.queryRemoteHospital(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RegHospital>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        // The list request marks completion as a finished load with an updated
                        // load time rather than through onStopLoading, and it never calls
                        // onStartLoading.
                        mView.loadFinish();
                        mView.updateLoadTime();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RegHospital>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // After the base handling of a server error, the load is still ended so
                        // the view's refresh state is closed.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RegHospital>> regHospitalBasicResponse) {
                        onComplete();
                        mItemBeanList.clear();
                        mItemBeanList.addAll(regHospitalBasicResponse.getData());
                        // An empty result shows the placeholder image with the message 没有可远程会诊的医院
                        // (no hospitals available for remote consultation) instead of the list.
                        if(mItemBeanList.size()>0){
                            if (mView != null) {
                                mView.setRegHospitals(mItemBeanList);
                            }
                            mView.hidePlaceholder();
                        }else{
                            Drawable drawable =mActivity.getResources().getDrawable(R.mipmap.image_no_my_doctor_result);
                            mView.showPlaceholder(drawable, "没有可远程会诊的医院");
                        }
                    }
                });
    }

    @Override
    public void getHospitalInfo(int hospitalId) {
        if (mCommonApiService == null) return;

        Map params = new HashMap<String, String>();
        // The id is sent as a decimal string under the key hospitalId; for example, 42 becomes
        // "42".
        params.put("hospitalId", "" + hospitalId);
        mCommonApiService.getHospitalInfo(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<RegHospitalInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            // Loading starts on subscription, and the stop call in onComplete
                            // closes it.
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<RegHospitalInfo> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<RegHospitalInfo> basicResponse) {
                        // Loading stops before the view receives the full response, which it
                        // unpacks itself. onComplete is also the stream's completion callback, so
                        // the stop call may reach the view more than once.
                        onComplete();

                        if (mView != null) {
                            mView.setHospitalInfoView(basicResponse);
                        }
                    }
                });
    }

    @Override
    public void getHospitalDepts(int hospitalId) {
        if (mCommonApiService == null) return;

        Map params = new HashMap<String, String>();
        // This endpoint takes the id under the key hospId, not the hospitalId key used by the
        // details request.
        params.put("hospId", "" + hospitalId);
        mCommonApiService.queryHospitalDepts(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RegHospitalDepts>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RegHospitalDepts>> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RegHospitalDepts>> basicResponse) {
                        onComplete();
                        if (mView != null) {
                            // The whole response, department list included, goes to the view
                            // unchanged.
                            mView.setHospitalDepts(basicResponse);
                        }
                    }
                });
    }
}
