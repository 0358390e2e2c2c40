/*
 * Fetches a doctor's articles for one group page by page and pushes the accumulated list to an
 * IAeticleMessageView. onCreate must run after the view is attached, since it takes the view's
 * activity for threading and lifecycle binding. Each load resets or advances the page number. The
 * reply then decides whether more pages may be loaded and whether to show the list or an empty
 * placeholder.
 */
package com.eldaza.futang.doctor.module.article.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.article.view.IAeticleMessageView;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AeticleMessagePresenterImpl extends AAeticleMessagePresenter {
    private static final String TAG = "HealthNumberPresenterImpl";

    private BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;

    private List<HealthAeticleBean> mItemBeanList;

    /**
     * Guards against overlapping requests. It is set when a load starts and cleared only in
     * onComplete.
     */
    private boolean isLoading = false;
    private int pageSize = 10;
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadAeticleData(final boolean isLoadMore, int doctorid, int groupId) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Example: a refresh requests page 1, and the two load-more calls that follow request
        // pages 2 and 3, each with 10 items.
        if (!isLoadMore) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        // The group id from the caller is passed straight through to the request, after the page
        // values.
        mCommonApiService.getMessageArticleList(String.valueOf(doctorid), pageNumber, pageSize,groupId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<HealthAeticleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<HealthAeticleBean>> response) {
                        if (mView != null) {
                            List<HealthAeticleBean> listData = response.getData();
                            if (listData != null) {
                                // A full page of 10 or more items means another page may exist. A
                                // reply of 7 items turns scroll loading off.
                                if (listData.size() >= pageSize) {
                                    mView.setLoadMore(true);
                                } else {
                                    mView.setLoadMore(false);
                                }
                                // A refresh drops the earlier pages and a load-more appends, so
                                // the view always receives the whole list loaded so far.
                                if (!isLoadMore) {//刷新
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(listData);
                                // The placeholder appears only when the accumulated list is empty,
                                // not when a single load-more page comes back empty.
                                if (mItemBeanList.size() > 0) {
                                    mView.setData(mItemBeanList);
                                    mView.hidePlaceholder();
                                } else {//显示无内容页面
                                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_order);
                                    mView.showPlaceholder(drawable, "当前无内容");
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
                });
    }
}
