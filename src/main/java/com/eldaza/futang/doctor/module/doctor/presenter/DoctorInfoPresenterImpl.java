/*
 * Loads the logged-in doctor's profile into a DoctorInfoView and submits edits to two text fields
 * through CommonApiService. onCreate must run before either call, because it caches the host
 * activity and the Retrofit service that both requests use. Both calls skip the request when no
 * user id is stored and show a loading message on subscribe, which onComplete hides. A successful
 * submit toasts the server message and finishes the activity.
 */
package com.eldaza.futang.doctor.module.doctor.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctor.bean.DoctorHomePageBean;
import com.eldaza.futang.doctor.module.doctor.view.DoctorInfoView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DoctorInfoPresenterImpl extends ADoctorInfoPresenter{
    /**
     * Host activity cached in onCreate; it provides the transformers, and setDoctorData finishes
     * it after a successful save.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Throws ClassCastException unless the view's activity is a BchBaseActivity.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> mParams = new HashMap<>();
            mParams.put("doctorId", CommonSharePreference.getUserId());
            // Uses the same request and field list as DoctorHomePagePresenterImpl.getDoctorInfo,
            // so both screens receive the same DoctorHomePageBean shape.
            mParams.put("optionFields", "goodat,intro,services,servicesGroup");
            mCommonApiService.getDoctorHomePage(mParams)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<DoctorHomePageBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if(mView != null){
                                mView.onStartLoading("加载中。。。");
                            }
                        }
                        @Override
                        public void onSuccess(BasicResponse<DoctorHomePageBean> response) {
                            // The indicator is hidden before binding, and the profile data is
                            // handed to the view even if it is null.
                            onComplete();
                            if (mView != null) {
                                mView.setDoctorInfo(response.getData());
                            }
                        }
                        @Override
                        public void onBadServer(BasicResponse<DoctorHomePageBean> basicResponse) {
                            super.onBadServer(basicResponse);
                            // Hides the indicator first, then shows the server's message only
                            // while a view is set.
                            onComplete();
                            if (mView != null) {
                                ToastUtils.show(basicResponse.getMsg());
                            }
                        }
                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }


    @Override
    public void setDoctorData(String majorIn, String introduce) {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())){
            // Integer.valueOf needs a numeric stored id, and a non-numeric one throws
            // NumberFormatException before the request. The two strings are sent exactly as given,
            // with no trimming or empty check.
            mCommonApiService.setDoctorInfo(Integer.valueOf(CommonSharePreference.getUserId()),majorIn,introduce)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>(){
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if(mView != null){
                                mView.onStartLoading("加载中");
                            }
                        }
                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            onComplete();
                            // The toast runs without a view check because it does not go through
                            // mView.
                            ToastUtils.show(basicResponse.getMsg());
                        }
                        @Override
                        public void onSuccess(BasicResponse response) {
                            // Toasts the server's message and then finishes the host activity, so
                            // the view receives no setDoctorInfo or onStopLoading call on this
                            // path.
                            ToastUtils.show(response.getMsg());
                            mActivity.finish();
                        }
                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }
}
