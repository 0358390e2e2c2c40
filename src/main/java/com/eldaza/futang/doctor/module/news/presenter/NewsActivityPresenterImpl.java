/*
 * Fetches the news types for the doctor's hospital and hands them to the attached INewsView, with
 * a loading state shown around the request. onCreate must run before loadTypeData, because it
 * takes the hosting BchBaseActivity from the view and builds the Retrofit service. The request
 * runs on the threads chosen by the activity's setThread and is tied to the activity's lifecycle
 * through bindToLifecycle.
 */
package com.eldaza.futang.doctor.module.news.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.news.entity.NewsTypeBean;
import com.eldaza.futang.doctor.module.news.view.INewsView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 *  资讯presenterImpl
 */
public class NewsActivityPresenterImpl extends ANewsActivityPresenter {

    private BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadTypeData() {
        // The hospital id is read from shared preferences under doctor_hos_id, and 0 is used when
        // none is stored.
        mCommonApiService.getNewsType(CommonSharePreference.get("doctor_hos_id",0))
                .compose(mActivity.<BasicResponse<List<NewsTypeBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<NewsTypeBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<NewsTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading starts at subscription, before any result arrives, and
                        // onComplete stops it.
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<NewsTypeBean>> response) {
                        List<NewsTypeBean> newsTypeBeanList = response.getData();
                        // The returned list is passed to the view without checks.
                        mView.setData(newsTypeBeanList);
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }
}
