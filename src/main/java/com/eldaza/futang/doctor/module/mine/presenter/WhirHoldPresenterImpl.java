/*
 * Runs the screen's requests against the user id stored in CommonSharePreference and passes the
 * results back to the view, cast to IWithHoldView. Each public method calls one CommonApiService
 * endpoint, applies the host activity's setThread and bindToLifecycle transformers, and subscribes
 * a DefaultRxObserver whose callbacks forward the data or show the server message. onCreate must
 * run first, because it fills mActivity and mCommonApiService. The first three request methods
 * skip the call while the service is null. uploadIdcardPic and queryIdcard check only for a
 * non-empty user id. Loading is signalled through onStartLoading and onStopLoading on the view.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.DoctorDkdjDisplayBean;
import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldImageBean;
import com.eldaza.futang.doctor.module.mine.view.IWithHoldView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WhirHoldPresenterImpl extends AWithHoldPresenter {

    /**
     * Host activity taken from the view; each request uses its thread and lifecycle transformers,
     * so it must be set before any request runs.
     */
    private BchBaseActivity mActivity;
    /**
     * Retrofit service shared by every request. It stays null until onCreate runs, which turns the
     * guarded request methods into no-ops.
     */
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast needs the view's activity to be a BchBaseActivity; any other activity type
        // throws ClassCastException here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Fetches the open status for the fixed code "U028" and hands the returned WhitHoldBean to
     * loadOpenStatus.
     */
    @Override
    public void agreementOpenFlag() {
        if (mCommonApiService != null) {
            mCommonApiService
                    .agreementOpenFlag(CommonSharePreference.getUserId(), "U028")
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<WhitHoldBean>>() {
                        @Override
                        public void onSuccess(BasicResponse<WhitHoldBean> basicResponse) {
                            // Success only delivers the data. No loading state is changed here.
                            if (mView != null) {
                                ((IWithHoldView) mView).loadOpenStatus(basicResponse.getData());
                            }
                        }

                        // Failure handling is left entirely to DefaultRxObserver's default
                        // behaviour.
                        @Override
                        public void onBadServer(BasicResponse<WhitHoldBean> basicResponse) {
                            super.onBadServer(basicResponse);
                        }

                        // Empty on purpose in effect: this request shows no loading indicator, so
                        // there is nothing to close on completion.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Opens the agreement for the same "U028" code. Nothing here calls onStartLoading, yet both
     * the success and the failure path call onStopLoading.
     */
    @Override
    public void openAgreement() {
        if (mCommonApiService != null) {
            mCommonApiService.openAgreement(CommonSharePreference.getUserId(), "U028")
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSuccess(BasicResponse basicResponse) {
                            // Loading is stopped before onOpenSuccess, so the view's success
                            // handling runs with the indicator already dismissed.
                            if (mView != null) {
                                ((IWithHoldView) mView).onStopLoading();
                                ((IWithHoldView) mView).onOpenSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            // Shows the server's message as a toast, then clears the loading
                            // state.
                            ToastUtils.show(basicResponse.getMsg());
                            ((IWithHoldView) mView).onStopLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Requests display data keyed only by the user id and passes the returned
     * DoctorDkdjDisplayBean to the view after stopping loading.
     */
    @Override
    public void queryDoctorDkdjDisplay() {
        if (mCommonApiService != null) {
            mCommonApiService.queryDoctorDkdjDisplay(CommonSharePreference.getUserId())
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<DoctorDkdjDisplayBean>>() {
                        @Override
                        public void onSuccess(BasicResponse<DoctorDkdjDisplayBean> basicResponse) {
                            if (mView != null) {
                                ((IWithHoldView) mView).onStopLoading();
                                ((IWithHoldView) mView).setDoctorDkdjDisplayBean(basicResponse.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<DoctorDkdjDisplayBean> basicResponse) {
                            super.onBadServer(basicResponse);
                            ToastUtils.show(basicResponse.getMsg());
                            ((IWithHoldView) mView).onStopLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends only the number of images, never the images themselves. For example, three paths send
     * the count 3. The returned WhitHoldImageBean list then reaches the view together with the
     * original imgLists. imgLists must be non-null because its size is read before the request.
     */
    @Override
    public void uploadIdcardPic(ArrayList<String> imgLists) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.uploadIdcardPic(CommonSharePreference.getUserId(), imgLists.size())
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<WhitHoldImageBean>>>() {

                        // The loading indicator starts once the subscription is made, after the
                        // base observer has stored the disposable.
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            if (mView != null) {
                                ((IWithHoldView) mView).onStartLoading();
                            }
                        }

                        // Success hands the data and the local paths to the view without calling
                        // onStopLoading. Only the failure path below clears loading.
                        @Override
                        public void onSuccess(BasicResponse<List<WhitHoldImageBean>> basicResponse) {
                            if (mView != null) {
                                ((IWithHoldView) mView).setWhitHoldImageBeans(basicResponse.getData(), imgLists);
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<WhitHoldImageBean>> basicResponse) {
                            super.onBadServer(basicResponse);
                            ToastUtils.show(basicResponse.getMsg());
                            ((IWithHoldView) mView).onStopLoading();
                            // Calls the empty onComplete, so this call has no further effect;
                            // loading was already stopped on the line above.
                            onComplete();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Loads the stored ID card images for the user. Loading starts on subscribe and is stopped in
     * onComplete.
     */
    @Override
    public void queryIdcard() {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.queryIdcard(CommonSharePreference.getUserId())
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<QueryIdCardImageBean>>>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            if (mView != null) {
                                ((IWithHoldView) mView).onStartLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<QueryIdCardImageBean>> basicResponse) {
                            if (mView != null) {
                                ((IWithHoldView) mView).setQueryIdCardImageBeans(basicResponse.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<QueryIdCardImageBean>> basicResponse) {
                            super.onBadServer(basicResponse);
                            ToastUtils.show(basicResponse.getMsg());
                            // Failure calls onComplete explicitly, so the loading indicator
                            // started in onSubscribe is cleared on server errors too.
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            // The single place where this request ends its loading state. It is
                            // reached on normal completion and, through the call above, on server
                            // failure.
                            if (mView != null) {
                                ((IWithHoldView) mView).onStopLoading();
                            }
                        }
                    });
        }
    }
}
