/*
 * Sends a doctor's actions on one remote order to CommonApiService and reports the results to
 * IRemoteOrderInfoView. onCreate must run before any other method, because it caches the hosting
 * activity and the API service that every request uses. Each request passes through the activity's
 * thread and lifecycle transformers and shows the view's loading state when it is subscribed. Most
 * handlers hide loading by calling onComplete themselves. Server errors appear as a toast or, for
 * accept and delay, an error dialog. A successful createOrderPreInfo chains into loadOrderInfo so
 * the view gets the refreshed order.
 */
package com.eldaza.futang.doctor.module.remote.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderInfoBean;
import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderInfoView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RemoteOrderInfoPresenterImpl extends ARemoterOrderInfoPresenter {
    /**
     * Hosting activity, set in onCreate; it supplies the setThread and bindToLifecycle
     * transformers used by every request.
     */
    private BchBaseActivity mActivity;
    /**
     * Retrofit service for all order endpoints, obtained from the shared RetrofitHelper in
     * onCreate.
     */
    private CommonApiService mCommonApiService;

    public RemoteOrderInfoPresenterImpl() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity; any other activity type
        // throws ClassCastException here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    @Override
    public void loadOrderInfo(String id) {
        // Sends the request only when a user id is stored; with an empty id nothing happens and no
        // loading state is shown.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> paraMap = new HashMap<>();
            paraMap.put("doctorid", CommonSharePreference.getUserId());
            paraMap.put("orderId", id);
            mCommonApiService.queryOrderInfo(paraMap).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<RemoteOrderInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading();
                        }

                        @Override
                        public void onSuccess(BasicResponse<RemoteOrderInfoBean> response) {
                            // Hides loading before handing the order to the view; the data is
                            // delivered only while a view is attached.
                            onComplete();
                            if (mView != null) {
                                mView.setRemoteOrderInfoBean(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<RemoteOrderInfoBean> response) {
                            super.onBadServer(response);
                            // The server rejected the request, so its message is shown and loading
                            // is stopped.
                            ToastUtils.show(response.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Posts the same doctorid and orderId pair as loadOrderInfo to the pre-info read endpoint; the
     * view sees only loading start and stop, with no data returned to it.
     */
    @Override
    public void readOrderPreInfo(String id) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> paraMap = new HashMap<>();
            paraMap.put("doctorid", CommonSharePreference.getUserId());
            paraMap.put("orderId", id);
            mCommonApiService.readOrderPreInfo(paraMap).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading();
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            // Success carries no data to use, so it only stops loading.
                            onComplete();
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            ToastUtils.show(response.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mView.onStopLoading();
                        }
                    });
        }
    }

    @Override
    public void orderControl(String id) {
        // Unlike the two loaders above, this request has no user-id guard, so a missing id is sent
        // as is.
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("doctorid", CommonSharePreference.getUserId());
        paraMap.put("orderId", id);
        // controlType is always sent as the fixed value "1"; this presenter has no other value to
        // choose from.
        paraMap.put("controlType", "1");
        mCommonApiService.orderControl(paraMap).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // On success the server's message is shown before the view is told that
                        // the control succeeded.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                        mView.orderControlSuccess();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void createOrderPreInfo(String id, String msg) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("doctorid", CommonSharePreference.getUserId());
        paraMap.put("orderId", id);
        // The doctor's text goes under the "message" key together with the order and doctor ids.
        paraMap.put("message", msg);
        mCommonApiService.createOrderPreInfo(paraMap).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        onComplete();
                        ToastUtils.show(response.getMsg());
                        // Refetches the order so the view receives an updated RemoteOrderInfoBean;
                        // that reload is skipped when no user id is stored.
                        loadOrderInfo(id);
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void doRemoteAccept(String id) {
        // An empty or null order id stops the request here with a toast, so no loading state is
        // shown.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // The ids go as two separate arguments rather than a map, and the lifecycle transformer is
        // applied before the thread one, the reverse of the methods above.
        mCommonApiService.doRemoteAccept(CommonSharePreference.getUserId(), id).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse<AcceptOrderBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.onStartLoading();
            }

            @Override
            public void onSuccess(BasicResponse<AcceptOrderBean> response) {
                // Passes the returned AcceptOrderBean straight to the view; this handler does not
                // call onComplete itself.
                mView.onAccepted(response.getData());
            }

            @Override
            public void onBadServer(BasicResponse<AcceptOrderBean> response) {
                super.onBadServer(response);
                onComplete();
                // Errors from accepting appear in a dialog instead of a toast.
                mView.showDialogError(response.getMsg());
            }

            @Override
            public void onComplete() {
                mView.onStopLoading();
            }
        });
    }

    @Override
    public void delayOrder(String id) {
        // Uses the same empty-id guard as doRemoteAccept.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        mCommonApiService.delayRemoteOrder(CommonSharePreference.getUserId(), id).compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread()).subscribe(new DefaultRxObserver<BasicResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.onStartLoading();
            }

            @Override
            public void onSuccess(BasicResponse response) {
                // Shows the server's message, then lets the view react to the delay; like accept,
                // this handler does not call onComplete itself.
                ToastUtils.show(response.getMsg());
                mView.delayRemoteOrderSuccess();
            }

            @Override
            public void onBadServer(BasicResponse response) {
                super.onBadServer(response);
                onComplete();
                // Delay errors also appear in a dialog.
                mView.showDialogError(response.getMsg());
            }

            @Override
            public void onComplete() {
                mView.onStopLoading();
            }
        });
    }
}
