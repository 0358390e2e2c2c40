/*
 * Serves the patient detail screen: getPtRxInfo loads prescriptions and flattens their drugs into
 * one list, inviteSms asks the server to send an invitation text to a phone, and doCollectPatient
 * adds the patient to or removes the patient from the doctor's collection. onCreate caches the
 * host activity and the API service, so it must follow attaching the view and come before any
 * request. Each request is bound to the activity's lifecycle and threading transformers, and
 * results reach IPatientNewDetailView or a toast.
 */
package com.eldaza.futang.doctor.module.patient.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.patient.view.IPatientNewDetailView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientNewDetailPresenterImpl extends APatientNewDetailPresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getPtRxInfo(Map<String, String> map) {
        mCommonApiService.getPtRxInfo(map).compose(mActivity.<BasicResponse<List<PatientRecipelBean>>>bindToLifecycle())
                .compose(mActivity.<BasicResponse<List<PatientRecipelBean>>>setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientRecipelBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientRecipelBean>> listBasicResponse) {
                        if (mView != null) {
                            if (listBasicResponse.getData() != null) {
                                // Flattens the drugs of each prescription in order, e.g. two
                                // prescriptions with 2 and 3 drugs give 5 entries. A prescription
                                // whose drug list is null adds nothing, empty data yields an empty
                                // list, and null data sends nothing to the view.
                                List<PatientRecipelDrugBean> orders = new ArrayList<>();
                                for (int i = 0; i < listBasicResponse.getData().size(); i++) {
                                    PatientRecipelBean order = listBasicResponse.getData().get(i);
                                    if (order.getDrug() != null)
                                        for (int j = 0; j < order.getDrug().size(); j++) {
                                            orders.add(order.getDrug().get(j));
                                        }
                                }
                                mView.onPtRxInfoSuccess(orders);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientRecipelBean>> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        // Stops the loading indicator before showing the server's error message.
                        onComplete();
                        ToastUtils.show(listBasicResponse.getMsg());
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
    public void inviteSms(String phone, int patId) {
        // No request is made without a stored user id, because the id is parsed as an int for the
        // call.
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        mCommonApiService.inviteSms(Integer.parseInt(CommonSharePreference.getUserId()), phone, patId)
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
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            ToastUtils.show(response.getMsg());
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

    @Override
    public void doCollectPatient(final int type, String mcid, int hospId) {
        // entityType is fixed at "2", entityId is the medical-card id, and ctrlType carries the
        // caller's type, which the success handler also reads.
        Map<String, String> map = new HashMap();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("entityType", "2");
        map.put("hospId", hospId + "");
        map.put("entityId", mcid);
        map.put("ctrlType", String.valueOf(type));
        mCommonApiService.collectOutpt(map)
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .compose(mActivity.<BasicResponse>setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse integerBasicResponse) {
                        // Type 1 counts as collecting and calls onCollectSuccess; any other value
                        // counts as uncollecting and calls onUnCollectSuccess; each case shows its
                        // own fixed toast.
                        if (1 == type) {
                            ToastUtils.show("收藏成功");
                            if (mView != null) mView.onCollectSuccess();
                        } else {
                            ToastUtils.show("收藏已取消");
                            if (mView != null) mView.onUnCollectSuccess();
                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse integerBasicResponse) {
                        super.onBadServer(integerBasicResponse);
                        ToastUtils.show(integerBasicResponse.getMsg());
                        onComplete();
                    }

                    // Does nothing: this request never starts the loading indicator, so there is
                    // none to stop.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
