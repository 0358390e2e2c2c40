/*
 * Loads the data for the message editing screen: a group's message list keyed by the stored user
 * id, and the list of check-in message types. onCreate must run before either load, because it
 * sets the activity and the Retrofit service that both methods use. Both requests go through the
 * activity's setThread and bindToLifecycle transformers and show a loading message until
 * onComplete stops it. On a bad response, either request stops loading and toasts the server's
 * message.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctorhelp.bean.CheckMsgTypeBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;
import com.eldaza.futang.doctor.module.doctorhelp.view.IEditMessageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class EditMessagePresenterImpl extends AEditMessagePresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the view's activity is a BchBaseActivity,
        // which provides both transformers used below.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData(int groupId) {
        // With a null or empty stored user id nothing is requested; otherwise the id must parse as
        // a decimal integer, or Integer.parseInt throws.
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.loadMessages(Integer.parseInt(CommonSharePreference.getUserId()), groupId).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<EditMessageBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.onStartLoading("加载中。。。");
                }

                @Override
                public void onSuccess(BasicResponse<List<EditMessageBean>> t) {
                    if (mView != null) {
                        // The response's list goes to setData as is, and the null check drops
                        // results that arrive after the view is gone.
                        mView.setData(t.getData());
                    }
                }

                @Override
                public void onBadServer(BasicResponse<List<EditMessageBean>> t) {
                    super.onBadServer(t);
                    onComplete();
                    ToastUtils.show(t.getMsg());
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

    @Override
    public void loadcheckInMsgType() {
            // Unlike loadData, this does not check the stored user id and sends no arguments, so
            // it is requested even when no user id is stored.
            mCommonApiService.checkInMsgType().compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<CheckMsgTypeBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.onStartLoading("加载中。。。");
                }

                @Override
                public void onSuccess(BasicResponse<List<CheckMsgTypeBean>> t) {
                    if (mView != null) {
                        mView.setMsgTypeData(t.getData());
                    }
                }

                @Override
                public void onBadServer(BasicResponse<List<CheckMsgTypeBean>> t) {
                    super.onBadServer(t);
                    // Calling onComplete here stops the loading message on the bad-response path
                    // too, before the server text is toasted.
                    onComplete();
                    ToastUtils.show(t.getMsg());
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
