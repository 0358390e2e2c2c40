/*
 * Loads a doctor's inquiry orders page by page, either the current list or the history list, plus
 * the filter conditions, the disease (adept) list, and batch accept/refuse actions. Every request
 * uses the logged-in user id from CommonSharePreference and goes through the activity's setThread
 * and bindToLifecycle transformers. Results are pushed to the view. onCreate must run first,
 * because it sets the activity and the API service that later calls use. Both list loaders share
 * pageNumber, pageSize and mItemBeanList, and each has its own busy flag so that repeated calls
 * are dropped while a request is in flight.
 */
package com.eldaza.futang.doctor.module.order.presenter;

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
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.view.IOrderInqListView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OrderInqListPresenterImpl extends AOrderInqListPresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    /**
     * Rows gathered across pages: a fresh load clears it and a load-more appends to it. The same
     * list object is handed to the view after every page.
     */
    private List<OrderItemBean> mItemBeanList;

    /**
     * Busy flag for loadData, set before the request and cleared in onComplete; while true,
     * further loadData calls return at once.
     */
    private boolean isLoading = false;
    /**
     * Same kind of busy flag, but for loadHistoryData, so a current-list load and a history load
     * are not blocked by each other.
     */
    private boolean isHistoryLoading = false;
    /**
     * Sent to the server as the page size and also compared with the returned count to decide
     * whether more pages exist.
     */
    private int pageSize = 10;
    /**
     * 1-based page index shared by loadData and loadHistoryData; a fresh load resets it to 1 and
     * each load-more increments it before the request.
     */
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();

        // The view's activity must be a BchBaseActivity, or this cast throws; its transformers and
        // resources are used by every request below.
        this.mActivity = (BchBaseActivity) mView.getActivity();
        this.mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Fetches one page of the current order list with the given filters; isLoadMore chooses
     * between replacing the rows and appending the next page.
     */
    @Override
    public void loadData(boolean isLoadMore, String serviceId, String inqStatus, String diseaseIds, int orderTimeId, int source) {
        // Nothing is sent when no user is logged in or a previous loadData is still running.
        if(TextUtils.isEmpty(CommonSharePreference.getUserId()) || isLoading) {
            return;
        }
        isLoading = true;
        // Example: a fresh load requests page 1; two load-mores after it request pages 2 and 3.
        if(!isLoadMore) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        mCommonApiService.getUMNewListInfo(CommonSharePreference.getUserId(), serviceId, inqStatus,
                diseaseIds, orderTimeId,
                String.valueOf(pageNumber), String.valueOf(pageSize))
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<OrderItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        isLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<OrderItemBean>> listBasicResponse) {
                        if(mView != null) {
                            List<OrderItemBean> list = listBasicResponse.getData();
                            if(list != null) {
                                // A full page means more may follow. With pageSize 10, 10 rows
                                // enable load-more, while 4 rows disable it, leaving 14 rows after
                                // a full first page.
                                if(list.size() >= pageSize) {
                                    // 当数量达到一页了，设置可以加载更多
                                    mView.setLoadMore(true);
                                } else {
                                    mView.setLoadMore(false);
                                }

                                // Clearing happens only after a successful response, so on a fresh
                                // load the old rows stay visible until new data arrives.
                                if(!isLoadMore) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(list);

                                // With no rows at all, a placeholder image picked by source is
                                // shown instead of the list.
                                if(mItemBeanList.size() > 0) {
                                    mView.setData(mItemBeanList);
                                    mView.hidePlaceholder();
                                } else {
                                    Drawable drawable = null;
                                    // source 1 uses the no-apply image and 2 or 3 the no-order
                                    // image; any other value leaves drawable null, so no
                                    // placeholder is shown.
                                    if(source == 1) {
                                        drawable = mActivity.getResources()
                                                .getDrawable(R.mipmap.default_ic_no_apply);
                                    } else if(source == 2 || source == 3) {
                                        drawable = mActivity.getResources()
                                                .getDrawable(R.mipmap.default_ic_no_order);
                                    }
                                    if(drawable != null) {
                                        mView.showPlaceholder(drawable, "");
                                    }
                                }

                            }
                        }
                    }

                    // Ends the view's loading state, refreshes its load time, and frees the busy
                    // flag so the next loadData can run.
                    @Override
                    public void onComplete() {
                        mView.loadFinish();
                        mView.updateLoadTime();
                        isLoading = false;
                    }
                });
    }

    /**
     * Fetches the filter conditions for the given source and passes the response data to the view
     * as is; there is no busy guard, so each call sends a request.
     */
    @Override
    public void loadOrderCondition(int source) {

        mCommonApiService.orderCondition(source).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderConditionBean>>() {

                    @Override
                    public void onSuccess(BasicResponse<OrderConditionBean> listBasicResponse) {
                        if (mView != null) {
                            mView.setOrderCondition(listBasicResponse.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Mirrors loadData against the history endpoint, using isHistoryLoading as its guard but the
     * same pageNumber and row list.
     */
    @Override
    public void loadHistoryData(boolean isLoadMore, String serviceId, String inqStatus, String diseaseIds, int orderTimeId, int source) {
        if(TextUtils.isEmpty(CommonSharePreference.getUserId()) || isHistoryLoading) {
            return;
        }
        isHistoryLoading = true;
        // pageNumber is shared with loadData, so paging here continues from whatever value the
        // other loader last left.
        if(!isLoadMore) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        mCommonApiService.getUMNewHistoryListInfo(CommonSharePreference.getUserId(), serviceId, inqStatus,
                diseaseIds, orderTimeId,
                String.valueOf(pageNumber), String.valueOf(pageSize))
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<OrderItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        isHistoryLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<OrderItemBean>> listBasicResponse) {
                        if(mView != null) {
                            List<OrderItemBean> list = listBasicResponse.getData();
                            if(list != null) {
                                if(list.size() >= pageSize) {
                                    // 当数量达到一页了，设置可以加载更多
                                    mView.setLoadMore(true);
                                } else {
                                    mView.setLoadMore(false);
                                }

                                if(!isLoadMore) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(list);

                                if(mItemBeanList.size() > 0) {
                                    mView.setData(mItemBeanList);
                                    mView.hidePlaceholder();
                                } else {
                                    Drawable drawable = null;
                                    if(source == 1) {
                                        drawable = mActivity.getResources()
                                                .getDrawable(R.mipmap.default_ic_no_apply);
                                    } else if(source == 2 || source == 3) {
                                        drawable = mActivity.getResources()
                                                .getDrawable(R.mipmap.default_ic_no_order);
                                    }
                                    if(drawable != null) {
                                        mView.showPlaceholder(drawable, "");
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears the history busy flag once the view has been told loading
                        // finished.
                        mView.loadFinish();
                        mView.updateLoadTime();
                        isHistoryLoading = false;
                    }
                });
    }

    /**
     * Fetches the user's disease (adept) list; when the API service is null, as before onCreate,
     * the call does nothing.
     */
    @Override
    public void loadDiseaseData() {
        if (mCommonApiService != null) {
            mCommonApiService.adeptList(CommonSharePreference.getUserId())
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<AdeptBean>>>() {
                        @Override
                        public void onSuccess(BasicResponse<List<AdeptBean>> listBasicResponse) {
                            if (mView != null) {
                                List<AdeptBean> adeptBeanList = listBasicResponse.getData();
                                mView.setAdeptData(adeptBeanList);
                                // The list placeholder is hidden once adept data is set, even if
                                // the returned list is empty.
                                mView.hidePlaceholder();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }

    /**
     * Sends one batch accept for the current user; the view gets acceptSuccess on success and
     * loadFinish on completion.
     */
    @Override
    public void acceptReport() {
        if (mCommonApiService != null) {
            mCommonApiService.acceptOrderBatch(CommonSharePreference.getUserId())
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSuccess(BasicResponse listBasicResponse) {
                            if (mView != null) {
                                mView.acceptSuccess();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }

    /**
     * Batch refuse for the current user, with the same flow as acceptReport but reporting
     * refuseSuccess.
     */
    @Override
    public void refuseReport() {
        if (mCommonApiService != null) {
            mCommonApiService.refuseOrderBatch(CommonSharePreference.getUserId())
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSuccess(BasicResponse listBasicResponse) {
                            if (mView != null) {
                                mView.refuseSuccess();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }
}
