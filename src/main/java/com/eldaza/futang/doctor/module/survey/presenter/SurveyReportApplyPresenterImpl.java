/*
 * Drives the survey order acceptance screen by fetching the order details, accepting the order,
 * fetching refusal reasons and submitting a refusal, each as one CommonApiService call.
 * checkAndInitIntent must run first so orderId is set for the detail, accept and refuse calls.
 * onCreate must follow, with the view attached, to resolve the activity and the service. Each call
 * shows the view's loading state on subscribe and hides it in onComplete, which onBadServer also
 * calls after showing the server message. Accept and refuse close the activity on success, while
 * the reasons call passes a non-empty list to the view's dialog.
 */
package com.eldaza.futang.doctor.module.survey.presenter;

import android.content.Intent;
import android.os.Bundle;

import cn.zq.mobile.common.appbase.BaseActivity;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;
import com.eldaza.futang.doctor.module.survey.view.ISROrderApplyView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 调查问诊受理Presenter 实现类
 */
public class SurveyReportApplyPresenterImpl extends ASurveyReportApplyPresenter {

    /**
     * Host activity, used for the thread and lifecycle transformers and finished after a
     * successful accept or refuse.
     */
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Order id read from the intent extra; it is null when the extra is absent and is passed as it
     * stands to each order request.
     */
    private String orderId;

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        this.orderId = intent.getStringExtra("KEY_SURVEY_REPORT_ORDER_ID");
        return super.checkAndInitIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        // Fetches the order details for the current user and orderId.
        mCommonApiService.SROrderInfo(CommonSharePreference.getUserId(),String.valueOf(1),orderId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SROrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The null check on mView guards against a view that is no longer attached
                        // when the callback runs.
                        if(mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<SROrderInfoBean> response) {
                        if (mView != null) {
                            mView.setData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SROrderInfoBean> response) {
                        // Base handling runs first; then the server message is shown and
                        // onComplete is called directly so the loading state is cleared on this
                        // path as well.
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null) mView.onStopLoading();
                    }
                });
    }

    @Override
    public void doAccept() {
        mCommonApiService.SRAcceptOrder(CommonSharePreference.getUserId(),orderId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // On success the screen closes with a fixed success toast rather than the
                        // server message.
                        if (mActivity != null) {
                            ToastUtils.show("操作成功");
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null) mView.onStopLoading();
                    }
                });
    }

    @Override
    public void loadRefuseReason() {
        // Fetches the refusal reasons with a fixed argument; no order id or user id is sent.
        mCommonApiService.refuseReason(3).compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RefuseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RefuseBean>> response) {
                        List<RefuseBean> refuseBeanList = response.getData();
                        // A null list and an empty list are treated alike, with a toast and no
                        // dialog; only a non-empty list opens the refusal dialog.
                        if (refuseBeanList == null || refuseBeanList.isEmpty()) {
                            ToastUtils.show("未获取到退诊原因");
                        } else {
                            if (mView != null) {
                                mView.showRefuseDialog(refuseBeanList);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RefuseBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null) mView.onStopLoading();
                    }
                });
    }

    @Override
    public void doRefuse(String refuseId) {
        // Submits refuseId together with orderId for the current user.
        mCommonApiService.SRRefuseOrder(CommonSharePreference.getUserId(), orderId, refuseId)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // As in doAccept, success shows a fixed message and finishes the activity.
                        if (mActivity != null) {
                            ToastUtils.show("操作成功");
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null) mView.onStopLoading();
                    }
                });
    }
}
