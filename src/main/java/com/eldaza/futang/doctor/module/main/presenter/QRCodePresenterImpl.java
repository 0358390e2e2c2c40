/*
 * Fetches QR code data for the signed-in user ID and hands it to the QR code view. The request
 * runs through the activity's thread and lifecycle transformers. A server-reported failure gets
 * the default handling and is also printed to standard output. onCreate has to run first, because
 * it sets the activity and the API service.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.QrCodeSecretStrBean;
import com.eldaza.futang.doctor.module.main.view.IQRCodeView;

import io.rong.imkit.manager.IUnReadMessageObserver;

public class QRCodePresenterImpl extends AQRCodePresenter {

    private static final String TAG = "HomePresenterImpl";

    private CommonApiService mCommonApiService;

    private BchBaseActivity mActivity;
    //未读消息观察者,
    private IUnReadMessageObserver mUnReadMessageObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void getQRCode() {
        // The user ID is sent as stored, with no empty check.
        mCommonApiService.getQRCode(CommonSharePreference.getUserId(),1)
                .compose(mActivity.<BasicResponse<QrCodeSecretStrBean>>setThread())
                .compose(mActivity.<BasicResponse<QrCodeSecretStrBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<QrCodeSecretStrBean>>() {
                    @Override
                    public void onSuccess(BasicResponse<QrCodeSecretStrBean> userInfoBeans) {
                        // The view may already be detached when the response arrives, so the
                        // result is dropped in that case.
                        if (mView != null) {
                            mView.getQRCode(userInfoBeans.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<QrCodeSecretStrBean> data) {
                        super.onBadServer(data);
                        System.out.println(data.toString());
                    }

                    // Left empty, so completion triggers no view update in this presenter.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
