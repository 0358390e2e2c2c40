/*
 * Presenter for a doctor's editable report text: loadData fetches the stored content for the
 * current user and hands it to the view, and saveData sends edited content back. Both need
 * onCreate to have run first, since it captures the host activity and builds the API service, and
 * both do nothing when no user id is stored. Requests use the activity's thread and lifecycle
 * transformers; a bad response stops the loading indicator and shows the server's message.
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
import com.eldaza.futang.doctor.module.doctorhelp.bean.ReportInfotmationBean;
import com.eldaza.futang.doctor.module.doctorhelp.view.IReportInformationView;

import io.reactivex.disposables.Disposable;

public class ReportInformationPresenterImpl extends AReportInformationPresenter {
  private BchBaseActivity mActivity;
  private CommonApiService mCommonApiService;

  @Override public void onCreate(Bundle savedInstanceState) {
    // The view must already be attached, and its activity must be a BchBaseActivity, or the cast
    // fails.
    mActivity = (BchBaseActivity) mView.getActivity();
    mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
  }

  @Override
  public void loadData() {
    if (!TextUtils.isEmpty((CommonSharePreference.getUserId()))) {
      // The stored user id is parsed to an int, so a non-numeric id throws NumberFormatException
      // here instead of reaching the server.
      mCommonApiService.loadData(Integer.parseInt(CommonSharePreference.getUserId()))
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse<ReportInfotmationBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            mView.onStartLoading("加载中。。。");
          }

          @Override
          public void onSuccess(BasicResponse<ReportInfotmationBean> response) {
            if (mView != null) {
              mView.setData(response.getData());
            }

          }

          @Override
          public void onBadServer(BasicResponse<ReportInfotmationBean> response) {
            super.onBadServer(response);
            onComplete();
            ToastUtils.show(response.getMsg());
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
  public void saveData(String content) {
    if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
      // content is sent exactly as given, including an empty string; nothing is checked locally
      // before the request.
      mCommonApiService.saveData(Integer.parseInt(CommonSharePreference.getUserId()), content)
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            mView.onStartLoading("保存中。。。");
          }

          @Override
          public void onSuccess(BasicResponse response) {
            // On success a fixed confirmation is shown instead of the server's message, and then
            // the view is told the save finished.
            ToastUtils.show("保存成功");
            mView.saveSuccess();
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
}
