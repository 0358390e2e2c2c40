/*
 * Loads chat information for one id on behalf of a patient chat view. onCreate takes the hosting
 * activity from the view and creates the API service. It must run before loadChatInfoData, which
 * skips the request while the service is null. The request is tied to the activity lifecycle and
 * shows a loading indicator when subscribed. The indicator is hidden on completion, or after a
 * failed server response, whose message is shown as a toast.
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
import com.eldaza.futang.doctor.module.report.bean.PatientChatBean;
import com.eldaza.futang.doctor.module.report.view.IPatientChatView;

import io.reactivex.disposables.Disposable;

/**
 * Brief: 患者聊天
 */
public class PatientChatPresenterImpl extends APatientChatPresenter {
    private CommonApiService mCommonApiService;

    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadChatInfoData(int id) {
        if (mCommonApiService != null) {
            // The stored user id is sent along with the given id.
            mCommonApiService.getChatInfo(CommonSharePreference.getUserId(), id)
                    .compose(mActivity.setThread())
                    .compose(mActivity.<BasicResponse<PatientChatBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatientChatBean>>() {
                        @Override
                        public void onSuccess(BasicResponse<PatientChatBean> basicResponse) {
                            // The view may be detached before the response arrives, so it is
                            // checked first.
                            if (mView != null) {
                                mView.setChatInfoData(basicResponse.getData());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onBadServer(BasicResponse<PatientChatBean> basicResponse) {
                            // Calling onComplete here hides the loading indicator on this path as
                            // well.
                            super.onBadServer(basicResponse);
                            ToastUtils.show(basicResponse.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }
                    });
        }
    }

}
