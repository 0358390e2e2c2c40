/*
 * Loads one service's settled orders for a given year and month, page by page, into
 * ISettleOrderView. checkAndInitIntent reads the service id, year, month and a serialized
 * AccumulationBean header from the launching Intent, so it must run before loadOrderList or those
 * filters stay 0. onCreate caches the activity and the API service that every request uses.
 * pageNumber is moved before each request and rolled back after a server error during load more.
 * An isLoading flag, cleared in onComplete, drops overlapping calls.
 */
package com.eldaza.futang.doctor.module.settle.presenter;

import android.content.Intent;
import android.os.Bundle;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.settle.entity.SettleOrderBean;
import com.eldaza.futang.doctor.module.settle.view.ISettleOrderView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SettleOrderPresenterImpl extends ASettleOrderPresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;
    /**
     * Rows per request; a reply with 10 or more rows means more pages may follow.
     */
    private int pageSize = 10;
    /**
     * Page of the current or last request; it is advanced before sending on load more and stepped
     * back after a server error.
     */
    private int pageNumber = 1;
    /**
     * Rows shown so far; the same instance is passed to setData each time.
     */
    private List<SettleOrderBean> mItemBeanList = new ArrayList<>();
    private boolean isLoading = false;

    /**
     * Filters taken from the Intent; a missing extra leaves the value at 0.
     */
    private int mServiceId;
    private int mYearInt;
    private int mMonthInt;
    @Override
    public boolean checkAndInitIntent(Intent intent) {
        // A null Intent is rejected before any extra is read.
        if(intent==null)//不合法
            return false;

        mServiceId =  intent.getIntExtra("serviceId",0);
        mYearInt =  intent.getIntExtra("year_int",0);
        mMonthInt =  intent.getIntExtra("month_int",0);

        // 设置头部
        AccumulationBean accumulationBean = (AccumulationBean) intent.getSerializableExtra("KEY_ACCUMULATION_BEAN");

        // The header is set from the Intent bean; when the extra is absent the cast yields null,
        // and that null is passed to the view.
        if(mView!=null)
        mView.setHeaderData(accumulationBean);

        // The result comes from the base class once the fields are filled.
        return super.checkAndInitIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The cast throws unless the view's activity is a BchBaseActivity.
        mActivity = (BchBaseActivity) mView.getActivity();

        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadOrderList(final boolean loadMore) {
        CommonLog.i("mContentPtrrv","loadBillList  "+loadMore);

        // A call made while another load is running is dropped, not queued.
        if(!isLoading){
            isLoading = true;
            // Refresh restarts at page 1; load more advances the page first, for example from 2 to
            // 3, and the request then asks for page 3.
            if(!loadMore)
                pageNumber = 1;
            else pageNumber ++;

            // All filters and paging values go as strings in this order: user, service, year,
            // month, page, size.
            mCommonApiService.settleOrders(CommonSharePreference.getUserId(),
                    String.valueOf(mServiceId),
                    String.valueOf(mYearInt),
                    String.valueOf(mMonthInt),
                    String.valueOf(pageNumber),
                    String.valueOf(pageSize))
            .compose(mActivity.<BasicResponse<List<SettleOrderBean>>>bindToLifecycle())
            .compose(mActivity.<BasicResponse<List<SettleOrderBean>>>setThread())
            .subscribe(new DefaultRxObserver<BasicResponse<List<SettleOrderBean>>>(){
                @Override
                public void onSubscribe(Disposable e) {
                    super.onSubscribe(e);

                    CommonLog.i("mContentPtrrv","disposable  "+e.isDisposed());
                }

                @Override
                public void onBadServer(BasicResponse<List<SettleOrderBean>> response) {
                    super.onBadServer(response);
                    // Undo the advance so the next load more asks for the same page again, for
                    // example stepping 3 back to 2.
                    if(loadMore)
                        pageNumber --;
                    ToastUtils.show(response.getMsg());
                    // Called by hand so that isLoading resets and the view ends its loading state.
                    onComplete();
                }

                @Override
                public void onSuccess(BasicResponse<List<SettleOrderBean>> response) {
                    if(mView!=null){
                        List<SettleOrderBean> mBeanList = response.getData();
                        // A null data body leaves the rows and the load-more state unchanged.
                        if(mBeanList!=null){
                            // A full page keeps load more on: 10 rows with pageSize 10 enables it,
                            // while 4 rows turns it off.
                            if(mBeanList.size() >= pageSize){
                                mView.setLoadMore(true);
                            }else{
                                mView.setLoadMore(false);
                            }
                            // Refresh replaces the rows; load more appends to them.
                            if(!loadMore)
                                mItemBeanList.clear();
                            mItemBeanList.addAll(mBeanList);
                            if(mItemBeanList.size()>0){
                                mView.setData(mItemBeanList);
                                mView.hidePlaceholder();
                            }else{
                                // An empty total list shows the no-order image with its text.
                                mView.showPlaceholder(mActivity.getResources().getDrawable(R.mipmap.default_ic_no_onther_order),"当前无订单");
                            }
                        }

                    }
                }

                @Override
                public void onComplete() {
                    // Reset before touching the view, so the next load is allowed even when the
                    // view is detached.
                    isLoading = false;

                    if(mView!=null){
                        mView.loadFinish();

                        mView.updateLoadTime();
                    }
                }
            });
        }
    }

}
