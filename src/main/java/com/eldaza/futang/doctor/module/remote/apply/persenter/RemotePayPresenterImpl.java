/*
 * Runs the payment steps for a remote consultation order: it fetches the payment info, sends an
 * order-control request, and looks up the order's payment status, passing each result to an
 * IRemotePayView. onCreate must run first to set the activity and API service that every request
 * uses. Each request sends the stored user id and the order id, and runs through the activity's
 * thread and lifecycle transformers. The first two requests show and hide a loading indicator. The
 * status lookup shows none and sends its server errors to a toast, as the order-control request
 * does.
 */
package com.eldaza.futang.doctor.module.remote.apply.persenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.remote.apply.bean.OrderPayStatusBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.RemotePayInfoBean;
import com.eldaza.futang.doctor.module.remote.apply.view.IRemotePayView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RemotePayPresenterImpl extends ARemotePayPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must be a BchBaseActivity, because its transformers wrap every request
        // below.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Payment info and its error message go to separate view callbacks, so the view can react to a
     * failure.
     */
    @Override
    public void getApplyUnipay(String orderId) {
        Map<String,String> map=new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("orderId", orderId);

        mCommonApiService.getApplyUnipay(map)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<RemotePayInfoBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<RemotePayInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }


                    @Override
                    public void onSuccess(BasicResponse<RemotePayInfoBean> response) {
                        // Calling onComplete here stops the loading indicator before the view
                        // receives the payment data.
                        onComplete();
                        mView.setRemotePayInfoBean(response.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<RemotePayInfoBean> response) {
                        super.onBadServer(response);
                        onComplete();
                        mView.setRemotePayInfoError(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    /**
     * Always sends controlType 2, whatever payStatus is. payStatus is not sent to the server. It
     * is captured as final and passed back to the view only when the request succeeds.
     */
    @Override
    public void orderControl(String orderId, final int payStatus) {
        Map<String,String> map=new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("orderId", orderId);
        map.put("controlType", "2");

        mCommonApiService.orderControl(map)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    // A server error is shown only as a toast, so orderControlSuccess is not
                    // called and the view keeps its current state.
                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();

                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        onComplete();
                        mView.orderControlSuccess(payStatus);
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    /**
     * Runs without a loading indicator, so it can be called repeatedly without making the screen
     * flicker.
     */
    @Override
    public void queryOrderStatus(String orderId) {
        Map<String,String> map=new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("orderId", orderId);

        mCommonApiService.queryOrderStatus(map)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<OrderPayStatusBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderPayStatusBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onBadServer(BasicResponse<OrderPayStatusBean> response) {
                        super.onBadServer(response);
                        // onComplete is empty in this observer, so this call has no visible
                        // effect.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<OrderPayStatusBean> response) {
                        onComplete();
                        mView.setOrderPayStatusBean(response.getData());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
