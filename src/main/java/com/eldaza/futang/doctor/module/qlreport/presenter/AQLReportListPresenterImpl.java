/*
 * Loads the two kinds of report list for an IQLReportListView through CommonApiService. onCreate
 * has to run first, because it supplies the activity, the service and the two result lists that
 * the success handlers refill. Each query builds a string parameter map and subscribes with
 * loading callbacks. On success it keeps only the reports whose status is 3 and gives them to the
 * view. On a bad server reply the test-report query passes a fresh empty list instead, and the
 * fusion query does the same.
 */
package com.eldaza.futang.doctor.module.qlreport.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.qlreport.bean.QLInspectReportListBean;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;
import com.eldaza.futang.doctor.module.qlreport.view.IQLReportListView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AQLReportListPresenterImpl extends AQLReportListPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * These lists are owned by the presenter and reused across calls. The view receives these same
     * instances, not copies, so a later success clears and refills what the view was given
     * earlier.
     */
    List<QLInspectReportListBean> qlInspectReportListBeans;
    List<QLTestReportListBean> qlTestReportListBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        // The lists are created here alongside the service, so the service null check in each
        // query also ensures the lists exist before a success handler uses them.
        qlInspectReportListBeans = new ArrayList<>();
        qlTestReportListBeans = new ArrayList<>();
    }

    @Override
    public void queryQLLisReports(int sourceType, String mcid, String patientPid, String patientId, int sourceMcid, String startDate, String endDate) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Only sourceType 1 identifies the patient by mcid. Any other value sends patientPid as
        // medCardId and adds userid when patientId is non-empty. For example, sourceType 2 with
        // patientId "" sends medCardId only.
        if (sourceType == 1) {
            params.put("mcid", mcid);
        } else {
            params.put("medCardId", patientPid);
            if (!TextUtils.isEmpty(patientId)) {
                params.put("userid", patientId);
            }
        }
        // The hospital id comes from sourceMcid and is sent as a decimal string. Both dates are
        // passed through as given, including null.
        params.put("hospId", "" + sourceMcid);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        mCommonApiService.queryQLLisReports(params)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<List<QLTestReportListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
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
                    public void onBadServer(BasicResponse<List<QLTestReportListBean>> bcBaseRespond) {
                        super.onBadServer(bcBaseRespond);
                        onComplete();
                        // A new empty list is sent here instead of the shared field, which leaves
                        // earlier results in the field untouched while the view is still told
                        // there are no reports.
                        List<QLTestReportListBean> bcPatientRecordsInfos = new ArrayList<>();
                        if (mView != null) {
                            mView.getQLTestReports(bcPatientRecordsInfos);
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<QLTestReportListBean>> qlTestReportListBeanBasicResponse) {
                        onComplete();
                        List<QLTestReportListBean> reports = qlTestReportListBeanBasicResponse.getData();
                        // The list is cleared even when the data is null, so a null payload
                        // reaches the view as an empty list. For example, statuses [1, 3, 3] leave
                        // two entries.
                        qlTestReportListBeans.clear();
                        if (reports != null) {
                            for (QLTestReportListBean info : reports) {
                                if (info.status == 3) {
                                    qlTestReportListBeans.add(info);
                                }
                            }
                        }

                        if (mView != null) {
                            mView.getQLTestReports(qlTestReportListBeans);
                        }
                    }
                });

    }


    @Override
    public void queryQLFusionReports(String mcid, String patientPid, String patientId, int sourceMcid, String startDate, String endDate) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Unlike the lab query, mcid is optional here. eMedCardNo is always sent from patientPid,
        // and userid is added only when patientId is non-empty.
        if (!TextUtils.isEmpty(mcid)) {
            params.put("medCardId", mcid);
        }
        params.put("eMedCardNo", patientPid);
        if (!TextUtils.isEmpty(patientId)) {
            params.put("userid", patientId);
        }
        params.put("hospId", "" + sourceMcid);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        mCommonApiService.queryQLFusionReports(params)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<List<QLInspectReportListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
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
                    public void onBadServer(BasicResponse<List<QLInspectReportListBean>> bcBaseRespond) {
                        super.onBadServer(bcBaseRespond);
                        onComplete();
                        List<QLInspectReportListBean> bcPatientRecordsInfos = new ArrayList<>();
                        if (mView != null) {
                            mView.getQLInspectReports(bcPatientRecordsInfos);
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<QLInspectReportListBean>> listBasicResponse) {
                        onComplete();
                        if (mView != null) {
                            // When the payload is null the view is not called at all, so it keeps
                            // whatever it showed before. The shared list is cleared only when data
                            // is present.
                            if (listBasicResponse.getData() != null) {
                                List<QLInspectReportListBean> reports = listBasicResponse.getData();
                                qlInspectReportListBeans.clear();
                                for (QLInspectReportListBean info : reports) {
                                    // Only status 3 entries are kept. For example, statuses [3, 2]
                                    // give the view one report.
                                    if (info.status == 3) {
                                        qlInspectReportListBeans.add(info);
                                    }
                                }
                                mView.getQLInspectReports(qlInspectReportListBeans);
                            }

                        }
                    }
                });
    }

}
