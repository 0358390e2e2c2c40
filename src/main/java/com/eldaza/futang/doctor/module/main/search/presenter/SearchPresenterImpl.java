/*
 * Runs paged patient searches by keyword and feeds the accumulated results to an ISearchView.
 * onCreate must run first, because it fetches the CommonApiService and the hosting
 * BchBaseActivity, and that activity's setThread and bindToLifecycle transformers wrap each
 * request. loadData picks the page and calls getSearchPatients with the stored user id. The
 * observer then merges the page, sets load-more and the placeholder, and on completion ends the
 * view's loading state. The isLoading flag is shared with the observer and makes loadData ignore
 * calls while a request runs.
 */
package com.eldaza.futang.doctor.module.main.search.presenter;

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
import com.eldaza.futang.doctor.module.main.search.view.ISearchView;
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends ASearchPresenter {

    private CommonApiService mCommonApiService;
    /**
     * Holds the results of every page loaded since the last refresh. It is cleared on a refresh,
     * extended on load-more, and handed whole to the view.
     */
    private List<CollectPatientBean> mItemBeanList = new ArrayList<>();
    private BchBaseActivity mActivity;
    /**
     * Cleared in onComplete, or straight away when no user id is stored.
     */
    private boolean isLoading = false;
    private int pageSize = 10;
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mActivity = ((BchBaseActivity) mView.getActivity());
    }

    @Override
    public void loadData(final boolean isLoadMore, String key) {
        if (!isLoading) {
            isLoading = true;
            // A refresh restarts at page 1 and each load-more moves one page on. For example, a
            // refresh followed by two load-mores requests pages 1, 2 and 3.
            if (!isLoadMore) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }
            // Without a stored user id no request is sent and the flag is cleared at once, so a
            // later call can try again. The id must parse as an int, or parseInt throws.
            if (!TextUtils.isEmpty(CommonSharePreference.getUserId()))
                mCommonApiService.getSearchPatients(Integer.parseInt(CommonSharePreference.getUserId()), key, String.valueOf(pageNumber), String.valueOf(pageSize))
                        .compose(mActivity.<BasicResponse<List<CollectPatientBean>>>setThread())
                        .compose(mActivity.<BasicResponse<List<CollectPatientBean>>>bindToLifecycle())
                        .subscribe(new DefaultRxObserver<BasicResponse<List<CollectPatientBean>>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                isLoading = true;
                            }

                            @Override
                            public void onSuccess(BasicResponse<List<CollectPatientBean>> data) {
                                if (null == mView) return;
                                List<CollectPatientBean> basicList = data.getData();
                                if (basicList != null) {
                                    // With pageSize 10, a page of 10 items keeps load-more on,
                                    // while a page of 7 turns it off.
                                    if (basicList.size() >= pageSize) {
                                        mView.setLoadMore(true);
                                    } else {
                                        mView.setLoadMore(false);
                                    }
                                    if (!isLoadMore) {
                                        mItemBeanList.clear();
                                    }
                                    mItemBeanList.addAll(basicList);
                                    // The placeholder shows only when the merged list is empty,
                                    // for example when a refresh returns no items. A null page
                                    // body changes neither the list nor the view.
                                    if (mItemBeanList.size() > 0) {
                                        mView.setSearchData(mItemBeanList);
                                        mView.hidePlaceholder();
                                    } else {
                                        Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_no_search_data);
                                        mView.showPlaceholder(drawable, "当前无相关搜索结果");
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
            else
                isLoading = false;
        }
    }
}
