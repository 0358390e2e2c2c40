/*
 * Fetches a paged list of app update entries for IGuideUseView, either refreshing from page one or
 * appending the next page. onCreate must run before getUpdateInfo, which uses the service and
 * activity without null checks. An isLoading flag set before the request and cleared in onComplete
 * drops calls made while a request is in flight. pageNumber and mItemBeanList persist between
 * calls, which lets the list build up page by page. Whether more pages exist is inferred from
 * whether the last page came back full.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.AppUpdateListBean;
import com.eldaza.futang.doctor.module.mine.view.IGuideUseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GuideUsePresenterImpl extends AGuideUsePresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;
    /**
     * Page size sent to the server, and also the threshold for deciding that another page may
     * exist.
     */
    private int pageSize = 10;
    /**
     * 1-based page counter: reset to 1 on refresh and advanced by one before each load-more
     * request.
     */
    private int pageNumber = 1;
    private boolean isLoading = false;

    private List<AppUpdateListBean> mItemBeanList = new ArrayList<>();

    @Override
    public void getUpdateInfo(final boolean isLoadMore, boolean isFlutterCall) {
        // Unless the call comes from Flutter, nothing is fetched when no user id is stored.
        if (!isFlutterCall && TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        // Drops overlapping calls, so a refresh or load-more issued during a request is ignored
        // rather than queued.
        if (isLoading)
            return;
        isLoading = true;
        // Example: a refresh requests page 1, and two following load-more calls request pages 2
        // and 3. The counter changes before the request is sent.
        if (!isLoadMore) {
            pageNumber = 1;
        }
        else
            pageNumber++;


        mCommonApiService.getHomNotiData(2, pageNumber, pageSize)
                .compose(mActivity.<BasicResponse<List<AppUpdateListBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<AppUpdateListBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<AppUpdateListBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<AppUpdateListBean>> basicResponse) {
                        if (mView != null) {
                            List<AppUpdateListBean> updateListBeans = basicResponse.getData();
                            // When the response carries no data, both the accumulated list and the
                            // view are left unchanged.
                            if (updateListBeans != null) {
                                // A full page means more may follow. With pageSize 10, a page of
                                // 10 items enables load-more and a page of 7 disables it. An
                                // exactly full last page keeps load-more on until an empty page
                                // arrives.
                                if (updateListBeans.size() >= pageSize)
                                    mView.setLoadMore(true);
                                else
                                    mView.setLoadMore(false);

                                // Refresh replaces the accumulated entries, while load-more
                                // appends the new page after them.
                                if (!isLoadMore) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(updateListBeans);
                                // Shows the placeholder only when nothing has accumulated, for
                                // example when a refresh returns an empty page. An empty load-more
                                // page keeps the earlier entries visible.
                                if (mItemBeanList.size() > 0) {
                                    mView.setUpdateList(mItemBeanList);
                                    mView.hidePlaceholder();
                                } else {
                                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_order);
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
                        // Releases the guard set before the request, so the next refresh or
                        // load-more call is accepted.
                        isLoading = false;
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The attached view's activity must be a BchBaseActivity, or this cast throws
        // ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }
}
