/*
 * Presenter for an order detail screen. onCreate takes the host activity from the view and builds
 * the API service and a CommonPresenterImpl, and checkAndInitIntent reads the order id; both must
 * run before any request method. Each loader checks the order id, then sends one CommonApiService
 * request bound to the activity's lifecycle and threading, shows the view's loading indicator
 * around it and hands results to view callbacks. getDetail caches the returned OrderDetailBean.
 * lookSentRecipes and lookSentHps need that cached bean for its service type before asking
 * CommonPresenter for a base URL and opening WebActivity.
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
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.eldaza.futang.doctor.module.order.view.IInqOrderDetailView;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.web.WebActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InqOrderDetailPresenterImpl extends AInqOrderDetailPresenter {
    private static final String TAG = "PatientOrderDetail";
    /**
     * Built in onCreate and null until then, so every request method depends on onCreate having
     * run first.
     */
    private CommonApiService mCommonApiService;
    /**
     * Set only by a successful getDetail with non-null data; lookSentRecipes and lookSentHps
     * return early while it is still null.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Host activity taken from the view. It supplies the lifecycle binding and thread transformers
     * for every request and is the context that starts WebActivity.
     */
    private BchBaseActivity activity;
    /**
     * Read from the "orderId" intent extra and null if that extra is absent, which is why every
     * request method first checks it with TextUtils.isEmpty.
     */
    private String orderId;
    /**
     * Used only to resolve the base web URL for lookSentRecipes and lookSentHps.
     */
    private CommonPresenter mCommonPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity; any other activity type
        // throws ClassCastException here.
        activity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mCommonPresenter = new CommonPresenterImpl(activity);
    }

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        orderId = intent.getStringExtra("orderId");
        // Returns false whether or not the extra was found; a missing id only surfaces later as a
        // toast when a request method is called.
        return false;
    }

    @Override
    public void getDetail() {
        // A null or empty order id shows a toast and returns before any request, so the loading
        // indicator is never shown.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Sends the stored user id with this order id; the activity's lifecycle binding and thread
        // setup are composed on before subscribing.
        mCommonApiService.getOrderDetail(CommonSharePreference.getUserId(),
                orderId)
                .compose(activity.bindToLifecycle())
                .compose(activity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The loading indicator appears as soon as the request is subscribed;
                        // onComplete hides it again.
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<OrderDetailBean> orderDetailBeanBasicResponse) {
                        // Null data leaves mOrderDetailBean and the view unchanged, so a detail
                        // loaded earlier stays cached for the look methods.
                        if (orderDetailBeanBasicResponse.getData() != null && mView != null) {
                            mOrderDetailBean = orderDetailBeanBasicResponse.getData();
                            mView.setData(mOrderDetailBean);

                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<OrderDetailBean> orderDetailBeanBasicResponse) {
                        super.onBadServer(orderDetailBeanBasicResponse);
                        // onComplete is called directly so the loading indicator is hidden on a
                        // server-reported failure, before the server's message is shown as a
                        // toast.
                        onComplete();
                        ToastUtils.show(orderDetailBeanBasicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });

    }

    @Override
    public void getPraiseDetail() {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Fetches comments by order id alone, with no user id. With no onBadServer override,
        // server failures are left to DefaultRxObserver's own handling.
        mCommonApiService.getOrderCommentList(orderId)
                .compose(activity.bindToLifecycle())
                .compose(activity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<MyPraiseBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<MyPraiseBean> orderDetailBeanBasicResponse) {
                        if (orderDetailBeanBasicResponse.getData() != null && mView != null) {
                            // Only the comment part of the response reaches the view; null data or
                            // a null comment leaves the view untouched.
                            if (orderDetailBeanBasicResponse.getData().getComment() != null) {
                                mView.setPraiseData(orderDetailBeanBasicResponse.getData().getComment());
                            }

                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });

    }


    @Override
    public void loadRecipeHp(int type) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // The first argument is the fixed value 3 sent as a string, and type is also converted to
        // a string before it is sent.
        mCommonApiService.INRecipes(String.valueOf(3), orderId, String.valueOf(type))
                .compose(activity.setThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RecipeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RecipeBean>> response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RecipeBean>> listBasicResponse) {
                        // Null data is treated as an empty list, so the view still receives two
                        // empty lists rather than no callback.
                        List<RecipeBean> data = listBasicResponse.getData() != null
                                ? listBasicResponse.getData() : new ArrayList<RecipeBean>();
                        List<RecipeBean> examineRecipeBeans = new ArrayList<>();
                        List<RecipeBean> spotRecipeBeans = new ArrayList<>();
                        // Splits by bean.type: 1 goes to examineRecipeBeans, 2 goes to
                        // spotRecipeBeans, and any other value is dropped. For example, types [1,
                        // 2, 3, 1] yield two examine entries and one spot entry.
                        for (RecipeBean bean : data) {
                            if (bean.type == 1) {
                                examineRecipeBeans.add(bean);
                            } else if (bean.type == 2) {
                                spotRecipeBeans.add(bean);
                            }
                        }
                        if (mView != null) {
                            // The spot list goes to onReloadHps and the examine list to
                            // onReloadRecipes, in that order.
                            mView.onReloadHps(spotRecipeBeans);
                            mView.onReloadRecipes(examineRecipeBeans);
                        }


                    }


                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                });

    }

    @Override
    public void loadOrderType() {

        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Queries the order-type options for this order and the stored user id.
        mCommonApiService.loadOrderType(orderId,CommonSharePreference.getUserId())
                .compose(activity.setThread())
                .compose(activity.bindToLifecycle())

                .subscribe(new DefaultRxObserver<BasicResponse<List<ContinueInquiringBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<ContinueInquiringBean>> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        // Hides the loading indicator directly before toasting the server's
                        // message, as in getDetail.
                        onComplete();
                        ToastUtils.show(listBasicResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<ContinueInquiringBean>> listBasicResponse) {
                        // Passes the list exactly as received, including null, to the view.
                        mView.onOrderType(listBasicResponse.getData());
                    }


                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    @Override
    public void setOrderType(int orderType) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Sends the chosen orderType for this order and user; the response carries no typed data,
        // only a message.
        mCommonApiService.setOrderType(orderId,CommonSharePreference.getUserId(),orderType)
                .compose(activity.setThread())
                .compose(activity.bindToLifecycle())

                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        onComplete();
                        ToastUtils.show(listBasicResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse listBasicResponse) {
                        // On success the server's message is shown as a toast first, then the view
                        // is told the type was set.
                        ToastUtils.show(listBasicResponse.getMsg());
                        mView.onSetOrderTypeSuccess();
                    }


                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    @Override
    public void lookSentRecipes() {
        // The service type comes from the cached detail, so this does nothing until getDetail has
        // succeeded.
        if (mOrderDetailBean == null){
            return;
        }
        // Asks CommonPresenter for a base URL using the fixed value "3", the user id, the service
        // type and the order id; the listener receives the result.
        mCommonPresenter.loadWebUrl(String.valueOf(3), CommonSharePreference.getUserId(),
                mOrderDetailBean.getServiceType(), orderId,
                new OnWebUrlCallBackListener() {
                    @Override
                    public void url(String url) {
                        // The order id is checked again inside the callback, just before it is
                        // appended to the URL.
                        if (TextUtils.isEmpty(orderId)) {
                            ToastUtils.show("未获取到订单号");
                            return;
                        }
                        StringBuilder builder = new StringBuilder();
                        Intent intent = new Intent(activity, WebActivity.class);
                        // Each parameter is appended with a leading '&', so it extends the query
                        // string already in url. For example, url "X?a=1" with service type 2 and
                        // order 9 gives "X?a=1&source=3&status=2&serviceType=2&orderId=9".
                        builder.append(url)
                                .append("&source=")
                                .append(3)
                                .append("&status=")
                                .append(2)
                                .append("&serviceType=")
                                .append(mOrderDetailBean.getServiceType())
                                .append("&orderId=")
                                .append(orderId);
                        CommonLog.i(TAG, "URL is " + builder.toString());
                        // WebActivity receives the full URL under the "web_url" extra.
                        intent.putExtra("web_url", builder.toString());
                        activity.startActivity(intent);
                    }
                });
    }

    @Override
    public void lookSentHps() {
        // Same flow as lookSentRecipes, except loadWebUrl's first argument is "7"; the appended
        // parameters are identical, including source=3.
        if (mOrderDetailBean == null){
            return;
        }
        mCommonPresenter.loadWebUrl(String.valueOf(7), CommonSharePreference.getUserId(),
                mOrderDetailBean.getServiceType(), orderId,
                new OnWebUrlCallBackListener() {
                    @Override
                    public void url(String url) {
                        if (TextUtils.isEmpty(orderId)) {
                            ToastUtils.show("未获取到订单号");
                            return;
                        }
                        StringBuilder builder = new StringBuilder();
                        Intent intent = new Intent(activity, WebActivity.class);
                        builder.append(url)
                                .append("&source=")
                                .append(3)
                                .append("&status=")
                                .append(2)
                                .append("&serviceType=")
                                .append(mOrderDetailBean.getServiceType())
                                .append("&orderId=")
                                .append(orderId);
                        CommonLog.i(TAG, "URL is " + builder.toString());
                        intent.putExtra("web_url", builder.toString());
                        activity.startActivity(intent);
                    }
                });
    }
}
