/*
 * Fetches the order counts for one service type for the logged-in user and passes them to the list
 * view. onCreate must run before getUmOrderCnt, because it stores the activity whose lifecycle and
 * thread transformers the request uses, and it builds the API service. A server-side failure is
 * shown as a toast with the server's message.
 */
package com.eldaza.futang.doctor.module.order.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.order.entity.OrderListNumBean;
import com.eldaza.futang.doctor.module.order.view.IOrderListView;

import io.reactivex.disposables.Disposable;

/**
 * 功能描述：信息列表
 */
public class OrderListPresenterImpl extends AOrderListPresenter {
    private static final String TAG = "OrderListPresenterImpl";
    private BchBaseActivity activity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view's activity must be a BchBaseActivity, or this cast throws.
        this.activity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Returns without a request when no user id is stored.
     */
    @Override
    public void getUmOrderCnt(int serviceId) {
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        // The lifecycle binding is applied before the thread transformer here.
        mCommonApiService.umOrderCnt(CommonSharePreference.getUserId(), serviceId)
                .compose(activity.bindToLifecycle())
                .compose(activity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderListNumBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<OrderListNumBean> listBasicResponse) {
                        // A response without data leaves the view unchanged.
                        if (listBasicResponse.getData() != null) {
                            if (mView != null) {
                                mView.setOrderListNumBean(listBasicResponse.getData());
                            }
                        }
                    }

                    // After the base handling, the server's message is shown as a toast;
                    // onComplete is called first, but its body is empty.
                    @Override
                    public void onBadServer(BasicResponse<OrderListNumBean> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        
                    }
                });
    }
}
