/*
 * Removes a patient from the current doctor's collection and reports progress and success to
 * IPatientCaseDetailView. onCreate caches the host activity and the API service, so it must run
 * after the view is attached and before unCollect is called. The request is bound to the
 * activity's lifecycle and threading transformers. The onSubscribe, onSuccess and onComplete
 * callbacks each skip the view when it is gone.
 */
package com.eldaza.futang.doctor.module.patient.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.patient.view.IPatientCaseDetailView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PatientCaseDetailPresenterImpl extends APatientCaseDetailPresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must be a BchBaseActivity, because its bindToLifecycle and setThread
        // transformers wrap each request.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void unCollect(int patId, int id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("patId", String.valueOf(patId));
        // Type "2" is the value this request sends to remove a patient; the doctor id comes from
        // stored preferences.
        map.put("type", "2");
        map.put("id", String.valueOf(id));
        mCommonApiService.collectPatient(map)
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .compose(mActivity.<BasicResponse>setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if (mView != null) {
                            mView.onUnCollectSuccess();
                        }
                    }

                    // A server-side failure shows a fixed toast, and the view gets no success
                    // callback.
                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show("取消收藏失败");
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }
}
