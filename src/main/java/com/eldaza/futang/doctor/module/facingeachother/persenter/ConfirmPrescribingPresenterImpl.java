/*
 * Drives the confirm-prescription screen by sending each view request to CommonApiService and
 * passing the results back through IConfirmPrescribingView. onCreate must run first: it takes the
 * hosting activity from the attached view and fetches the Retrofit service, and every request
 * method depends on both. Each call composes the activity's threading and lifecycle transformers
 * and subscribes an anonymous DefaultRxObserver. Most calls show the view's loading indicator on
 * subscribe and hide it on success, completion or a server error. The view is null-checked before
 * almost every use, because it may be gone when the response arrives.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryPatientCardInfoBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;
import com.eldaza.futang.doctor.module.facingeachother.view.IConfirmPrescribingView;
import com.eldaza.futang.doctor.module.mine.entity.SignatureBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state, so overlapping calls each run their own subscription and report to
 * the view independently.
 */
public class ConfirmPrescribingPresenterImpl extends AConfirmPrescribingPresenter{
    /**
     * Retrofit service used by every request; it stays null until onCreate runs.
     */
    private CommonApiService mCommonApiService;
    /**
     * Host activity cast from the view; its setThread and bindToLifecycle transformers wrap every
     * request, and the cast throws ClassCastException if the host is not a BchBaseActivity.
     */
    private BchBaseActivity mActivity;
    private CommonPresenter mCommonPresenter;

