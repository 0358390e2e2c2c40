/*
 * Serves a selection screen with three actions: it opens a web page whose URL is resolved by
 * CommonPresenter, it queries the goods held in a draft, and it updates the goods in a draft. The
 * two draft calls send nothing when the stored user id is empty. They call onStartLoading in
 * onSubscribe and onStopLoading in onComplete, and both the success and server-error handlers call
 * onComplete themselves before acting. onCreate must run first, because it sets the activity, the
 * API service and the delegate presenter.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;
import com.eldaza.futang.doctor.module.web.WebActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFragmentTypePresenterImpl extends ASelectFragmentTypePresenter {

    private CommonApiService mCommonApiService;
    /**
     * Delegate used only by loadWebUrl to resolve a URL from the type and the sort id.
     */
    private CommonPresenter mCommonPresenter;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        // The delegate is built with this screen's activity.
        mCommonPresenter = new CommonPresenterImpl(mActivity);
    }

    @Override
    public void loadWebUrl(int type, String prescDrugSortId) {
        // Passes the type as a string, the stored user id, the literal 16 and the sort id, and the
        // URL comes back through the callback.
        mCommonPresenter.loadWebUrl(String.valueOf(type), CommonSharePreference.getUserId(), 16, prescDrugSortId, new OnWebUrlCallBackListener() {
            @Override
            public void url(String url) {
                // A null or empty URL opens nothing and gives the user no message.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mActivity, WebActivity.class);
                    // WebActivity receives the URL under the extra key "web_url".
                    intent.putExtra("web_url", url);
                    mActivity.startActivity(intent);
                }

            }
        });
    }

    @Override
    public void queryGoodsList(String drafId) {
        // With a null or empty stored user id, no request is made and the view gets no callback at
        // all.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            // The parameter drafId is sent under the key "draftId".
            map.put("draftId", drafId);
            mCommonApiService.queryFacedDrafts(map)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<SelectAllBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading indicator starts when the subscription begins, and the
                            // null check skips it if the view is already gone.
                            if (mView != null) {
                                mView.onStartLoading();
                            }

                        }

                        @Override
                        public void onComplete() {
                            // Stops the indicator; this runs whenever onSuccess or onBadServer
                            // call it directly.
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<SelectAllBean>> response) {

                            if (mView != null) {
                                // The indicator is stopped before the list reaches the view, and a
                                // null view gets neither call.
                                onComplete();
                                mView.getGoodsListSuccess(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<SelectAllBean>> response) {
                            // The base handler runs first, then the indicator stops and the
                            // server's message is shown as a toast.
                            super.onBadServer(response);
                            if (mView != null) {
                                onComplete();
                                ToastUtils.show(response.getMsg());
                            }
                        }
                    });
        }
    }

    @Override
    public void updateGoodsNum(String draftId, String prescStr) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            map.put("draftId", draftId);
            // prescStr is sent as given, with no check or encoding here.
            map.put("prescStr", prescStr);
            mCommonApiService.updateFacedDraft(map)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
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
                        public void onSuccess(BasicResponse response) {
                            if (mView != null) {
                                onComplete();
                                // The view is told only that the update succeeded, with no
                                // returned data.
                                mView.updateGoodsSuccess();
                            }

                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            if (mView != null) {
                                onComplete();
                                // A server error shows its message, and updateGoodsSuccess is not
                                // called.
                                ToastUtils.show(response.getMsg());
                            }
                        }
                    });
        }

    }
}
