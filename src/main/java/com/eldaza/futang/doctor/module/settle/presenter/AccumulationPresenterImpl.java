/*
 * Loads the current user's bill list page by page, and a single bill's accumulation summary, and
 * pushes both to IAccumulationView. onCreate must run first, because it caches the API service and
 * the hosting activity, whose lifecycle binding and thread transformers every request uses.
 * loadBillList keeps one growing list across pages and is guarded by an isLoading flag. onComplete
 * clears that flag, and onBadServer calls onComplete itself so a server error clears it too. The
 * page counter moves only after a successful response, so a failed load more asks for the same
 * next page again.
 */
package com.eldaza.futang.doctor.module.settle.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.BillItemBean;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.settle.view.IAccumulationView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AccumulationPresenterImpl extends AccumulationPresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;
    /**
     * Rows per request; a reply with 10 or more rows means more pages may follow.
     */
    private int pageSize = 10;
    /**
     * Last page received successfully; it starts at 1 and is set back to 1 only by a successful
     * refresh.
     */
    private int pageNumber = 1;
    /**
     * All rows shown so far: cleared on a successful refresh, appended to on load more, and the
     * same list instance is passed to setData each time.
     */
    private List<BillItemBean> mItemBeanList = new ArrayList<>();
    /**
     * Set while a request is in flight, so repeated pull or scroll triggers are ignored; the
     * observer clears it in onComplete.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The cast throws unless the view's activity is a BchBaseActivity; that activity supplies
        // bindToLifecycle and setThread for every request here.
        mActivity = (BchBaseActivity) mView.getActivity();

        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadBillList(final boolean loadMore) {
        CommonLog.i("mContentPtrrv","loadBillList  "+loadMore);

        // A call made while another load is running is dropped, not queued.
        if(!isLoading){
            isLoading = true;
            // The page moves only after a successful response. A loadMore after page 1 requests page 2;
            // a refresh goes back to 1.
            final int requestPage = loadMore ? pageNumber + 1 : 1;

            // The user id comes from shared preferences; the page and size values are sent as
            // strings.
            mCommonApiService.billList(CommonSharePreference.getUserId(),String.valueOf(requestPage),String.valueOf(pageSize))
                    .compose(mActivity.<BasicResponse<List<BillItemBean>>>bindToLifecycle())
                    .compose(mActivity.<BasicResponse<List<BillItemBean>>>setThread())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<BillItemBean>>>(){
                        @Override
                        public void onSubscribe(Disposable e) {
                            super.onSubscribe(e);

                            CommonLog.i("mContentPtrrv","disposable  "+e.isDisposed());
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<BillItemBean>> response) {
                            super.onBadServer(response);
                            ToastUtils.show(response.getMsg());
                            // Called by hand so that isLoading resets and the view ends its
                            // loading state after a server error.
                            onComplete();
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<BillItemBean>> response) {
                            // Set before the view check, so paging stays correct even when the
                            // view is already gone.
                            pageNumber = requestPage;
                            if(mView!=null){
                                List<BillItemBean> mBeanList = response.getData();
                                // A null data body leaves the list, the page rows and the
                                // load-more state unchanged, although the page counter has already
                                // moved.
                                if(mBeanList!=null){
                                    // A full page keeps load more on: 10 rows with pageSize 10
                                    // enables it, while 7 rows turns it off.
                                    if(mBeanList.size()>=pageSize){
                                        mView.setLoadMore(true);
                                    }else{
                                        mView.setLoadMore(false);
                                    }
                                    // Refresh replaces the rows; load more appends to them.
                                    if(!loadMore)
                                        mItemBeanList.clear();
                                    mItemBeanList.addAll(mBeanList);
                                    // The placeholder shows only when the whole list is empty, for
                                    // example when a refresh returns zero rows.
                                    if(mItemBeanList.size()>0){
                                        mView.setData(mItemBeanList);
                                        mView.hidePlaceholder();
                                    }else{
                                        mView.showPlaceholder(null,"没有数据");
                                    }
                                }

                            }
                        }

                        @Override
                        public void onComplete() {
                            // Reset before touching the view, so the next load is allowed even
                            // when the view is detached.
                            isLoading = false;

                            if(mView!=null){
                                mView.loadFinish();

                                mView.updateLoadTime();
                            }
                        }
                    });
        }
    }

    @Override
    public void loadAccumulation(int billId) {
        // The bill id is sent as a string along with the user id; there is no guard flag, so each
        // call sends its own request.
        mCommonApiService.accumulation(CommonSharePreference.getUserId(),String.valueOf(billId))
                .compose(mActivity.<BasicResponse<AccumulationBean>>setThread())
                .compose(mActivity.<BasicResponse<AccumulationBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<AccumulationBean>>(){
                    @Override
                    public void onBadServer(BasicResponse<AccumulationBean> response) {
                        super.onBadServer(response);
                        // A server error only shows a toast, and the header keeps its previous
                        // content.
                        ToastUtils.show(response.getMsg());

                    }

                    @Override
                    public void onSuccess(BasicResponse<AccumulationBean> response) {
                        AccumulationBean mBean = response.getData();

                        // A null data body leaves the header unchanged.
                        if(mView!=null&&mBean!=null){
                            mView.setHeaderData(mBean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
