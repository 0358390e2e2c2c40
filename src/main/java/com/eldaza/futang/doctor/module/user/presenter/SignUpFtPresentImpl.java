/*
 * Runs the image-code step for a phone number: getSmsSendImgToken fetches an image code for the
 * phone under the changePwd scene and hands the returned LoginImageCodeBean to the view, and
 * checkImgToken sends an image key with an answer for checking. Both return silently while the API
 * service, stored by onCreate, is still null, and both show loading on subscribe and hide it on
 * completion. onSuccess and onBadServer call onComplete themselves, so loading stops before the
 * view gets the result.
 */
package com.eldaza.futang.doctor.module.user.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.user.entity.LoginImageCodeBean;
import com.eldaza.futang.doctor.module.user.view.ISignUpFtView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SignUpFtPresentImpl extends ASignUpFtPresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getSmsSendImgToken(String tel) {
        // A null service, as before onCreate, sends nothing and gives the view no callback.
        if (mCommonApiService == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("phone", tel);
        // The scene is fixed at changePwd for every caller of this method.
        map.put("sceneKey","changePwd");
        mCommonApiService.getSignUpToken(map).compose(mActivity.<BasicResponse<LoginImageCodeBean>>setThread())
                .compose(mActivity.<BasicResponse<LoginImageCodeBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<LoginImageCodeBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse<LoginImageCodeBean> response) {
                        super.onBadServer(response);
                        // A failure only stops loading; the view gets no failure callback from
                        // this method.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<LoginImageCodeBean> loginImageCodeBeanBasicResponse) {
                        // Loading stops before the image code reaches the view, and null data is
                        // passed on as null.
                        onComplete();
                        mView.setSignImageCodeBeanSuccess(loginImageCodeBeanBasicResponse.getData());
                    }
                });
    }

    @Override
    public void checkImgToken(String imageKey, String imageCode) {
        if (mCommonApiService == null)
            return;
        Map<String, String> map = new HashMap<>();
        // vCodeKey names which image code is being answered and vCode is the answer to check.
        map.put("vCodeKey", imageKey);
        map.put("vCode", imageCode);
        mCommonApiService.checkImgToken(map).compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        // Unlike getSmsSendImgToken, a failure here also reaches the view, through
                        // setCheckFail.
                        mView.setCheckFail();
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        onComplete();
                        ToastUtils.show("验证码输入正确");
                        mView.setCheckSuccess();
                    }
                });
    }
}
