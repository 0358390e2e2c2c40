/*
 * Loads paged survey order lists into ISSurveyView and accepts orders, each through one
 * CommonApiService call observed with RxJava and composed with the host activity's thread and
 * lifecycle transformers. onCreate must run before any call because it creates the item list,
 * resolves the activity from the view and obtains the service. loadDataPool and loadDataMyPatient
 * send the same request and differ only in their busy flag and their empty placeholder. Both share
 * pageNumber and mItemBeanList, so a first-page load from either one clears what the other
 * accumulated. Each load sets the view's load-more switch, pushes the merged list or a
 * placeholder, and on completion tells the view loading ended and stamps the load time.
 */
package com.eldaza.futang.doctor.module.survey.news.persenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.appbase.BaseActivity;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.survey.news.bean.SurveyListBean;
import com.eldaza.futang.doctor.module.survey.news.view.ISSurveyView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SurveyReportNewPresenterImpl extends ASurveyReportPresenter {
    /**
     * Host activity taken from the view in onCreate; it supplies the thread and lifecycle
     * transformers and the resources for the placeholder images.
     */
    private BaseActivity mActivity;
    /**
     * Separate in-flight guards for the two loaders, set on entry and cleared only in onComplete,
     * so a call made while a request is open is ignored and does not move pageNumber.
     */
    private boolean isLoading = false;
    private boolean isPoolLoading = false;                      //数据是否正在加载
    private CommonApiService mCommonApiService;
    /**
     * Accumulated rows for the view: cleared on a first-page load, appended on load-more, and the
     * same list instance is handed to setData every time.
     */
    private List<SurveyListBean> mItemBeanList;
    /**
     * Rows requested per page, also the threshold for offering another page.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private String orderId;

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        // A missing extra leaves orderId null; the base class result is returned unchanged.
        this.orderId = intent.getStringExtra("KEY_SURVEY_REPORT_ORDER_ID");
        return super.checkAndInitIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        // The view must already be attached, since mView is dereferenced and cast here without a
        // check.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    @Override
    public void loadDataPool(boolean isLoadMore, String status) {
        if (!isPoolLoading) {
            isPoolLoading = true;
            // A refresh restarts at page 1 and load-more advances by one, so a refresh followed by
            // two load-more calls requests pages 1, 2 and 3.
            if (!isLoadMore) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }
            // The page values are sent as strings, and the request is tied to the activity's
            // threading and lifecycle through the two transformers.
            mCommonApiService.loadDataSurveyList(CommonSharePreference.getUserId(), "[3]",status, String.valueOf(pageNumber), String.valueOf(pageSize))
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<SurveyListBean>>>(){
                        @Override
                        public void onSuccess(BasicResponse<List<SurveyListBean>> response) {
                            if (mView != null) {
                                List<SurveyListBean> surveyListBeanList = response.getData();
                                // A null payload leaves the view and the list untouched.
                                if (surveyListBeanList != null) {
                                    // A full page means more may follow: with pageSize 10, a page
                                    // of 10 rows enables load-more and a page of 7 disables it.
                                    if (surveyListBeanList.size() >=  pageSize) {
                                        mView.setLoadMore(true);
                                    } else {
                                        mView.setLoadMore(false);
                                    }
                                    // Clearing happens only after the new page has arrived, so old
                                    // rows stay on screen until they are replaced.
                                    if (!isLoadMore) {
                                        mItemBeanList.clear();
                                    }
                                    mItemBeanList.addAll(surveyListBeanList);
                                    // The merged list is tested, so an empty load-more page keeps
                                    // the existing rows; the placeholder appears only when no rows
                                    // are held at all.
                                    if (mItemBeanList.size() > 0) {
                                        mView.setData(mItemBeanList);
                                        mView.hidePlaceholder();
                                    } else {
                                        Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_patient);
                                        mView.showPlaceholder(drawable, "当前无申请");
                                    }
                                }
                            }
                        }


                        @Override
                        public void onComplete() {
                            // Tells the view loading ended and resets the guard so the next call
                            // can run.
                            mView.loadFinish();
                            mView.updateLoadTime();
                            isPoolLoading = false;
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            isPoolLoading = true;
                        }
                    });
        }
    }
//我的患者
    @Override
    public void loadDataMyPatient(boolean isLoadMore, String status) {
        // Same flow as loadDataPool but with its own guard and a different empty placeholder;
        // pageNumber and mItemBeanList are shared with it.
        if (!isLoading) {
            isLoading = true;
            if (!isLoadMore) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }
            mCommonApiService.loadDataSurveyList(CommonSharePreference.getUserId(), "[3]",status, String.valueOf(pageNumber), String.valueOf(pageSize))
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<SurveyListBean>>>(){
                        @Override
                        public void onSuccess(BasicResponse<List<SurveyListBean>> response) {
                            if (mView != null) {
                                List<SurveyListBean> surveyListBeanList = response.getData();
                                if (surveyListBeanList != null) {
                                    if (surveyListBeanList.size() >=  pageSize) {
                                        mView.setLoadMore(true);
                                    } else {
                                        mView.setLoadMore(false);
                                    }
                                    if (!isLoadMore) {
                                        mItemBeanList.clear();
                                    }
                                    mItemBeanList.addAll(surveyListBeanList);
                                    if (mItemBeanList.size() > 0) {
                                        mView.setData(mItemBeanList);
                                        mView.hidePlaceholder();
                                    } else {
                                        Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_onther_order);
                                        mView.showPlaceholder(drawable, "当前无订单");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            mView.loadFinish();
                            mView.updateLoadTime();
                            isLoading = false;
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            isLoading = true;
                        }
                    });
        }
    }

    @Override
    public void acceptOrder(String orderId) {

        // No busy guard here, so each call sends a new accept request.
        mCommonApiService.SRAcceptOrder(CommonSharePreference.getUserId(),orderId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The loading indicator is shown on subscribe and hidden in onComplete.
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        ToastUtils.show(response.getMsg());
                        // The server message is shown before the view is told the accept
                        // succeeded.
                        mView.Success();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        ToastUtils.show(response.getMsg());
                        // onComplete is called by hand so the loading indicator is hidden on a
                        // server-side failure before the base class handles the response.
                        onComplete();
                        super.onBadServer(response);
                    }

                });
    }
}
