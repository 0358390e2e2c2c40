/*
 * Serves a screen of patients assigned a follow-up plan. queryPatientList fetches them filtered by
 * a name fragment, a visit status and a plan id, and reGiveVisitPlan re-sends a plan to one
 * patient. onCreate must run before either call, since it sets the activity used for threading and
 * lifecycle binding and the API service. List loads end by stopping the view's refresh indicator.
 * A re-send shows a loading state from subscription until the response arrives, then toasts the
 * server's message.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanDistributionRecordPresenterImpl extends APlanDistributionRecordPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

    }

    @Override
    public void queryPatientList(String patientNameLikeKey, String visitStatus, int doctorPlanId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("visitStatus", String.valueOf(visitStatus));
        map.put("patientNameLikeKey", patientNameLikeKey);
        map.put("doctorPlanId", String.valueOf(doctorPlanId));
        mCommonApiService.queryPatientList(
                map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientListInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientListInfoBean>> basicResponse) {
                        if (mView != null) {
                            // The whole result set is handed over with no paging flag. Null data
                            // leaves the view's list as it was, and this method does not stop the
                            // refresh indicator in that case.
                            if (basicResponse.getData() != null) {
                                onComplete();
                                mView.setDataList(basicResponse.getData());

                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientListInfoBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // The failure message is toasted and the refresh indicator is stopped, so
                        // the list screen does not stay in its refreshing state.
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.setOnStopRefresh();
                        }
                    }
                });

    }

    @Override
    public void reGiveVisitPlan(int patientPlanId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("patientPlanId", String.valueOf(patientPlanId));
        map.put("reGiveType", String.valueOf(2));
        mCommonApiService.reGiveVisitPlan(
                map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading state starts at subscription, before any response, and is
                        // ended by onComplete on both the success and the failure path.
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if (mView != null) {
                            // Loading is stopped first, then the server's message is toasted. When
                            // the view is gone, neither happens.
                            onComplete();
                            ToastUtils.show(basicResponse.getMsg());

                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // This observer ends with onStopLoading rather than setOnStopRefresh,
                        // because the re-send uses the loading state and not the list refresh.
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });

    }
}