    /**
     * mView is dereferenced here without a null check, so the view must already be attached;
     * calling a request method before this leaves mActivity or mCommonApiService null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mCommonPresenter = new CommonPresenterImpl(mActivity);
    }

    /**
     * Loads the goods list of a draft prescription; with no stored user id it returns without a
     * request or any view callback, so the view gets neither data nor an error.
     */
    @Override
    public void querylistPresc(String draftId) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())){
            Map<String,String> param = new HashMap<>();
            param.put("doctorid",CommonSharePreference.getUserId());
            param.put("draftId",draftId);
            // serviceId is always sent as the fixed string "16", whatever the draft.
            param.put("serviceId", String.valueOf(16));
            mCommonApiService.querySplitPlans(param)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<SelectAllBean>>>() {
                        // Shows the loading indicator as soon as the request is subscribed, before
                        // any response arrives.
                        @Override
                        public void onSubscribe(Disposable d) {
                            if(mView != null){
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.onStopLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<SelectAllBean>> resp) {
                            if(mView != null) {
                                // Hides the indicator before the data reaches the view; the
                                // stream's own completion may call onComplete again, so
                                // onStopLoading must tolerate a second call.
                                onComplete();
                                mView.getGoodsSuccess(resp.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<SelectAllBean>> resp) {
                            // The shared observer's default bad-response handling runs first, then
                            // the indicator is hidden and the server message toasted.
                            super.onBadServer(resp);
                            if(mView != null) {
                                onComplete();
                                ToastUtils.show(resp.getMsg());
                            }
                        }

                    });
        }
    }

    /**
     * Submits the draft as an order using the stored doctor id; as with the other guarded calls,
     * an empty user id skips the request silently.
     */
    @Override
    public void createFacedOrder(String draftId) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())){
            Map<String,String> param = new HashMap<>();
            param.put("doctorid",CommonSharePreference.getUserId());
            param.put("draftId",draftId);
            mCommonApiService.createFacedOrder(param)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if(mView != null){
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.onStopLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse resp) {
                            if(mView != null) {
                                onComplete();
                                mView.createGoodOrderSuccess();
                            }
                        }

                        // A rejected order is reported through createGoodOrderError without the
                        // server message, and unlike its neighbours this handler shows no toast
                        // itself.
                        @Override
                        public void onBadServer(BasicResponse resp) {
                            super.onBadServer(resp);
                            if(mView != null) {
                                onComplete();
                                mView.createGoodOrderError();
                            }
                        }

                    });
        }
    }

    /**
     * Sends the caller's map unchanged; the stored user id only gates the request and is not
     * added, so the caller must supply every field. ctrlType is final because the anonymous
     * observer captures it.
     */
    @Override
    public void updateGoodsOrderStatus(Map<String,String> param,final int ctrlType) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())){
            mCommonApiService.updateFacedStatus(param)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if(mView != null){
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.onStopLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse resp) {
                            if(mView != null) {
                                onComplete();
                                // Echoes ctrlType back so the view can tell which action
                                // succeeded, e.g. a call made with 1 reports closeGoodSuccess(1).
                                mView.closeGoodSuccess(ctrlType);
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse resp) {
                            super.onBadServer(resp);
                            if(mView != null) {
                                onComplete();
                                ToastUtils.show(resp.getMsg());
                            }
                        }

                    });
        }
    }

    /**
     * Fetches the doctor's face-to-face prescribing progress with no loading indicator, since the
     * subscribe and completion hooks below are empty.
     */
    @Override
    public void queryFacedDoctorProcess() {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())){
            // The user id is parsed as an Integer, so a stored id that is not a decimal number
            // throws NumberFormatException here, before any request is made.
            mCommonApiService.queryFacedDoctorProcess(Integer.valueOf(CommonSharePreference.getUserId()))
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<QueryFacedDoctorProcessBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSuccess(BasicResponse<QueryFacedDoctorProcessBean> resp) {
                            if(mView != null) {
                                onComplete();
                                mView.setQueryFacedDoctorProcessBean(resp.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<QueryFacedDoctorProcessBean> resp) {
                            super.onBadServer(resp);
                            if(mView != null) {
                                onComplete();
                                // The view gets the error callback before the server message is
                                // toasted.
                                mView.setQueryFacedDoctorProcessError();
                                ToastUtils.show(resp.getMsg());
                            }
                        }

                    });
        }
    }

    /**
     * Checks whether the doctor has a signature on file; the only guard is on the service, so the
     * request is sent even with an empty user id, using that value as doctorid.
     */
    @Override
    public void checkSignature() {
        if (null != mCommonApiService) {
            HashMap<String, String> params = new HashMap<>();
            params.put("doctorid", CommonSharePreference.getUserId());
            mCommonApiService.checkSignature(params)
                    .compose(mActivity.bindToLifecycle())
                    .compose(mActivity.setThread())
                    .subscribe(new DefaultRxObserver<BasicResponse<SignatureBean>>() {
                        @Override
                        public void onSuccess(BasicResponse<SignatureBean> response) {
                            SignatureBean data = response.getData();
                            // A signature counts as present only when the data object exists and
                            // its signUrl is non-empty; a null body or blank URL both report
                            // checkSignatureError.
                            if (data != null && !TextUtils.isEmpty(data.signUrl)){
                                if(mView != null) {
                                    mView.checkSignatureSuccess();
                                }
                            }else {
                                if(mView != null) {
                                    mView.checkSignatureError();
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Unlike the earlier methods, the base observer's onSubscribe runs
                            // before the indicator is shown.
                            super.onSubscribe(d);
                            if (null != mView) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<SignatureBean> resp) {
                            super.onBadServer(resp);
                            // The toast is shown even if the view has detached; onComplete then
                            // hides the indicator only while a view is attached.
                            ToastUtils.show(resp.getMsg());
                            onComplete();
                        }

                        // onSuccess does not call this, so after a successful check the indicator
                        // is hidden only when the stream itself completes.
                        @Override
                        public void onComplete() {
                            if (null != mView) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }

    }

    /**
     * Loads the patient's visit card, sending patId as a decimal string, e.g. 1024 becomes "1024",
     * together with the stored doctor id.
     */
    @Override
    public void queryPatientInfo(int patId) {
        if (null != mCommonApiService) {

            HashMap<String, String> params = new HashMap<>();
            params.put("doctorid", CommonSharePreference.getUserId());
            params.put("patId",String.valueOf(patId));
            mCommonApiService.queryPatientCardInfo(params)
                    .compose(mActivity.bindToLifecycle())
                    .compose(mActivity.setThread())
                    .subscribe(new DefaultRxObserver<BasicResponse<QueryPatientCardInfoBean>>() {
                        @Override
                        public void onSuccess(BasicResponse<QueryPatientCardInfoBean> response) {
                            // The response data is passed on as is, so the view must accept a null
                            // card; as in checkSignature, the indicator is cleared only through
                            // onComplete.
                            if (null != mView) {
                                mView.queryPatientCardInfoSuccess(response.getData());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (null != mView) {
                                mView.onStartLoading();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<QueryPatientCardInfoBean> resp) {
                            super.onBadServer(resp);
                            ToastUtils.show(resp.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (null != mView) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }

    }
}
