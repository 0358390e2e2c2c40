/*
 * Fetches one page of health articles for the signed-in doctor and gives it to the view together
 * with a no-more-data flag. onCreate must run first to set the activity, whose setThread and
 * bindToLifecycle transformers wrap the request, and the API service. The observer stops the
 * view's refresh indicator on success with data and on a failed response.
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
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectArticlePresenterImpl extends ASelectArticlePresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Passed as the page size and used as the threshold for the no-more-data flag.
     */
    private int pageSize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

    }

    @Override
    public void getArticleDateList(int pageNumber) {
        // Unlike the group-member request, the page number and size are passed as ints rather than
        // strings.
        mCommonApiService.getQueryArticleList(CommonSharePreference.getUserId(), pageNumber, pageSize)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<HealthAeticleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<HealthAeticleBean>> basicResponse) {
                        if (mView != null) {
                            if (basicResponse.getData() != null) {
                                // The refresh is stopped before the list is set. Null data skips
                                // both the list update and this stop.
                                onComplete();
                                mView.setDataList(basicResponse.getData());
                                // With pageSize 10, a page of 4 articles ends paging. A full page
                                // of 10 keeps it open.
                                if(basicResponse.getData().size()<pageSize){
                                    mView.setNoMoreData(true);
                                }else {
                                    mView.setNoMoreData(false);
                                }

                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<HealthAeticleBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // The failure path toasts the message and stops the refresh, leaving the
                        // view's list untouched.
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

}
