/*
 * Loads and publishes the doctor's visit information through CommonApiService and reports each
 * stage back to the attached view. onCreate must run after attach and before either request,
 * because it takes the activity from the view and creates the API service. Both requests use the
 * stored user id and the activity's threading and lifecycle transformers. A load failure shows a
 * toast, while a publish failure shows an error dialog.
 */
package com.eldaza.futang.doctor.module.main.visitinformation.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.visitinformation.bean.VisitInformationBean;
import com.eldaza.futang.doctor.module.main.visitinformation.view.IVisitInformationView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VisitInformationPresenterImpl extends AVisitInformationPresenter {

    private BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle state) {
        // The view's activity must be a BchBaseActivity, since its setThread and bindToLifecycle
        // are used for every request.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        mCommonApiService.queryDoctorViewInfo(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<VisitInformationBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading("加载中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<VisitInformationBean>> basicResponse) {
                        // The list may be null or empty; setData decides what to show in each
                        // case.
                        if (mView != null) {
                            mView.setData(basicResponse.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<VisitInformationBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // Calls onComplete itself so the loading indicator is stopped before the
                        // server's message is shown.
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                });
    }

    @Override
    public void saveData(String text) {
        // text is whatever the editor page reported through its alert, sent without any change.
        mCommonApiService.createViewInfo(CommonSharePreference.getUserId(),
                text)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading("发布中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        ToastUtils.show("发布成功");
                        // The view closes the screen on success, so a toast confirms the publish
                        // before it goes.
                        mView.setSuccess();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        // The screen stays open with the server's message in a dialog, so the user
                        // can publish again.
                        mView.setError(basicResponse.getMsg());
                    }

                });
    }


}
