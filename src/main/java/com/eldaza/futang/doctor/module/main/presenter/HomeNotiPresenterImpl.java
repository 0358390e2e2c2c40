/*
 * Loads the current user's home notices page by page and marks single notices as read.
 * loadHomeNotiData keeps the page number and the accumulated list between calls: a refresh resets
 * to page 1 and replaces the list, and load-more moves to the next page and appends to it.
 * isLoading blocks a second request until onComplete clears it. onCreate must run first, since it
 * creates the list and sets the activity and API service.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.HomeNewNotiBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeNotiPresenterImpl extends AHomeNotiPresenter {

    private static final String TAG = "HomeNotiPresenterImpl";
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Set before the request and cleared only in onComplete, so overlapping page loads cannot
     * interleave their results.
     */
    private boolean isLoading = false;
    private int pageSize = 10;
    /**
     * Pages are numbered from 1, and each load-more advances this by one before its request.
     */
    private int pageNumber = 1;
    private List<HomeNewNotiBean> mItemBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadHomeNotiData(boolean isLoadMore) {
        // A call made while loading, or with no stored user id, is dropped and leaves the page
        // number unchanged.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId()) && !isLoading) {
            isLoading = true;
            if (!isLoadMore) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }
            // The user id is parsed with Integer.parseInt, so a non-numeric stored id throws here.
            mCommonApiService.getHomeNewNotices(Integer.parseInt(CommonSharePreference.getUserId()), 1, pageNumber, pageSize)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<HomeNewNotiBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            isLoading = true;
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<HomeNewNotiBean>> bean) {
                            if (mView != null) {
                                List<HomeNewNotiBean> list = bean.getData();
                                if (list != null) {
                                    // A full page suggests more may exist. With pageSize 10, a
                                    // reply of 10 items enables load-more and a reply of 7
                                    // disables it.
                                    if (list.size() >= pageSize) {
                                        mView.setLoadMore(true);
                                    } else {
                                        mView.setLoadMore(false);
                                    }
                                    // A refresh drops the old items so that only page 1 remains;
                                    // load-more keeps them and appends.
                                    if (!isLoadMore)
                                        mItemBeanList.clear();

                                    mItemBeanList.addAll(list);
                                    // The placeholder with the no-order image and empty text
                                    // appears only when the merged list is empty.
                                    if (mItemBeanList.size() > 0) {
                                        mView.setHomeNotiData(mItemBeanList);
                                        mView.hidePlaceholder();
                                    } else {
                                        Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_order);
                                        if (drawable != null)
                                            mView.showPlaceholder(drawable, "");
                                    }

                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.loadFinish();
                                mView.updateLoadTime();
                            }
                            // Runs after the view has finished its loading state, which re-enables
                            // the next page request.
                            isLoading = false;
                        }
                    });
        }
    }

    @Override
    public void setHomeNotiRead(int sysNoticeId, int type) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // Sends the user id, the notice id, the given type and a fixed 1. The view is notified
            // on success, and the server's message is toasted on a bad reply.
            mCommonApiService.sysNoticeStatus(Integer.parseInt(CommonSharePreference.getUserId()), sysNoticeId, type, 1)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSuccess(BasicResponse bean) {
                            if (mView != null)
                                mView.sysNoticeStatusSuccess();
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            if (mView != null)
                                ToastUtils.show(basicResponse.getMsg());
                        }
                    });
        }
    }
}
