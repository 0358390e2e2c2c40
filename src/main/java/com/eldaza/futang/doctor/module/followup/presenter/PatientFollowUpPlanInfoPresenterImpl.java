/*
 * Fetches the detail of one patient follow-up plan for the logged-in doctor and hands it to the
 * view's onPlanInfoReceived. onCreate must run first, because it sets the activity and creates the
 * CommonApiService that getFollowUpPlanDetail then uses.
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
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.view.IPatientFollowUpPlanInfoView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PatientFollowUpPlanInfoPresenterImpl extends APatientFollowUpPlanInfoPresenter {

    /**
     * Activity behind mView, providing the setThread and bindToLifecycle transformers for the
     * request.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Shows loading on subscribe. onSuccess passes the data on, null included, without stopping
     * loading; that is left to onComplete, or to onBadServer after it toasts the server message.
     */
    @Override
    public void getFollowUpPlanDetail(int planId) {
        Map<String, String> map = new HashMap<>();
        // The planId argument is sent under the patientPlanId key, as a decimal string built by
        // concatenation.
        map.put("patientPlanId", "" + planId);
        map.put("doctorid", CommonSharePreference.getUserId());
        mCommonApiService.queryPatientInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> mCreateFollowUpTaskListBeanBasicResponse) {
                        mView.onPlanInfoReceived(mCreateFollowUpTaskListBeanBasicResponse.getData());
                    }


                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        mView.onStopLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }
}
