/*
 * Turns a scanned card QR code into referral patient details through two chained requests.
 * transCardnoQrcodeToUser sends the doctor id and the QR code. When the server returns a user, its
 * onSuccess passes that user's id and the same QR code to decodeCardQrcode, whose result goes to
 * the view through setReferralPatInfoBeanResult. A server-side error in either step shows the
 * response message as a toast. No loading indicator is driven here, because both observers leave
 * onComplete empty.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.QiLuUserBean;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class QiLuSelectPatPresenterImpl extends AQiLuSelectPatPresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void transCardnoQrcodeToUser(String qrcode) {
        // If onCreate has not fetched the service yet, the call returns without making a request.
        if (mCommonApiService == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("qrcode", qrcode);
        mCommonApiService.transCardnoQrcodeToUser(map).
                compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<QiLuUserBean>>(){

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            // This is left empty, so the explicit calls from onSuccess and onBadServer have no
            // visible effect in this presenter.
            @Override
            public void onComplete() {

            }

            @Override
            public void onBadServer(BasicResponse<QiLuUserBean> response) {
                super.onBadServer(response);
                onComplete();
                ToastUtils.show(response.getMsg());
            }

            @Override
            public void onSuccess(BasicResponse<QiLuUserBean> response) {
                onComplete();
                // The second request starts only when a view is attached and the response carries
                // data. Otherwise the scan ends silently, with no toast.
                if(mView != null && response.getData() != null){
                    decodeCardQrcode(response.getData().getUserid(), qrcode);
                }

            }
        });
    }

    @Override
    public void decodeCardQrcode(String userid, String qrcode) {
        if (mCommonApiService == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("userid", userid);
        // The qrcode sent here is the one scanned at the start, passed through unchanged and
        // paired with the userid it resolved to.
        map.put("qrcode", qrcode);
        mCommonApiService.decodeCardQrcode(map).
                compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<ReferralPatInfoBean>>(){

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onBadServer(BasicResponse<ReferralPatInfoBean> response) {
                super.onBadServer(response);
                onComplete();
                ToastUtils.show(response.getMsg());
            }

            @Override
            public void onSuccess(BasicResponse<ReferralPatInfoBean> response) {
                onComplete();
                if(mView != null){
                    // The data is forwarded exactly as returned, even when it is null, because
                    // this step has no data check like the first one.
                    mView.setReferralPatInfoBeanResult(response.getData());

                }
            }
        });
    }
}
