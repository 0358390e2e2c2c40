/*
 * Drives the screens that decline or refund an order. It reads an order id from the launching
 * intent, loads option lists from the server, and submits the chosen reason through one endpoint
 * per submit method. onCreate must run before any request method, because it stores the hosting
 * activity and the API service that every request uses. Each request is wrapped by the activity's
 * setThread and bindToLifecycle transformers, and a DefaultRxObserver shows loading on subscribe,
 * hides it on completion or on a bad server response, and forwards results to the view. The submit
 * methods combine the stored order id with the user id from CommonSharePreference, and their
 * success callbacks call setSuccess on the view.
 */
package com.eldaza.futang.doctor.module.order.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.order.entity.SelectBean;
import com.eldaza.futang.doctor.module.order.view.IRefuseDetailView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * mView comes from RefusePresenter and is null-checked in the intent check and in every observer
 * callback, so a missing view only skips UI updates.
 */
public class RefusePresenterImpl extends RefusePresenter {
    private static final String TAG = "ViPresenterImpl";
    /**
     * Hosting activity, set only in onCreate; its setThread and bindToLifecycle transformers wrap
     * every request, so a request issued before onCreate dereferences null.
     */
    private BchBaseActivity mActivity;
    /**
     * Retrofit service obtained from the RetrofitHelper singleton in onCreate; every network call
     * in this class goes through it.
     */
    private CommonApiService mCommonApiService;
    /**
     * Filled from the "orderId" intent extra; each submit method checks it with TextUtils.isEmpty
     * and sends nothing when it is null or empty.
     */
    private String orderId;

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        // getStringExtra yields null when the extra is absent, which later makes every submit
        // method toast instead of sending.
        orderId = intent.getStringExtra("orderId");
        // Both reactions need an attached view; the finish also needs mActivity, which only
        // onCreate assigns, so when this runs before onCreate only the toast appears and the
        // screen stays open.
        if (mView != null) {
            if (TextUtils.isEmpty(orderId)) {
                ToastUtils.show("未获取到订单信息");
            }
            if (mActivity != null && TextUtils.isEmpty(orderId)) {
                mActivity.finish();
            }
        }
        // The return value comes from the superclass whether or not an id was found; a missing id
        // is reported here only through the toast and the finish.
        return super.checkAndInitIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mView is dereferenced without a null check, so the view must already be attached, and
        // its activity must be a BchBaseActivity or the cast throws ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Fetches the selectable list for the value stored under "doctor_hos_id" and passes the
     * response data to setResultList.
     */
    @Override
    public void getList() {
        // The request parameter is read from CommonSharePreference under "doctor_hos_id", with 1
        // passed as the second argument to get.
        mCommonApiService.getList(CommonSharePreference.get("doctor_hos_id", 1))
                .compose(mActivity.<BasicResponse<List<SelectBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<SelectBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<SelectBean>>>() {
                    // The base observer handles the disposable first; only then does the view
                    // switch to its loading state.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    // response.getData() goes to the view unchanged, with no null or empty check
                    // in this method.
                    @Override
                    public void onSuccess(BasicResponse<List<SelectBean>> response) {
                        // Writes the whole response text at error level under the literal tag
                        // "TAG".
                        Log.e("TAG","=+++++++"+response.toString());
                        if (mView != null) {
                            mView.setResultList(response.getData());
                        }
                    }

                    // Calls onComplete() itself so onStopLoading runs on this path as well, then
                    // toasts the message the server returned.
                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    // Only ends the loading state; data delivery happens in onSuccess.
                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onStopLoading();
                    }
                });
    }
    /**
     * Fetches the reasons for one filter rule id and hands them to setRefuseReason. For example,
     * loadRefuse(3) calls refuseReason(3), and loading and error handling follow the same order as
     * in getList.
     */
    @Override
    public void loadRefuse(int refundFilterRuleId) {
        mCommonApiService.refuseReason(refundFilterRuleId).compose(mActivity.<BasicResponse<List<RefuseBean>>>setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RefuseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RefuseBean>> response) {
                        if (mView != null) {
                            // Forwarded as the server sent it; an empty or null list reaches
                            // setRefuseReason unchanged.
                            List<RefuseBean> refuseBeen = response.getData();
                           mView.setRefuseReason(refuseBeen);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RefuseBean>> response) {
                        super.onBadServer(response);
                        // Stops loading before the toast, matching every other observer in this
                        // class.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }
    /**
     * Sends a refusal for the stored order through refuseInquiryReason. Its five caller values
     * keep their order after the user id and the order id.
     */
    @Override
    public void doRefuse(String reason_id, String hd_id,String ward_id,String name,String content) {
        // Every submit method shares this guard: without an order id the user sees a toast, no
        // request is built, and no loading state appears.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Argument order is user id, order id, then reason_id, hd_id, ward_id, name and content
        // exactly as received.
        mCommonApiService.refuseInquiryReason(CommonSharePreference.getUserId(), orderId,
                reason_id,hd_id,ward_id,name,content
                )
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    // setSuccess is the only signal the view gets; nothing in the response body is
                    // read on success.
                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            mView.setSuccess();
                        }
                    }

                    // Same recovery as in the list requests: stop loading, then show the server's
                    // message.
                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }
    /**
     * Quit variant posted to refusequitReason; its guard, argument order (user id, order id, then
     * the five values) and callbacks match doRefuse.
     */
    @Override
    public void doQuitOrder(String reasonId, String deptIds, String doctorIds, String reason, String remark) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // deptIds and doctorIds are passed as single strings; this method does not split or
        // validate them.
        mCommonApiService.refusequitReason(CommonSharePreference.getUserId(), orderId, reasonId, deptIds
                ,doctorIds,reason,remark)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            mView.setSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });

    }

    /**
     * 电话问诊拒绝
     * @param reasonId
     * @param deptIds
     * @param doctorIds
     * @param reason
     * @param remark
     */
    @Override
    public void doPhoneRefuse(String reasonId, String deptIds, String doctorIds, String reason, String remark) {
        // Same empty-order guard as the other submit methods; returning here also leaves the
        // loading state untouched.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Phone variant: the same five values follow the user id and the order id and are posted
        // to refusePhoneReason.
        mCommonApiService.refusePhoneReason(CommonSharePreference.getUserId(), orderId, reasonId, deptIds
                ,doctorIds,reason,remark)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            mView.setSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }
    /*
     * 电话问诊退款
     */

    @Override
    public void doPhoneQuitOrder(String reasonId, String deptIds, String doctorIds, String reason, String remark) {
        // The guard runs before any call on mCommonApiService, so a missing order id never reaches
        // the server.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Phone refund variant posted to refusePhoneQuitReason, with the same argument order as
        // doPhoneRefuse.
        mCommonApiService.refusePhoneQuitReason(CommonSharePreference.getUserId(), orderId, reasonId, deptIds
                ,doctorIds,reason,remark)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            mView.setSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });

    }


    /**
     * 远程问诊拒绝
     * @param reasonId
     * @param deptIds
     * @param doctorIds
     * @param reason
     * @param remark
     */
    @Override
    public void doRemoteRefuse(String reasonId, String deptIds, String doctorIds, String reason, String remark) {
        // With an empty order id the method stops here, and the view receives neither
        // onStartLoading nor setSuccess.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Remote variant posted to refuseRemoteReason; the callbacks are identical to those of the
        // phone methods.
        mCommonApiService.refuseRemoteReason(CommonSharePreference.getUserId(), orderId, reasonId, deptIds
                ,doctorIds,reason,remark)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            mView.setSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }


    /**
     * 门诊拒绝
     *
     * @param reasonId
     * @param deptIds
     * @param doctorIds
     * @param reason
     * @param remark
     */
    @Override
    public void doClinicRefuse(String reasonId, String deptIds, String doctorIds, String reason, String remark) {
        // Same guard as every submit method: toast and return when the order id is null or empty.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // Clinic variant posted to refuseClinicRefundPay, with the user id, the order id and the
        // five caller values in order.
        mCommonApiService.refuseClinicRefundPay(CommonSharePreference.getUserId(), orderId, reasonId, deptIds
                ,doctorIds,reason,remark)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            mView.setSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * One flag chooses the endpoint, and both choices share a single observer chain. For example,
     * refuse=true sends SRRefuseOrder(userId, orderId, reasonId), while false sends SRQuitOrder
     * with the same three arguments. Only reasonId is sent besides the user and order ids.
     */
    @Override
    public void doSurveyRefuse(boolean refuse, String reasonId) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单号");
            return;
        }
        (refuse ? mCommonApiService.SRRefuseOrder(CommonSharePreference.getUserId(), orderId, reasonId)
                : mCommonApiService.SRQuitOrder(CommonSharePreference.getUserId(), orderId, reasonId))
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    // The loading state starts here whichever endpoint the flag selected.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }

                    // Both endpoints report success to the view in the same way, so the view
                    // cannot tell a refusal from a quit by this callback.
                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            mView.setSuccess();
                        }
                    }

                    // Stops loading through onComplete() and then shows the server message, as in
                    // the other submit methods.
                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    // Ends the loading state started in onSubscribe; nothing else is done on
                    // completion.
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }
}
