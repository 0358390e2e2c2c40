/*
 * Loads a patient's follow-up plans filtered by visit status, and fetches one patient plan's
 * detail. Both requests send the logged-in doctor's id. onCreate must run first to set the
 * activity and the CommonApiService. The list query passes results to setDataList and ends the
 * view's refresh through onComplete. The detail query passes non-null data to
 * queryPlanInfoSuccess. Neither query turns on a loading indicator when it subscribes.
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
import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;
import com.eldaza.futang.doctor.module.followup.view.IPatientFollowUpPlanHistoryView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：患者计划历史列表
 */

public class PatientFollowUpPlanHistoryPresenterImpl extends APatientFollowUpPlanHistoryPresenter {



    /**
     * Activity behind mView, supplying the setThread and bindToLifecycle transformers; it is set
     * in onCreate.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    /**
     * Lists the plans of patient patId for the given visit status. String.valueOf on a null
     * visitStatus yields the text "null", so a null status is still sent as a value.
     */
    @Override
    public void queryPatientList(String visitStatus, int patId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid",CommonSharePreference.getUserId());
        map.put("visitStatus",String.valueOf(visitStatus));
        map.put("patId",String.valueOf(patId));
        mCommonApiService.queryPatientList(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientListInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientListInfoBean>> listBasicResponse) {
                        // Only non-null data reaches the view, and only in that case is the
                        // refresh stopped from this callback.
                        if (mView != null && listBasicResponse.getData() != null) {
                            // The refresh ends before the list is handed over.
                            onComplete();
                            mView.setDataList(listBasicResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientListInfoBean>> response) {
                        super.onBadServer(response);
                        // Toasts the server's message, then runs the same end step as a successful
                        // load.
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Stops the pull-to-refresh indicator, but only while a view is attached.
                        if (mView != null) {
                            mView.setOnStopRefresh();
                        }
                    }
                });
    }

    /**
     * Fetches one patient plan by patientPlanId through queryPatientInfo, the same endpoint that
     * PatientFollowUpPlanInfoPresenterImpl uses.
     */
    @Override
    public void queryPatFollowPlanInfo(int patientPlanId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // The id is sent as a decimal string under the patientPlanId key.
        map.put("patientPlanId", String.valueOf(patientPlanId));
        mCommonApiService.queryPatientInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);

                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> defaultFollowUpTaskInfoBeanBasicResponse) {
                        // A missing view or null data means queryPlanInfoSuccess is not called.
                        if (mView != null && defaultFollowUpTaskInfoBeanBasicResponse.getData() != null) {
                            onComplete();
                            mView.queryPlanInfoSuccess(defaultFollowUpTaskInfoBeanBasicResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
