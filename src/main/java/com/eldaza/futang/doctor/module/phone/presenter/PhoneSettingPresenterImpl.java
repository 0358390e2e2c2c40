/*
 * Drives a phone-service settings screen by turning view actions into CommonApiService requests
 * and passing the parsed results back through IPhoneSettingView. onCreate must run first: it
 * stores the host activity and the API service, and every request composes that activity's
 * setThread and bindToLifecycle transformers before subscribing a DefaultRxObserver. The three
 * write requests (status, limit, opening the service) show a loading indicator when subscribed and
 * hide it on success or on a server-reported failure. A successful status change then calls
 * queryServiceInfo again, so the view receives the service info as it stands after the change.
 */
package com.eldaza.futang.doctor.module.phone.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.phone.bean.NewServiceInfoBean;
import com.eldaza.futang.doctor.module.phone.view.IPhoneSettingView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PhoneSettingPresenterImpl extends APhoneSettingPresenter {

    /**
     * Host activity taken from the view; supplies the threading and lifecycle transformers every
     * request uses, so it stays null until onCreate has run.
     */
    private BchBaseActivity mActivity;

    /**
     * Retrofit-backed API client fetched once from the shared RetrofitHelper and reused by every
     * request here.
     */
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity; any other host fails here
        // with a ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Sends the stored user id and the fixed service id 9, and hands the returned
     * NewServiceInfoBean to the view. No loading indicator is shown for this request.
     */
    @Override
    public void queryServiceInfo() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("doctorid", CommonSharePreference.getUserId());
        mapParams.put("serviceId", 9 + "");
        // The map is built before this check, but with an empty user id no request is sent and the
        // view receives no callback at all.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.queryServiceInfo(mapParams)
                    .compose(mActivity.<BasicResponse<NewServiceInfoBean>>setThread())
                    .compose(mActivity.<BasicResponse<NewServiceInfoBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<NewServiceInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse<NewServiceInfoBean> basicResponse) {
                            // The view may be detached by the time the response arrives, so the
                            // data is only delivered while mView is set.
                            if(mView != null) {
                                ((IPhoneSettingView)mView).setServicePackageBean(basicResponse.getData());
                            }
                        }

                        // Left empty because this request never started a loading indicator, so
                        // there is nothing to stop.
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Sends the user id, status and server id as strings, shows one of two toasts chosen by
     * status, then reloads the service info.
     */
    @Override
    public void setServerStatus(final int status, int serverId) {

        mCommonApiService.serverStatus(CommonSharePreference.getUserId(), String.valueOf(status), String.valueOf(serverId))
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading indicator starts when the request is subscribed, before any
                        // network result.
                        if(mView != null) {
                            ((IPhoneSettingView) mView).onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // Calls this observer's own onComplete directly so the loading indicator
                        // is hidden before the toast and the follow-up query.
                        onComplete();
                        // Only status 1 picks the first message; 0, 2 or any other value falls
                        // through to the second.
                        if (1 == status) {
                            ToastUtils.show("已切换为接诊状态");
                        } else {
                            ToastUtils.show("已切换为暂停服务状态");
                        }
                        // Qualified with the outer class because the anonymous observer has no
                        // queryServiceInfo of its own; the reload does not wait for anything and
                        // returns at once.
                        PhoneSettingPresenterImpl.this.queryServiceInfo();
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        // The base handling runs first, then the server's message goes to the view
                        // as an error, then loading is stopped.
                        super.onBadServer(basicResponse);
                        ((IPhoneSettingView) mView).setError(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Shared by the success path, the failure path and stream completion.
                        if(mView != null) {
                            ((IPhoneSettingView) mView).onStopLoading();
                        }
                    }
                });
    }

    /**
     * Posts the caller's map unchanged; on success the view gets back the same status value the
     * caller passed in, since the response body is not read.
     */
    @Override
    public void setServiceLimit(Map<String, String> mapParams, final int status) {
        mCommonApiService.serviceLimit(mapParams)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null) {
                            ((IPhoneSettingView) mView).onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // Stops loading before telling the view, matching the order used in
                        // setServerStatus.
                        onComplete();
                        ((IPhoneSettingView)mView).setServiceLimitSuccess(status);
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        ((IPhoneSettingView) mView).setError(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null) {
                            ((IPhoneSettingView) mView).onStopLoading();
                        }
                    }
                });


    }

    /**
     * Posts the caller's parameters to open the service; success is reported to the view with no
     * data from the response.
     */
    @Override
    public void openUmService(Map<String, String> mapParams) {
        mCommonApiService.openUmService(mapParams)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null) {
                            ((IPhoneSettingView) mView).onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // Loading is hidden first, then the view is told the service was opened.
                        onComplete();
                        ((IPhoneSettingView)mView).setOpenPhoneServiceSuccess();
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        ((IPhoneSettingView) mView).setError(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null) {
                            ((IPhoneSettingView) mView).onStopLoading();
                        }
                    }
                });
    }
}
