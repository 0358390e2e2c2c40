/*
 * Loads the news list for one type code and shows it in the fragment's list view, keeping its own
 * copy of the items between calls. onCreate must run before loadNewsData, because it creates that
 * list, the activity reference and the Retrofit service. An isLoading flag is set on subscribe and
 * cleared in onComplete, and any call that arrives while it is set is dropped.
 */
package com.eldaza.futang.doctor.module.news.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.news.entity.NewsItemBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *  资讯种类Fragment PresenterImpl
 */
public class NewsFragmentPresenterImpl extends ANewsFragmentPresenter {
    private final static String TAG = "NewsFragmentPres";

    /**
     * Holds the items last shown; only a fresh load (isLoadMore false) replaces its contents.
     */
    private List<NewsItemBean> mItemBeanList;

    private boolean isLoading = false;

    private BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadNewsData(final boolean isLoadMore, String typeCode) {
        // 获取资讯列表： 获取 type code
        if (isLoading)
            return;
        // 数据加载中
        mCommonApiService.getNewsList(typeCode)
                .compose(mActivity.<BasicResponse<List<NewsItemBean>>>setThread())
                .compose(this.mActivity.<BasicResponse<List<NewsItemBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<NewsItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<NewsItemBean>> response) {
                        List<NewsItemBean> itemBeanList = response.getData();
                        // Load-more is switched off on the view after every successful response.
                        mView.setLoadMore(false);
                        // On a load-more call the fetched items are not merged in, and only a
                        // fresh load replaces mItemBeanList.
                        if (!isLoadMore) {
                            mItemBeanList.clear();
                            mItemBeanList.addAll(itemBeanList);
                        }
                        // If nothing is held, the placeholder text is shown instead of the list.
                        // For example, a fresh load that returns zero items clears the copy and
                        // takes the else branch.
                        if (mItemBeanList.size() > 0) {
                            mView.setData(mItemBeanList);
                            mView.hidePlaceholder();
                        } else {
                            mView.showPlaceholder(null, "没有数据");
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.loadFinish();
                        mView.updateLoadTime();
                        // The flag is cleared only in onComplete, and only after the view has been
                        // told that loading finished.
                        isLoading = false;
                    }
                });
    }
}
