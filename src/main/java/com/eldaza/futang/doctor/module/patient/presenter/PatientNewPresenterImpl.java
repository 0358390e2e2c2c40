/*
 * Presenter that loads three kinds of patient data for the logged-in user, whose id comes from
 * CommonSharePreference: today's visit list, visits within a date range, and next-page information
 * for a medical card code. Each request goes through the activity's setThread and bindToLifecycle
 * transformers, and its results are pushed into the attached IPatientNewView. onCreate must run
 * after the view is attached and before any load, because it takes the activity from mView and
 * creates the API service that every request uses.
 */
package com.eldaza.futang.doctor.module.patient.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.patient.entity.NextPageBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientListDateBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientNewBean;
import com.eldaza.futang.doctor.module.patient.view.IPatientNewView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PatientNewPresenterImpl extends APatientNewPresenter {
    /**
     * Set to true when a history request subscribes and back to false in its onComplete.
     */
    private boolean isLoading = false;
    private CommonApiService mCommonApiService;
    /**
     * Holds the rows of the latest history result; every successful history load clears and
     * refills it, so the view always receives this same list instance.
     */
    private List<PatientNewBean> mItemBeanList;
    private BchBaseActivity mActivity;
    @Override
    public void onCreate(Bundle bundle) {
        //实例化
        mItemBeanList=new ArrayList<>();
        // Reads mView, so attach must come first; the cast requires the hosting activity to be a
        // BchBaseActivity, or a ClassCastException is thrown.
        mActivity = (BchBaseActivity)mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getDateList(){
        // Shows no loading indicator and hands bean.getData() to the view unchanged, so a null or
        // empty list reaches setDataList as it is.
        mCommonApiService.getVisitInfo(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientListDateBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }


                    @Override
                    public void onSuccess(BasicResponse<List<PatientListDateBean>> bean) {
                        if (mView != null)
                            mView.setDataList(bean.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientListDateBean>> bean) {
                        // Only a toast with the server's message; the view's current list and
                        // placeholder stay as they were.
                        ToastUtils.show(bean.getMsg());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDateHistoryList(String sdate,String edate) {
        // sdate and edate are passed through unchecked; their format is whatever the server's
        // history endpoint accepts.
        mCommonApiService.getHistoryVisitInfo(CommonSharePreference.getUserId(),sdate,edate)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientNewBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Marks the request as in flight before showing the view's loading
                        // indicator.
                        isLoading = true;
                        if(mView!=null)
                            mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientNewBean>> listBasicResponse) {
                        List<PatientNewBean> itemBeanList = listBasicResponse.getData();
                        if (mView == null)
                            return;
                        // Disables load-more, because the history endpoint returns the whole range
                        // in one response.
                        mView.setLoadMore(false);
                        mItemBeanList.clear();
                        // A null data field is treated like an empty list.
                        if (itemBeanList != null)
                            mItemBeanList.addAll(itemBeanList);
                        // For example, a response with 3 rows shows the list, while null or 0 rows
                        // leave the cleared list unshown and show the "没有数据" placeholder instead.
                        if(mItemBeanList.size()>0){
                            mView.setDataHistoryList(mItemBeanList);
                            mView.hidePlaceholder();
                        }else{
                            mView.showPlaceholder(null,"没有数据");
                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientNewBean>> listBasicResponse) {
                        // Reuses the same cleanup as onComplete, so the refresh header, update
                        // time and loading indicator are reset on the failure path as well.
                        onComplete();
                        ToastUtils.show(listBasicResponse.getMsg());
                        if (mView != null)
                            mView.showPlaceholder(null,"没有数据");
                    }

                    @Override
                    public void onComplete() {
                        // Ends both refresh directions and refreshes the last-updated label before
                        // the loading indicator is hidden.
                        if (mView != null) {
                            mView.loadFinish();
                            mView.updateLoadTime();
                        }
                        isLoading = false;
                        if (mView != null)
                            mView.onStopLoading();
                    }
                });
    }

    @Override
    public void getHosVisitNextPage(String hospPMedcardCode) {
        // Starts the loading indicator but does not touch the list or placeholders; only
        // setNextPage receives the result.
        mCommonApiService.getHosVisitNextPage(CommonSharePreference.getUserId(),hospPMedcardCode)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<NextPageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView!=null)
                            mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<NextPageBean> nextPageBeanBasicResponse) {
                        if (mView != null){
                            mView.setNextPage(nextPageBeanBasicResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<NextPageBean> nextPageBeanBasicResponse) {
                        // Shows the server message and then runs onComplete so the loading
                        // indicator stops.
                        ToastUtils.show(nextPageBeanBasicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onStopLoading();
                    }
                });
    }
}
