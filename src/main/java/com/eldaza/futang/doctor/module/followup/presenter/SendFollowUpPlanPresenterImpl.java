/*
 * Sends a doctor's follow-up plan to patients and loads existing plan details through the shared
 * Retrofit service. onCreate takes the hosting activity from the view and fetches
 * CommonApiService, and every other method dereferences those two fields, so it has to run first.
 * Each request builds a string map that carries the logged-in doctor id and passes through the
 * activity's setThread and bindToLifecycle transformers. Results go back through
 * ISendFollowUpPlanView: loading start and stop, plan details via queryPlanInfoSuccess, and send
 * results via setGiveVisitPlanSuccess or setDoctorPlanError.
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
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.view.ISendFollowUpPlanView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SendFollowUpPlanPresenterImpl extends ASendFollowUpPlanPresenter {

    /**
     * Hosting activity, cast from the view in onCreate; it supplies the thread and lifecycle
     * transformers composed onto every request.
     */
    private BchBaseActivity mActivity;
    /**
     * Obtained once in onCreate and reused by all five requests; it stays null until onCreate
     * runs.
     */
    private CommonApiService mCommonApiService;
    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast assumes the view's activity is a BchBaseActivity; any other activity type
        // throws ClassCastException here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        gson = new Gson();
    }

    /**
     * Loads a doctor-side plan: planId is sent as the string doctorPlanId (12 becomes "12") next
     * to doctorid.
     */
    @Override
    public void queryDoctorFollowPlanInfo(int planId) {
        //医生--查询已有的诊断随访
        Map<String,String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("doctorPlanId",String.valueOf(planId));
        // compose applies the transformers in order, so bindToLifecycle wraps the stream that
        // setThread has already produced.
        mCommonApiService.queryPlanInfo(params)
                .compose(mActivity.<BasicResponse<DefaultFollowUpTaskInfoBean>>setThread())
                .compose(mActivity.<BasicResponse<DefaultFollowUpTaskInfoBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Callbacks arrive asynchronously, so each use of the view is guarded
                        // against it being null.
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> basicResponse) {
                        if (mView != null) {
                            // With data, onComplete() is called first so loading stops before the
                            // view updates. A response with null data delivers nothing, and this
                            // method does not stop the loading indicator.
                            if (basicResponse.getData()!=null){
                                onComplete();
                                mView.queryPlanInfoSuccess(basicResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> basicResponse) {
                        // Shows the server message as a toast and stops loading; the view gets no
                        // error callback on this path.
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * Same flow as queryDoctorFollowPlanInfo, but it calls queryPatientInfo and sends the id as
     * patientPlanId. The result reaches the view through the same queryPlanInfoSuccess, so the
     * view cannot tell which query produced it.
     */
    @Override
    public void queryPatFollowPlanInfo(int planId) {
        //患者--查询某个医生对某个患者的已有诊断随访
        Map<String,String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("patientPlanId",String.valueOf(planId));
        mCommonApiService.queryPatientInfo(params)
                .compose(mActivity.<BasicResponse<DefaultFollowUpTaskInfoBean>>setThread())
                .compose(mActivity.<BasicResponse<DefaultFollowUpTaskInfoBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> basicResponse) {
                        if (mView != null) {
                            if (basicResponse.getData()!=null){
                                onComplete();
                                mView.queryPlanInfoSuccess(basicResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> basicResponse) {
                        super.onBadServer(basicResponse);
                        // Same handling as the doctor query: a toast with the server message, then
                        // loading stops.
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * Loads a template plan by tempId. Unlike the two queries above, these callbacks use mView
     * without a null check and pass getData() on unchecked, so queryPlanInfoSuccess may receive
     * null from this path.
     */
    @Override
    public void queryTemplateFollowPlanInfo(int planId) {
        //查询模板随访信息
        Map<String, String> params = new HashMap<>();
        // planId + "" gives the same decimal text as String.valueOf, for example 5 becomes "5".
        params.put("tempId", planId + "");    //随访模板id （必传）
        params.put("doctorid", CommonSharePreference.getUserId());
        mCommonApiService.queryDoctorTempVisitPlanInfo(params)
                .compose(mActivity.<BasicResponse<DefaultFollowUpTaskInfoBean>>setThread())
                .compose(mActivity.<BasicResponse<DefaultFollowUpTaskInfoBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> basicResponse) {
                        mView.queryPlanInfoSuccess(basicResponse.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        // Stops loading directly instead of through onComplete, with the same
                        // effect on the view.
                        mView.onStopLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    /**
     * Sends plan planId to patId with remindMsg as the reminder text; both strings go into the map
     * as given. On success, loading stops before setGiveVisitPlanSuccess. On a bad-server
     * response, the message goes to setDoctorPlanError instead of a toast.
     */
    @Override
    public void giveVisitPlan(int planId, String patId, String remindMsg) {
        //医生发布随访计划
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("planId", String.valueOf(planId));
        params.put("patId", patId);
        params.put("remindMsg", remindMsg);
        mCommonApiService.giveVisitPlan(params)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if (mView != null) {
                            onComplete();
                            mView.setGiveVisitPlanSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        // The error reaches the view before onComplete, so it is shown while
                        // loading is still active.
                        mView.setDoctorPlanError(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * Resends an existing patient plan, identified by patientPlanId, with a fixed reGiveType of
     * "1"; no patId is sent. Its onSubscribe only forwards to the base observer and its onComplete
     * is empty, so this request starts and stops no loading indicator. The onComplete() call on
     * success does nothing before setGiveVisitPlanSuccess.
     */
    @Override
    public void reGiveVisitPlan(int planId, String patId, String remindMsg) {
        //医生重新发送随访计划
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("patientPlanId", String.valueOf(planId));
        params.put("remindMsg", remindMsg);
        params.put("reGiveType", "1");
        mCommonApiService.reGiveVisitPlan(params)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if (mView != null) {
                            onComplete();
                            mView.setGiveVisitPlanSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        mView.setDoctorPlanError(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
