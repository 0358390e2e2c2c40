/*
 * Sends a doctor's reply to a patient's follow-up task item. feedbackReply packs the ids, text and
 * audio links into a string map and posts it through CommonApiService; on success it shows a toast
 * and closes the activity. onCreate must run first, because it sets the activity and service the
 * request uses.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.followup.view.IDoctorReplyPatView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DoctorReplyPatPresenterImpl extends ADoctorReplyPatPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        gson = new Gson();
    }

    @Override
    public void feedbackReply(int planId, int taskId, int taskItemId, String smsText, String videoUrls, int replyId) {
        Map<String, String> params = new HashMap<>();
        params.put("planId", String.valueOf(planId));
        params.put("taskId", String.valueOf(taskId));
        params.put("taskItemId", String.valueOf(taskItemId));
        // Keys differ from the parameter names: smsText is sent as text and videoUrls as audios.
        params.put("text", smsText);
        params.put("audios", videoUrls);
        params.put("replyId", String.valueOf(replyId));
        // createType is a fixed "2" and channel a fixed "android" on every reply sent from here;
        // createId is the logged-in user's id.
        params.put("createType", "2");

        params.put("createId", CommonSharePreference.getUserId());
        params.put("channel", "android");

        mCommonApiService.feedbackReply(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shows loading when the request is subscribed; onComplete stops it.
                        if (mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse res) {
                        // Any response that reaches onSuccess counts as sent while the view is
                        // attached, even with null data.
                        if (mView != null) {
                            onComplete();
                            ToastUtils.show("回复成功");
                            // Closes the reply screen after the toast; no view callback is made on
                            // success.
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse res) {
                        super.onBadServer(res);
                        ToastUtils.show(res.getMsg());
                        // On a server error the screen stays open with loading stopped.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onStopLoading();
                    }
                });
    }
}
