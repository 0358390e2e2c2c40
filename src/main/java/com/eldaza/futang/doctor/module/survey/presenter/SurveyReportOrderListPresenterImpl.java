/*
 * Presenter for a paged order list with filter data. loadOrderCondition and loadUMDoctoeData fetch
 * a doctor's filter conditions and service data and pass them straight to the view. loadNewData
 * pages through orders and keeps the accumulated pages in mItemBeanList. onCreate creates that
 * list and takes the activity and API service from the view, so it must run before any load. A
 * refresh resets to page 1 and replaces the list, a load-more advances the page and appends, and
 * isLoading drops overlapping loadNewData calls until onComplete clears it.
 */
package com.eldaza.futang.doctor.module.survey.presenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.entity.ServicesDataBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SurveyReportOrderListPresenterImpl extends ASurveyReportOrderListPresenter{
    /**
     * Holds every page loaded since the last refresh; the same list instance is handed to the view
     * on each update.
     */
    private List<OrderItemBean> mItemBeanList;
    /**
     * Page size sent to the server and also the threshold for offering load-more.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private boolean isLoading = false;

    public SurveyReportOrderListPresenterImpl() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mActivity = (BchBaseActivity)this.mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        return false;
    }

    @Override
    public void loadOrderCondition(int doctorId) {
        mCommonApiService.orderCondition(doctorId)
                .compose(mActivity.<BasicResponse<OrderConditionBean>>setThread())
                .compose(mActivity.<BasicResponse<OrderConditionBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderConditionBean>>(){

                    @Override
                    public void onSuccess(BasicResponse<OrderConditionBean> response) {
                        if(mView != null){
                            mView.setOrderCondition(response.getData());
                        }
                    }

                    // Nothing to reset here, since these two requests set no loading state.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadUMDoctoeData(int doctorId) {
        mCommonApiService.getUMDoctorInfo(doctorId)
                .compose(mActivity.<BasicResponse<ServicesDataBean>>setThread())
                .compose(mActivity.<BasicResponse<ServicesDataBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<ServicesDataBean>>(){

                    @Override
                    public void onSuccess(BasicResponse<ServicesDataBean> response) {
                        if(mView != null){
                            mView.setDoctorListServer(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadNewData(final boolean isDown, String inqStatus, final int doctorId, String complainStatus,
                            String timeStatus, String applyStatus, String serviceId) {
        if(!isLoading){
            isLoading = true;
            // isDown false is a refresh back to page 1, and true is a load-more; for example,
            // after pages 1 and 2 the next load-more requests page 3. pageNumber changes before
            // the request is sent, whether or not the request succeeds.
            if(!isDown){
                pageNumber = 1;
            }else{
                pageNumber ++;
            }
            mCommonApiService.getNewOrders(CommonSharePreference.getUserId(),inqStatus,applyStatus,complainStatus,
                    timeStatus,serviceId,String.valueOf(pageNumber),String.valueOf(pageSize))
                    .compose(mActivity.<BasicResponse<List<OrderItemBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<OrderItemBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<OrderItemBean>>>(){

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Repeats the flag already set before the request; it stays true until
                            // onComplete.
                            isLoading = true;
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<OrderItemBean>> response) {
                            if(mView != null){
                                List<OrderItemBean> list = response.getData();
                                if(list != null){
                                    //从 refreshLayout 外部判断 更多操作
                                    if(list.size()>=pageSize){
                                        mView.setLoadMore(true);
                                    }else{
                                        mView.setLoadMore(false);
                                    }
                                    // The list is cleared only after a non-null response arrives,
                                    // so a refresh that fails leaves the previous items in place.
                                    if(!isDown){
                                        mItemBeanList.clear();
                                    }
                                    mItemBeanList.addAll(list);

                                    // Checks the accumulated list, not the new page, so an empty
                                    // load-more page keeps the existing items shown. Only an empty
                                    // refresh shows the image placeholder, with empty text.
                                    if(mItemBeanList.size() > 0 ){
                                        mView.setData(mItemBeanList);
                                        mView.hidePlaceholder();
                                    }else{
                                        Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_apply);
                                        mView.showPlaceholder(drawable, "");
                                    }
                                }
                            }

                        }

                        @Override
                        public void onComplete() {
                            // Ends the refresh or load-more on the view, then allows the next
                            // loadNewData call.
                            mView.loadFinish();
                            mView.updateLoadTime();
                            isLoading = false;
                        }
                    });
        }

    }
}
