/*
 * Drives a paged list of check-in orders for the signed-in doctor, and also loads the disease
 * filter list, order filter conditions and batch accept or refuse requests. onCreate must run
 * first: it builds the item list, casts the view's activity and gets the API service that the
 * other methods use. Each request passes through the activity's thread and lifecycle transformers
 * and reports back to the view through DefaultRxObserver callbacks. loadData keeps the collected
 * list and the page number between calls, so a load-more call appends to the rows already held.
 */
package com.eldaza.futang.doctor.module.report.presenter;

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
import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;
import com.eldaza.futang.doctor.module.report.view.IPatientReportView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：报到单presenter
 */
public class PatientReportPresenterImpl extends APatientReportPresenter {
    /**
     * Rows gathered across pages; a fresh load clears them, a load-more adds to them, and the
     * whole list is passed to the view each time.
     */
    private List<PatientReportBean> mItemBeanList;
    //是否加载
    private boolean isLoading = false;
    //是否历史加载
    private boolean isHistoryLoading = false;
    /**
     * Supplies the thread and lifecycle transformers for every request and the resources for the
     * placeholder images.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Rows asked for per page, and also the threshold: a page returning at least this many rows
     * leaves load-more enabled.
     */
    private int pageSize = 10;
    /**
     * One-based page number sent to the server; loadData resets or increments it before each
     * request.
     */
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must exist before any loadData response arrives, because onSuccess clears and appends to
        // it.
        mItemBeanList = new ArrayList<>();
        // The cast requires the view's activity to be a BchBaseActivity; any other activity throws
        // ClassCastException here.
        this.mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Returns without a request when no user id is stored or a request is still in flight. A fresh
     * load goes back to page 1, and a load-more increments first, so after pages 1 and 2 the next
     * load-more asks for page 3.
     */
    @Override
    public void loadData(final boolean isLoadMore, int type,String diseaseIds,int orders,int orderTimeId,final int source) {
        if(TextUtils.isEmpty(CommonSharePreference.getUserId())||isLoading){
            return;
        }
        // Set before the call so that a second loadData made while this request runs returns at
        // the guard.
        isLoading = true;
        if(!isLoadMore){
            pageNumber = 1;
        }else{
            pageNumber++;
        }
        mCommonApiService.getCheckInOrdersList(CommonSharePreference.getUserId(),
                type,diseaseIds,orders,orderTimeId,String.valueOf(pageNumber),String.valueOf(pageSize))
                .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientReportBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The flag stays set for the life of the subscription and is cleared only
                        // in onComplete.
                        isLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientReportBean>> response) {
                        if (mView != null) {
                            List<PatientReportBean> data =response.getData();
                            if (data!=null) {
                                // With pageSize 10, a page of 10 rows keeps load-more enabled,
                                // while a page of 7 is treated as the last page and disables it.
                                if(data.size()>=pageSize){
                                    mView.setLoadMore(true);
                                }else{
                                    mView.setLoadMore(false);
                                }
                                // A fresh load replaces the list rather than appending, so earlier
                                // rows are not shown twice.
                                if (!isLoadMore) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(data);
                                if(mItemBeanList.size()>0){
                                    mView.setData(mItemBeanList);
                                    mView.hidePlaceholder();
                                }else{
                                    // Empty result: source picks the placeholder, with 1 using one
                                    // image, 2 to 4 sharing another and 5 a third; any other value
                                    // leaves drawable null and no placeholder is shown.
                                    Drawable drawable =null;
                                    switch (source){
                                        case 1:
                                            drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_apply);
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                            drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_report_in);
                                            break;
                                        case 5:
                                            drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_report_finish);
                                            break;
                                    }
                                    if(drawable!=null) {
                                        mView.showPlaceholder(drawable, "");
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                        // Stops the view's loading state, records the load time and releases the
                        // isLoading guard so the next loadData can send a request.
                        mView.loadFinish();
                        mView.updateLoadTime();
                        isLoading = false;
                    }
                });
    }

    /**
     * Fetches the doctor's disease list for the filter and passes it to the view, null data
     * included; does nothing if onCreate has not set the service.
     */
    @Override
    public void loadDiseaseData() {
        if(mCommonApiService!=null){
            mCommonApiService.adeptList(CommonSharePreference.getUserId())
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<AdeptBean>>>() {
                        @Override
                        public void onSuccess(BasicResponse<List<AdeptBean>> response) {
                            if(mView!=null){
                                List<AdeptBean> data =response.getData();
                                mView.setAdeptData(data);
                                mView.hidePlaceholder();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView!=null){
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the filter conditions for the given source; unlike the other loaders it does not
     * check the service, so it requires onCreate to have run.
     */
    @Override
    public void loadOrderCondition(int source) {
        mCommonApiService.orderCondition(source).compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderConditionBean>>() {
                    @Override
                    public void onSuccess(BasicResponse<OrderConditionBean> response) {
                        if(mView!=null){
                            mView.setOrderCondition(response.getData());
                        }
                    }

                    // Nothing to stop here, since this request starts no loading state.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the doctor id and batch "1" as a form map and calls acceptSuccess on the view once the
     * server accepts.
     */
    @Override
    public void acceptReport() {
        if(mCommonApiService!=null){
            Map<String,String> map = new HashMap<>();
            map.put("doctorid",CommonSharePreference.getUserId());
            map.put("batch","1");
            mCommonApiService.acceptOrder(map)
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSuccess(BasicResponse response) {
                            if(mView!=null){
                                mView.acceptSuccess();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView!=null){
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }

    /**
     * Sends the user id together with an empty string and 1, then calls refuseSuccess on the view
     * once the server accepts.
     */
    @Override
    public void refuseReport() {
        if(mCommonApiService!=null){
            mCommonApiService.refuseOrder(CommonSharePreference.getUserId(),"",1)
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSuccess(BasicResponse response) {
                            if(mView!=null){
                                mView.refuseSuccess();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView!=null){
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }
}
