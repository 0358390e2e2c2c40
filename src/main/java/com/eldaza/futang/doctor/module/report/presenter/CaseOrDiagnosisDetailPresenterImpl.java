/*
 * Fetches a patient's archived case and prescription data for a detail view and hands the results
 * to it. onCreate must run before either load, since it takes the hosting activity from the view
 * and creates the API service both requests use. Each request is tied to the activity lifecycle
 * and shows a loading indicator on subscribe. The indicator is hidden on completion, or on a
 * failed server response, where the server message is also shown as a toast. Prescription results
 * are flattened into one drug list before reaching the view.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.report.bean.CaseBean;
import com.eldaza.futang.doctor.module.report.view.ICaseOrDiagnosisDetailView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Brief:病例/复诊详情预留
 */
public class CaseOrDiagnosisDetailPresenterImpl extends ACaseOrDiagnosisDetailPresenter {
    /**
     * Retrofit service created in onCreate; loadArchCaseData skips its request while this is still
     * null.
     */
    private CommonApiService mCommonApiService;

    /**
     * Host activity, supplying the thread and lifecycle transformers applied to each request.
     */
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadArchCaseData(String id) {
        if (mCommonApiService != null) {
            // Requests the case for the stored user id and the given case id.
            mCommonApiService.getArchCase(CommonSharePreference.getUserId(), id)
                    .compose(mActivity.setThread())
                    .compose(mActivity.<BasicResponse<CaseBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<CaseBean>>() {
                        @Override
                        public void onSuccess(BasicResponse<CaseBean> basicResponse) {
                            // The view may be gone by the time the response arrives, so it is
                            // checked before use.
                            if (mView != null) {
                                mView.setArchCaseData(basicResponse.getData());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onBadServer(BasicResponse<CaseBean> basicResponse) {
                            // onBadServer calls onComplete itself so that the loading indicator is
                            // hidden on this path too.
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
    }

    @Override
    public void getPtRxInfo(Map<String, String> map) {
        // There is no null check on the service here, unlike in loadArchCaseData, so this relies
        // on onCreate having run.
        mCommonApiService.getPtRxInfo(map)
                .compose(mActivity.<BasicResponse<List<PatientRecipelBean>>>bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientRecipelBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中。。。");
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientRecipelBean>> basicResponse) {
                        // A null data list sends nothing to the view, while an empty one sends an
                        // empty drug list.
                        if (mView != null && basicResponse.getData() != null) {
                            // 汇总所有处方中的药品
                            List<PatientRecipelDrugBean> mList = new ArrayList<>();
                            // Drugs are appended in prescription order, skipping prescriptions
                            // whose drug list is null. For example, prescriptions holding 2 drugs,
                            // a null list and 3 drugs give a list of 5.
                            for (int i = 0; i < basicResponse.getData().size(); i++) {
                                PatientRecipelBean bean = basicResponse.getData().get(i);
                                if (bean.getDrug() != null) {
                                    for (int j = 0; j < bean.getDrug().size(); j++) {
                                        mList.add(bean.getDrug().get(j));
                                    }
                                }
                            }
                            mView.onRecipelDrugs(mList);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientRecipelBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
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
