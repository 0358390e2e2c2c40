/*
 * Loads a survey-report list for the current user, filtered by orderStatus and editTime, and shows
 * either the list or a text placeholder. onCreate takes the host activity and the API service from
 * the attached view and must run first. An isLoading flag makes loadData ignore calls while a
 * request is in flight. onComplete clears the flag, and onBadServer calls onComplete as well.
 */
package com.eldaza.futang.doctor.module.survey.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.survey.entity.SurveyReportItemBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SurveyReportListPresenterImpl extends ASurveyReportListPresenter{

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Set when a request starts and cleared only in onComplete; any call made while it is true is
     * dropped, not queued.
     */
    private boolean isLoading = false;
    public SurveyReportListPresenterImpl() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity)this.mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData(boolean isDown, String orderStatus, int editTime) {
        if(!isLoading){
            isLoading = true;
            mCommonApiService.SROrders(CommonSharePreference.getUserId(),String.valueOf(1),orderStatus,String.valueOf(editTime))
                    .compose(mActivity.<BasicResponse<List<SurveyReportItemBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<SurveyReportItemBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<SurveyReportItemBean>>>(){
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<SurveyReportItemBean>> response) {
                            if(mView != null){
                                List<SurveyReportItemBean> list = response.getData();
                                // setData is not called for a null or empty list; only the no-data
                                // placeholder is shown, and the view keeps whatever data it last
                                // received.
                                if(list!=null && !list.isEmpty()){
                                    mView.hidePlaceholder();
                                    mView.setData(list);
                                }else{
                                    mView.showPlaceholder(null, "没有数据");
                                }
                            }

                        }

                        @Override
                        public void onBadServer(BasicResponse<List<SurveyReportItemBean>> response) {
                            super.onBadServer(response);
                            ToastUtils.show(response.getMsg());
                            // Routes through onComplete so that isLoading is reset and the view's
                            // loadFinish and updateLoadTime also run on this path.
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            // Cleared before touching the view, so later loads are allowed even if
                            // the view has been detached.
                            isLoading = false;
                            if(mView != null){
                                mView.loadFinish();
                                mView.updateLoadTime();
                            }

                        }
                    });
        }

    }
}
