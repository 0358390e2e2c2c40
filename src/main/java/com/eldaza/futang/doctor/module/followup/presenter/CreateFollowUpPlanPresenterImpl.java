/*
 * Implements the create-plan presenter on top of CommonApiService. Each public call builds a
 * string map holding the logged-in user id from CommonSharePreference and sends it through the
 * activity's thread and lifecycle transformers. Results reach the view through a
 * DefaultRxObserver. onCreate must run before any request, because it sets the activity, the
 * service and the Gson instance the other methods use. Save and update both serialize the whole
 * plan bean to JSON under the content key and share one success callback, passing clickType
 * through unchanged. Loading indicators start on subscribe and stop in each observer's onComplete,
 * which the success and server-error paths call by hand.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.QueryConfigsBean;
import com.eldaza.futang.doctor.module.followup.bean.SavePlanResultBean;
import com.eldaza.futang.doctor.module.followup.view.ICreateFollowUpPlanView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CreateFollowUpPlanPresenterImpl extends ACreateFollowUpPlanPresenter {

    /**
     * Taken from the view in onCreate and used for the thread and lifecycle transformers; the
     * view's activity must be a BchBaseActivity or the cast throws.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Reused for every JSON serialization of plan beans in this presenter.
     */
    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires mView to be attached already; a null view here throws before any request can be
        // made.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        gson = new Gson();
    }

    @Override
    public void queryConfigs() {
        // The request body holds only the current user's id, under the key doctorId.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", CommonSharePreference.getUserId());
        // The chain runs on the threads chosen by setThread and is tied to the activity lifecycle
        // by bindToLifecycle.
        mCommonApiService.queryConfigs(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<QueryConfigsBean>>() {
                    // This query shows no loading indicator, unlike the save, update and delete
                    // calls.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<QueryConfigsBean> res) {
                        // Configs are delivered only while the view is attached and the response
                        // carries data; a null payload is dropped without any message.
                        if (mView != null && res.getData() != null) {
                            onComplete();
                            mView.setConfigs(res.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<QueryConfigsBean> res) {
                        // DefaultRxObserver handles the bad response first, then the server's
                        // message is shown as a toast.
                        super.onBadServer(res);
                        ToastUtils.show(res.getMsg());
                        onComplete();
                    }

                    // Empty because this request started no loading indicator, so there is nothing
                    // to stop.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void saveFollowPlan(DefaultFollowUpTaskInfoBean bean,int clickType) {
        // Logs the full plan JSON at error level before sending.
        CommonLog.e("TAG", "+++++++++++++++++++++" + gson.toJson(bean));
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // The whole bean travels as one JSON string in the content field, and the reply is read as
        // SavePlanResultBean.
        map.put("content", gson.toJson(bean));
        mCommonApiService.savePlan(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SavePlanResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shows the loading state as soon as the request is subscribed; onComplete
                        // hides it again.
                        if (mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<SavePlanResultBean> res) {
                        if (mView != null && res.getData() != null) {
                            // Loading is stopped before savePlanResultSuccess, so the view reacts
                            // with the indicator already hidden; clickType comes back exactly as
                            // the caller passed it.
                            onComplete();
                            mView.savePlanResultSuccess(res.getData(),clickType);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SavePlanResultBean> res) {
                        super.onBadServer(res);
                        ToastUtils.show(res.getMsg());
                        // Stopping loading after the toast keeps the screen from staying in the
                        // loading state after a server error.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Guarded because the view may have detached by the time the response
                        // arrives.
                        if (mView != null) mView.onStopLoading();
                    }
                });
    }

    @Override
    public void updateFollowPlan(DefaultFollowUpTaskInfoBean bean,int clickType) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("content", gson.toJson(bean));
        mCommonApiService.updatePlan(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SavePlanResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<SavePlanResultBean> res) {
                        if (mView != null && res.getData() != null) {
                            onComplete();
                            mView.savePlanResultSuccess(res.getData(),clickType);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SavePlanResultBean> res) {
                        super.onBadServer(res);
                        ToastUtils.show(res.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onStopLoading();
                    }
                });
    }

    @Override
    public void deleteDoctorPlan(final int doctorPlanId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // The plan id is sent as its decimal string, so 42 becomes "42".
        map.put("doctorPlanId", String.valueOf(doctorPlanId));
        mCommonApiService.deleteDoctorPlan(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // Success is reported only when the response has non-null data, even
                        // though that data is never read.
                        if (mView != null && basicResponse.getData() != null) {
                            onComplete();
                            mView.setDoctorPlanSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        // Here the error message goes to the view instead of a toast, so the view
                        // decides how to show it.
                        mView.setDoctorPlanError(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onStopLoading();
                    }
                });
    }
}
