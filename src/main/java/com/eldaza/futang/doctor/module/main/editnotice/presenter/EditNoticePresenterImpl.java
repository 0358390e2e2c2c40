/*
 * Drives the notice editing screen: loadData fetches the current user's notices, saveData
 * publishes notice text with a validity time, and updateAnnounce changes a notice's status, each
 * through CommonApiService using the user id from CommonSharePreference. onCreate must run first,
 * because it fills mActivity and mCommonApiService, which every request uses. Each request is
 * composed with the activity's setThread and bindToLifecycle transformers and then subscribed with
 * a DefaultRxObserver. That observer shows a loading message on subscribe and hides it in
 * onComplete; on a bad server reply it calls onComplete itself and then toasts the server message.
 */
package com.eldaza.futang.doctor.module.main.editnotice.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.editnotice.bean.EditNoticeBean;
import com.eldaza.futang.doctor.module.main.editnotice.view.IEditNoticeView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class EditNoticePresenterImpl extends AEditNoticePresenter {

    /**
     * Supplies the thread and lifecycle transformers for every request; it is set only in
     * onCreate.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity, otherwise onCreate throws
        // ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        mCommonApiService.getAnnounce(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<EditNoticeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shown on subscribe, so the loading text appears before any response
                        // arrives; onComplete hides it again.
                        mView.onStartLoading("加载中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<EditNoticeBean>> response) {
                        // setData is skipped once the view reference is null; otherwise the list
                        // is passed exactly as received, whether empty or null.
                        if (mView != null) {
                            mView.setData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<EditNoticeBean>> response) {
                        super.onBadServer(response);
                        // Called directly so the loading indicator is also hidden on a server
                        // error, before the error message is toasted.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void saveData(String noteContent, String validTime) {
        mCommonApiService.setAnnounce(CommonSharePreference.getUserId(), noteContent, validTime)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading("发布中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // Fixed success text is shown first, then Success() tells the view that
                        // publishing finished.
                        ToastUtils.show("公告发布成功");
                        mView.Success();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }
                });
    }

    @Override
    public void updateAnnounce(int id, final int status) {
        mCommonApiService.updateAnnounce(CommonSharePreference.getUserId(), id, status)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading("更新中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // Unlike saveData, the success toast here shows the server's own message
                        // text.
                        ToastUtils.show(response.getMsg());
                        mView.updateSuccess(status);
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }
                });
    }
}
