/*
 * Presenter for an order-application detail screen. onCreate and checkAndInitIntent set up the
 * activity, the API service and the order id. getDetail then loads and caches the order, and
 * doInqAccept or doPhoneAccept sends an accept request for it. Both accept paths pass the server's
 * AcceptOrderBean and the cached patient id to the view, so the view hears of an acceptance only
 * after a detail has loaded. Each request shows the view's loading indicator around it and shows
 * server error messages as toasts.
 */
package com.eldaza.futang.doctor.module.order.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.eldaza.futang.doctor.module.order.view.IOrderInqApplyDetailView;

import io.reactivex.disposables.Disposable;

public class OrderInqApplyDetailPresenterImpl extends AOrderApplyDetailPresenter {
    private static final String TAG = "PatientOrderDetail";
    private CommonApiService mCommonApiService;
    /**
     * Set by a successful getDetail with non-null data; both accept callbacks read the patient id
     * from it.
     */
    private OrderDetailBean mOrderDetailBean;
    private BchBaseActivity activity;
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity.
        activity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        orderId = intent.getStringExtra("orderId");
        // Returns false even when the "orderId" extra is missing; that case only shows up as a
        // toast when a request method runs.
        return false;
    }

    @Override
    public void getDetail() {

        // A null or empty order id shows a toast and returns before any request is sent.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        mCommonApiService.getOrderDetail(CommonSharePreference.getUserId(),
                orderId)
                .compose(activity.bindToLifecycle())
                .compose(activity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<OrderDetailBean> orderDetailBeanBasicResponse) {
                        // Null data keeps any previously cached detail and leaves the view as it
                        // was.
                        if (orderDetailBeanBasicResponse.getData() != null && mView != null) {
                            mOrderDetailBean = orderDetailBeanBasicResponse.getData();
                            mView.setData(mOrderDetailBean);

                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<OrderDetailBean> orderDetailBeanBasicResponse) {
                        super.onBadServer(orderDetailBeanBasicResponse);
                        // onComplete is called directly so the loading indicator is hidden on a
                        // server-reported failure.
                        onComplete();
                        ToastUtils.show(orderDetailBeanBasicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        // Hides the indicator both on normal completion and when onBadServer calls
                        // it.
                        mView.onStopLoading();
                    }
                });

    }

    @Override
    public void doInqAccept() {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Sends the accept request with the stored user id and this order id.
        mCommonApiService.doAccept(CommonSharePreference.getUserId(), orderId)
                .compose(activity.bindToLifecycle())
                .compose(activity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<AcceptOrderBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<AcceptOrderBean> listBasicResponse) {
                        // If no detail is cached yet, the successful response is dropped without
                        // notifying the view.
                        if (mOrderDetailBean != null) {
                            CommonLog.i(TAG, listBasicResponse.toString());
                            AcceptOrderBean bean =
                                    listBasicResponse.getData();
                            // The bean is passed as returned, possibly null, and the patient id is
                            // converted to a string with String.valueOf.
                            mView.onAccepted(bean,
                                    String.valueOf(mOrderDetailBean.getPatId()));
                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse<AcceptOrderBean> acceptBeanBasicResponse) {
                        super.onBadServer(acceptBeanBasicResponse);
                        onComplete();
                        ToastUtils.show(acceptBeanBasicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void doPhoneAccept() {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Same flow as doInqAccept but through the doPhoneAccept endpoint; unlike doInqAccept,
        // this path does not log the response.
        mCommonApiService.doPhoneAccept(CommonSharePreference.getUserId(), orderId)
                .compose(activity.bindToLifecycle())
                .compose(activity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<AcceptOrderBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<AcceptOrderBean> acceptBeanBasicResponse) {
                        // The same guard applies: without a cached detail, the view receives no
                        // onAccepted call.
                        if (mOrderDetailBean != null) {
                            AcceptOrderBean bean =
                                    acceptBeanBasicResponse.getData();
                            mView.onAccepted(bean,
                                    String.valueOf(mOrderDetailBean.getPatId()));
                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse<AcceptOrderBean> acceptBeanBasicResponse) {
                        super.onBadServer(acceptBeanBasicResponse);
                        onComplete();
                        ToastUtils.show(acceptBeanBasicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

}
