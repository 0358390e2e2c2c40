/*
 * Sends the remote consultation confirmation as an assist order and reports either the server's
 * result or its error message to the view, showing loading while the request runs.
 */
package com.eldaza.futang.doctor.module.remote.apply.persenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.remote.apply.bean.RemoteConfirmResultBean;
import com.eldaza.futang.doctor.module.remote.apply.view.IRemoteConfirmView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
* 远程会诊确认信息申请
*/
public class RemoteConfirmPresenterImpl extends ARemoteConfirmPresenter {
    private BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before createAssistOrder, which uses both fields without a null check.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

    }
    @Override
    public void createAssistOrder(Map<String, String> params) {
        // The params map goes to the service as given, and the call is composed with the
        // activity's setThread and bindToLifecycle transformers.
        mCommonApiService.createAssistOrder(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<RemoteConfirmResultBean>>() {
                    @Override
                    public void onBadServer(BasicResponse<RemoteConfirmResultBean> basicResponse) {
                        super.onBadServer(basicResponse);
                        // Loading is stopped before the response's error message is shown, so the
                        // view is not left busy after a failure.
                        onComplete();
                        mView.setRemoterConfirmResultError(basicResponse.getMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }
                    @Override
                    public void onSuccess(BasicResponse<RemoteConfirmResultBean> basicResponse) {
                        onComplete();
                        // On success only the response data, not the wrapper, is passed to the
                        // view.
                        mView.setRemoterConfirmResultSuccess(basicResponse.getData());
                    }
                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }
}
