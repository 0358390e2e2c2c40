/*
 * Loads, for the logged-in doctor, the plan give records and the list of the doctor's follow-up
 * plans, and passes each result to the view held in mView. onCreate must run before either query,
 * because it sets the activity used for the setThread and bindToLifecycle transformers and creates
 * the CommonApiService. Both queries show loading on subscribe and stop it through their
 * onComplete. onSuccess calls onComplete only when data is present, and onBadServer always calls
 * it after toasting the server message.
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
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.PlanGiveRecordInfoBean;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpRecordView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpRecordPresenterImpl extends AFollowUpPlanRecordPresenter {

    /**
     * Activity behind mView, used for its thread and lifecycle transformers; it is null until
     * onCreate runs.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Sends only the doctor id and hands a non-null PlanGiveRecordInfoBean to
     * setPlanGiveRecordInfoSuccess.
     */
    @Override
    public void queryPlanGiveRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid",CommonSharePreference.getUserId());
        mCommonApiService.queryPlanGiveRecords(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PlanGiveRecordInfoBean>>(){
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<PlanGiveRecordInfoBean> response) {
                        // With null data the view receives nothing, and loading is not stopped
                        // from this callback.
                        if (mView != null && response.getData() != null) {
                            // Loading is stopped before the records reach the view.
                            onComplete();
                            mView.setPlanGiveRecordInfoSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<PlanGiveRecordInfoBean> response) {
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

    /**
     * Requests the doctor's plans with the fixed sceneCode 2 and no paging parameters, and gives a
     * non-null list to setDataList.
     */
    @Override
    public void getFollowUpPlanList() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid",CommonSharePreference.getUserId());
        // The int is converted with String.valueOf, because the request map only holds strings.
        map.put("sceneCode",String.valueOf(2));
        mCommonApiService.getFollowUpPlanList(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<MyFollowUpPlanBean>>>(){
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<MyFollowUpPlanBean>> response) {
                        if (mView != null && response.getData() != null) {
                            onComplete();
                            mView.setDataList(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<MyFollowUpPlanBean>> response) {
                        super.onBadServer(response);
                        // Shows the server's message and then stops loading through onComplete.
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
