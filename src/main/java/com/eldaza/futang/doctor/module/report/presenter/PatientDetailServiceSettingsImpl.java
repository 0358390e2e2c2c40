/*
 * Backs a patient service-settings screen. It loads the doctor's service info and check-in fee
 * settings for a patient, sends an invitation, and saves fee settings, each as a CommonApiService
 * call keyed by the stored user id. onCreate resolves the hosting activity and the service, and
 * each method skips its request while the service is still null. Results reach mView through a
 * DefaultRxObserver whose onSubscribe and onComplete start and stop a loading indicator, and whose
 * onBadServer shows the server message and calls onComplete itself. loadServiceData shows no
 * indicator at all.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import android.os.Bundle;
import android.widget.Toast;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.report.bean.CheckInFeeBean;
import com.eldaza.futang.doctor.module.report.bean.PatientServiceBean;

import io.reactivex.disposables.Disposable;

public class PatientDetailServiceSettingsImpl extends APatientServiceSettingsPresenter{
    private BchBaseActivity mActivity;

    /**
     * Set in onCreate; the null check in every method keeps calls made before onCreate from
     * sending requests.
     */
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view's activity must be a BchBaseActivity, or this cast fails; its setThread and
        // bindToLifecycle transformers wrap every request below.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Fetches the PatientServiceBean for patId and passes it to setData. Loading is silent:
     * onSubscribe only delegates to the superclass, and onComplete has an empty body.
     */
    @Override
    public void loadServiceData(int patId) {
        if (mCommonApiService!=null) {
            mCommonApiService.getNewServiceInfo(CommonSharePreference.getUserId(),patId)
                    .compose(mActivity.<BasicResponse<PatientServiceBean>>setThread())
                    .compose(mActivity.<BasicResponse<PatientServiceBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatientServiceBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse<PatientServiceBean> data) {
                            if (mView!=null) {
                                mView.setData(data.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<PatientServiceBean> tBasicResponse) {
                            super.onBadServer(tBasicResponse);
                            ToastUtils.show(tBasicResponse.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends an invitation for patId with the fixed third argument 1; on success it shows a fixed
     * toast and then calls inviteSuccess.
     */
    @Override
    public void acceptInvite(int patId) {
        if (mCommonApiService!=null) {
            mCommonApiService.inviteOrder(CommonSharePreference.getUserId(), patId, 1)
                    .compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading("加载中...");
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse data) {
                            if (mView!=null) {
                                ToastUtils.show("邀请成功");
                                mView.inviteSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            // On failure the server message is shown as a LENGTH_LONG Android
                            // Toast on mActivity rather than through ToastUtils, and onComplete
                            // then stops the indicator.
                            Toast.makeText(mActivity,basicResponse.getMsg(),Toast.LENGTH_LONG).show();
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView!=null) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }

    /**
     * Requests the check-in fee charge type for patId and delivers the CheckInFeeBean unchanged to
     * setCheckInFeeChargeTypeData.
     */
    @Override
    public void loadReplyTimesData(int patId) {
        if (mCommonApiService!=null) {
            mCommonApiService.loadCheckInFeeChargeType(CommonSharePreference.getUserId(),patId)
                    .compose(mActivity.<BasicResponse<CheckInFeeBean>>setThread())
                    .compose(mActivity.<BasicResponse<CheckInFeeBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<CheckInFeeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse<CheckInFeeBean> data) {
                            if (mView!=null) {
                                mView.setCheckInFeeChargeTypeData(data.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<CheckInFeeBean> tBasicResponse) {
                            super.onBadServer(tBasicResponse);
                            onComplete();
                            ToastUtils.show(tBasicResponse.getMsg());
                        }

                        @Override
                        public void onComplete() {
                            if (mView!=null) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }

    /**
     * Saves the patient's fee settings by passing the two status flags, the two values and feeData
     * unchanged, and in that order, after the user id; callers must supply them in the order the
     * service method expects.
     */
    @Override
    public void setPatFeeCharge(int patId, int orderTimeStatus, int orderNumStatus, int orderTimeVal, int orderNumVal, int feeData) {
        if (mCommonApiService!=null) {
            mCommonApiService.setPatFeeCharge(CommonSharePreference.getUserId(),
                    patId,orderTimeStatus,orderNumStatus,orderTimeVal,orderNumVal,feeData)
                    .compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse data) {
                            if (mView!=null) {
                                // The success toast shows the server's own message, unlike
                                // acceptInvite, which shows a fixed text.
                                ToastUtils.show(data.getMsg());
                                mView.setPatFeeChargeSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            // onComplete runs before the toast, so the loading indicator is
                            // already gone when the failure message appears.
                            onComplete();
                            ToastUtils.show(basicResponse.getMsg());
                        }

                        @Override
                        public void onComplete() {
                            if (mView!=null) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }
}
