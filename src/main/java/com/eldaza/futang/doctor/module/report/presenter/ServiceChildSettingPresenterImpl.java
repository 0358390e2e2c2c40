/*
 * Loads a patient's special package pricing and sends a changed price and time choice for that
 * package. onCreate must run first to cast the activity and get the API service. Both requests
 * show a loading indicator when subscribed and hide it in onComplete. On a bad server response the
 * server message is shown as a toast and onComplete is called directly, so the indicator is also
 * hidden on failure.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.report.bean.SpecialPackageInfoBean;

import io.reactivex.disposables.Disposable;

/**
 * description：服务子项设置Presenter实现类
 */
public class ServiceChildSettingPresenterImpl extends AServiceChildSettingPresenter{
    /**
     * Supplies the thread and lifecycle transformers for both requests.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Returns without a request if onCreate has not set the service; otherwise sends the user id
     * with the patient and package ids and passes the result to setInqChargeData.
     */
    @Override
    public void loadSpecialPackageInfoV2Data(int patId,int packageId) {
        if (mCommonApiService == null) {
            return;
        }
        mCommonApiService.loadSpecialPackageInfoV2(CommonSharePreference.getUserId(),patId,packageId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SpecialPackageInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The indicator is started here, and the onComplete and onBadServer paths
                        // below are what hide it again.
                        mView.onStartLoading("加载中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse<SpecialPackageInfoBean> response) {
                        if(mView!=null){
                            mView.setInqChargeData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SpecialPackageInfoBean> response) {
                        // Calls onComplete itself so that the indicator started in onSubscribe is
                        // hidden when the server rejects the request.
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView!=null){
                            mView.onStopLoading();
                        }
                    }
                });
    }

    /**
     * Passes the patient, package, price and time values unchanged with the user id; on success it
     * shows the server message, then tells the view the change is saved.
     */
    @Override
    public void setChangePckCharge(int patId, int packageId, int priceId, int timeId, int price, int time) {
        if(mCommonApiService!=null){
            mCommonApiService.changePckCharge(CommonSharePreference.getUserId(),patId,packageId,priceId,
                            timeId,price,time)
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            if(mView!=null){
                                ToastUtils.show(response.getMsg());
                                mView.setPatFeeChargeSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            // Hides the indicator before showing the toast, the reverse of the
                            // order in the package info request; the visible result is the same.
                            onComplete();
                            ToastUtils.show(response.getMsg());
                        }

                        @Override
                        public void onComplete() {
                            if(mView!=null){
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }
}
