/*
 * Presenter for the plus registration-source screen: it fetches server time, loads a department's
 * bookable source slots, and checks a chosen slot before opening order confirmation. Each request
 * goes through CommonApiService and is threaded and lifecycle-bound through the hosting
 * BchBaseActivity. Results go back to mView through its callbacks. onCreate must run first,
 * because it sets both the service and the activity that every request uses.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSource;
import com.eldaza.futang.doctor.module.main.referral.bean.ServerTime;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusDeptSourceBean;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusOrderSubmitBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlusRegSourcePresenterImpl extends ARegSourcePlusPresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;
    private List<RegSource> mItemBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is cast to BchBaseActivity because setThread and bindToLifecycle, which
        // every request uses, come from that class; a host activity of any other type throws
        // ClassCastException here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mItemBeanList = new ArrayList<>();
    }


    @Override
    public void queryServerTime() {
        // The service is set only in onCreate, so a call made before onCreate returns without
        // sending a request.
        if (mCommonApiService == null) {
            return;
        }
        mCommonApiService.queryServiceTime()
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<ServerTime>>() {

                    // The loading indicator shows when the subscription starts. The success and
                    // bad-server paths both call onComplete to hide it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }


                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    // The base handling runs first, then loading is hidden; the view receives no
                    // server time in this case.
                    @Override
                    public void onBadServer(BasicResponse<ServerTime> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                    }


                    @Override
                    public void onSuccess(BasicResponse<ServerTime> response) {
                        onComplete();
                        if (mView != null) {
                            mView.getServerTime(response.getData());
                        }
                    }
                });

    }

    /**
     * Loads the source slots for one hospital department on regDate. The integer arguments are
     * sent as strings, so refHospId 12 becomes "12", and the doctor id is read from
     * CommonSharePreference.
     */
    @Override
    public void queryRegToken(int refHospId, int refHospDeptId, String regDate, int sourceType) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("refHospId", String.valueOf(refHospId));
        params.put("refHospDeptId", String.valueOf(refHospDeptId));
        params.put("regDate", regDate);
        params.put("sourceType", String.valueOf(sourceType));
        mCommonApiService.queryPlusRegToken(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PlusDeptSourceBean>>>() {

                    // No loading indicator is shown for this request. Instead, the view's refresh
                    // state is stopped when the request ends, whether it succeeds or the server
                    // rejects it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.setOnStopRefresh();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PlusDeptSourceBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                    }


                    // Stops the refresh first, then passes the returned slot list unchanged to the
                    // view.
                    @Override
                    public void onSuccess(BasicResponse<List<PlusDeptSourceBean>> response) {
                        onComplete();
                        if (mView != null) {
                            mView.setPlusDeptSourceBeans(response.getData());
                        }
                    }
                });

    }

    /**
     * Asks the server whether the chosen slot's registration token can still be booked before
     * leaving this screen. sourceListDTO is read before the request is sent, so the caller must
     * pass it non-null.
     */
    @Override
    public void checkPutAptOrder(PlusDeptSourceBean bean, PlusDeptSourceBean.SourceListDTO sourceListDTO) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("regtoken", sourceListDTO.regToken);
        mCommonApiService.checkPlusPutAptOrder(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }


                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    // After loading is hidden, the server's message is forwarded so the view can
                    // show why the slot cannot be booked.
                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        if (mView != null) {
                            mView.checkPutAptOrderError(basicResponse.getMsg());
                        }
                    }


                    // Builds the confirm bean from two sources: the doctor and hospital fields
                    // from bean, and the date, period, weekday, fee and token from the slot. It
                    // then opens the confirm screen. When bean is null, nothing opens and the user
                    // stays here.
                    @Override
                    public void onSuccess(BasicResponse response) {
                        onComplete();
                        PlusOrderSubmitBean itemBean = new PlusOrderSubmitBean();
                        if (bean != null) {
                            itemBean.doctorAvatarUrl = bean.doctorAvatarUrl;
                            itemBean.doctorName = bean.doctorName;
                            itemBean.hospDeptName = bean.hospDeptName;
                            itemBean.hospName = bean.hospName;
                            itemBean.doctorProfess = bean.doctorProfess;
                            itemBean.aptDate = sourceListDTO.aptDate;
                            itemBean.aptPeriod = sourceListDTO.aptPeriod;
                            itemBean.dayOfWeek = sourceListDTO.dayOfWeek;
                            itemBean.regFee = sourceListDTO.regFee;
                            itemBean.regToken = sourceListDTO.regToken;
                            ActivityJumpUtils.openPlusOrderConfirmActivity(mActivity, itemBean);
                        }

                    }
                });

    }
}
