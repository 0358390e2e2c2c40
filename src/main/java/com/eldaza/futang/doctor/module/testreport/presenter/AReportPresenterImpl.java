/*
 * Builds request parameter maps for the two report list queries, sends them through
 * CommonApiService and hands the result lists back to the attached IReportView. onCreate must run
 * after the view is attached, since it reads the activity from mView and creates the service. Both
 * queries do nothing while the service is null. Each observer shows loading on subscribe, hides it
 * on success or server failure, and passes the hospId it was called with back to the view. A
 * server failure reaches the view as an empty list.
 */
package com.eldaza.futang.doctor.module.testreport.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;
import com.eldaza.futang.doctor.module.testreport.bean.QiluReports;
import com.eldaza.futang.doctor.module.testreport.view.IReportView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AReportPresenterImpl extends AReportPresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle bundle) {
        // The view's activity must be a BchBaseActivity or this cast throws; the queries depend on
        // its transformers.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    @Override
    public void queryLisReports(int sourceType, String mcid, String medCardId, String patUserId, int hospId, String startDate, String endDate) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // sourceType 1 sends only mcid. Any other value sends medCardId, plus userid when
        // patUserId is non-empty; for example, sourceType 2 with an empty patUserId sends
        // medCardId alone.
        if (sourceType == 1) {
            map.put("mcid", mcid);
        } else {
            map.put("medCardId", medCardId);
            if (!TextUtils.isEmpty(patUserId)) {
                map.put("userid", patUserId);
            }
        }
        // The map holds strings, so hospId is sent as text: 1 becomes "1".
        map.put("hospId", "" + hospId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // The subscription is tied to the activity's lifecycle, and setThread is composed after
        // it.
        mCommonApiService.queryLisReports(map).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse<List<QiluReports>>>() {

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
            public void onBadServer(BasicResponse<List<QiluReports>> response) {
                super.onBadServer(response);
                onComplete();
                // A new empty list, so TestReportFragment shows its empty-range message instead of
                // keeping stale rows.
                List<QiluReports> emptyReports = new ArrayList<>();
                if (mView != null) {
                    mView.getTestReports(emptyReports, hospId);
                }
            }

            @Override
            public void onSuccess(BasicResponse<List<QiluReports>> response) {
                onComplete();
                if (mView != null) {
                    // If getData() returns null, TestReportFragment's initRecycleView returns
                    // early and keeps its current views.
                    mView.getTestReports(response.getData(), hospId);
                }

            }
        });
    }

    @Override
    public void queryPacsReports(String medCardId, String therapycardno, String patUserId, int hospId, String startDate, String endDate) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Unlike queryLisReports, medCardId is optional here, while eMedCardNo is put even when
        // therapycardno is null or empty.
        if (!TextUtils.isEmpty(medCardId)) {
            map.put("medCardId", medCardId);
        }
        map.put("eMedCardNo", therapycardno);
        if (!TextUtils.isEmpty(patUserId)) {
            map.put("userid", patUserId);
        }
        map.put("hospId", "" + hospId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        mCommonApiService.queryPacsReports(map).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse<List<InspectReportBean>>>() {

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
            public void onBadServer(BasicResponse<List<InspectReportBean>> response) {
                super.onBadServer(response);
                onComplete();
                // On server failure getInspectReports receives an empty list, the same way the lab
                // query reports one.
                List<InspectReportBean> emptyReports = new ArrayList<>();
                if (mView != null) {
                    mView.getInspectReports(emptyReports, hospId);
                }
            }

            @Override
            public void onSuccess(BasicResponse<List<InspectReportBean>> response) {
                onComplete();
                if (mView != null) {
                    mView.getInspectReports(response.getData(), hospId);
                }
            }
        });
    }

}
