/*
 * Presenter for adding, editing and deleting a message in a group's settings. All three operations
 * go through the same SetUpMessage endpoint and differ only in the message id, content and linked
 * article and vote ids they send. Each operation checks that a user id is stored, parses it to an
 * int, applies the host activity's thread and lifecycle transformers, and reports back through a
 * view callback of its own. onCreate must run before any of them because it sets the activity and
 * API service fields they use.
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
import com.eldaza.futang.doctor.module.doctorhelp.view.ISetUpMessageView;

import io.reactivex.disposables.Disposable;

public class SetUpMessagePresenterImpl extends ASetUpMessagePresenter {
  private BchBaseActivity mActivity;
  private CommonApiService mCommonApiService;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Captures the host activity from the attached view; a host that is not a BchBaseActivity
    // fails this cast.
    mActivity = (BchBaseActivity) mView.getActivity();
    mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
  }

  @Override
  //添加
  public void addMessage(int groupId, int ctrlType ,String msgType, String content, int articleId,int voteId) {
    if (!TextUtils.isEmpty((CommonSharePreference.getUserId()))) {
      // Adding sends 0 as the message id, where saveMessage sends the id of the message being
      // edited. Article and vote ids pass through as given.
      mCommonApiService.SetUpMessage(Integer.parseInt(CommonSharePreference.getUserId()),groupId,ctrlType ,msgType, content,0,articleId,voteId)
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            mView.onStartLoading("加载中。。。");
          }

          @Override
          public void onSuccess(BasicResponse response) {
            // The success and completion callbacks check mView for null, while onSubscribe calls
            // it directly.
            if (mView != null){
              mView.addSuccess();
            }

          }

          @Override
          public void onBadServer(BasicResponse response) {
            super.onBadServer(response);
            // A rejected request stops the indicator through onComplete and then shows the
            // server's message.
            onComplete();
            ToastUtils.show(response.getMsg());
          }

          @Override
          public void onComplete() {
            if (mView != null){
              mView.onStopLoading();
            }
          }
        });
    }
  }

  @Override
  //保存
  public void saveMessage(int groupId, int ctrlType ,String msgType, int msgId, String content,int articleId,int voteId) {
    if (!TextUtils.isEmpty((CommonSharePreference.getUserId()))) {
      // Uses the same argument order as addMessage, with msgId in the slot addMessage fills with
      // 0. For example, saveMessage(4, 1, type, 9, text, 0, 0) sends the user id, 4, 1, type,
      // text, 9, 0, 0.
      mCommonApiService.SetUpMessage(Integer.parseInt(CommonSharePreference.getUserId()),groupId,ctrlType ,msgType, content,msgId,articleId,voteId)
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
            if (mView != null){
              mView.saveSuccess();
            }

          }

          @Override
          public void onBadServer(BasicResponse response) {
            super.onBadServer(response);
            onComplete();
            ToastUtils.show(response.getMsg());
          }

          @Override
          public void onComplete() {
            if (mView != null){
              mView.onStopLoading();
            }
          }
        });
    }
  }
  @Override
  //删除
  public void deleteMessage(int groupId, int ctrlType ,String msgType, int msgId) {
    if (!TextUtils.isEmpty((CommonSharePreference.getUserId()))) {
      // Deletion sends an empty content string and 0 for both the article and vote ids. For
      // example, deleteMessage(3, 2, type, 15) sends the user id, 3, 2, type, "", 15, 0, 0.
      mCommonApiService.SetUpMessage(Integer.parseInt(CommonSharePreference.getUserId()),groupId,ctrlType ,msgType, "",msgId,0,0)
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            mView.onStartLoading("删除中。。。");
          }

          @Override
          public void onSuccess(BasicResponse response) {
            if (mView != null){
              // This callback does not stop the loading indicator itself; only onComplete and the
              // bad-response path do.
              mView.deleteSuccess();
            }

          }

          @Override
          public void onBadServer(BasicResponse response) {
            super.onBadServer(response);
            onComplete();
            ToastUtils.show(response.getMsg());
          }

          @Override
          public void onComplete() {
            if (mView != null){
              mView.onStopLoading();
            }
          }
        });
    }
  }
}
