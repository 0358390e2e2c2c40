/*
 * Fetches the image for one message id for the image view. onCreate must run first, since it
 * creates the API service and the activity whose lifecycle binding and threading the request uses.
 * getImgFromMegId then sends the user id and message id, and drives the view's loading state and
 * image result from the observer callbacks.
 */
package com.eldaza.futang.doctor.module.conversation.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.conversation.entity.ImgFromMegIdBean;
import com.eldaza.futang.doctor.module.conversation.view.IRongImageCheckView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RongImageCheckPresenterImpl extends ARongImageCheckPresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        // The view's activity must be a BchBaseActivity or this cast throws; its bindToLifecycle
        // and setThread transformers are used by every request.
        mActivity = (BchBaseActivity) mView.getActivity();

    }


    @Override
    public void getImgFromMegId(String msgId) {
        Map<String, String> parameters = new HashMap<>();
        // The logged-in user's id goes under "doctorid", beside the message id.
        parameters.put("doctorid", CommonSharePreference.getUserId());
        parameters.put("msgId", msgId);

        mCommonApiService
                .getImgFromMegId(parameters)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(
                        new DefaultRxObserver<BasicResponse<ImgFromMegIdBean>>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // The view may already be gone when a callback fires, so each
                                // callback checks mView first.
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

                            @Override
                            public void onSuccess(BasicResponse<ImgFromMegIdBean> t) {
                                if (mView != null)
                                    mView.setImgFromMegIdBean(t.getData());
                            }


                            @Override
                            public void onBadServer(BasicResponse<ImgFromMegIdBean> t) {
                                // On a server error the message is shown, and onComplete is called
                                // directly so that the loading indicator started in onSubscribe is
                                // stopped on this path as well.
                                super.onBadServer(t);
                                ToastUtils.show(t.getMsg());
                                onComplete();
                            }
                        }
                );
    }
}
