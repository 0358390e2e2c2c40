/*
 * Serves a pharmacy-selection screen: it updates an order's status, opens a web page whose URL is
 * resolved by CommonPresenter, updates the goods in a draft, and fetches the doctor's process
 * settings. Every network call except loadWebUrl is skipped when the stored user id is empty. The
 * status and draft updates start the view's loading indicator in onSubscribe and stop it in
 * onComplete, and the success and error handlers call onComplete themselves. The process query
 * shows no indicator, and on a server error it tells the view to fall back. onCreate must run
 * first, because it sets the activity, the service and the delegate presenter.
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
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.web.WebActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SelectPharmacyTypePresenterImpl extends ASelectPharmacyTypePresenter {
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
        mCommonPresenter = new CommonPresenterImpl(mActivity);
    }

    @Override
    public void updateGoodsOrderStatus(Map<String, String> map) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.updateFacedStatus(map)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (mView != null) {
                                // Starts the loading indicator unless the view is already gone.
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
                                // On success the indicator stops before the view is told that
                                // closing succeeded.
                                mView.closeGoodSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            if (mView != null) {
                                onComplete();
                                // A server error stops the indicator and shows the server's
                                // message, and closeGoodSuccess is not called.
                                ToastUtils.show(response.getMsg());
                            }
                        }
                    });
        }

    }

    @Override
    public void loadWebUrl(int type, String prescDrugSortId) {
        // Same lookup as the fragment presenter: the type as a string, the user id, the literal 16
        // and the sort id.
        mCommonPresenter.loadWebUrl(String.valueOf(type), CommonSharePreference.getUserId(), 16, prescDrugSortId, new OnWebUrlCallBackListener() {
            @Override
            public void url(String url) {
                // A null or empty URL opens nothing; otherwise WebActivity receives it under the
                // extra key "web_url".
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mActivity, WebActivity.class);
                    intent.putExtra("web_url", url);
                    mActivity.startActivity(intent);
                }

            }
        });
    }

    @Override
    public void updateGoodsNum(String draftId, String prescStr) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            map.put("draftId", draftId);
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

    @Override
    public void queryFacedDoctorProcess() {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // Integer.valueOf parses the stored user id, so an id that is not numeric throws
            // NumberFormatException before any request is sent.
            mCommonApiService.queryFacedDoctorProcess(Integer.valueOf(CommonSharePreference.getUserId()))
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<QueryFacedDoctorProcessBean>>() {
                        // No loading indicator is shown for this query.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // Left empty, so the calls to onComplete in the handlers below have no
                        // effect.
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSuccess(BasicResponse<QueryFacedDoctorProcessBean> response) {
                            if (mView != null) {
                                onComplete();
                                // The process bean goes to the view as received.
                                mView.setQueryFacedDoctorProcessBean(response.getData());
                            }

                        }

                        @Override
                        public void onBadServer(BasicResponse<QueryFacedDoctorProcessBean> response) {
                            super.onBadServer(response);
                            if (mView != null) {
                                onComplete();

                                //未拉取到数据要提供一个默认的东西
                                mView.setQueryFacedDoctorProcessError();
                                // The server's message is shown after the view has been told to
                                // use its fallback.
                                ToastUtils.show(response.getMsg());
                            }
                        }
                    });
        }
    }
}
