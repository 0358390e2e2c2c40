/*
 * Requests web page URLs through CommonApiService and hands each result to an
 * OnWebUrlCallBackListener. All three methods run the same pipeline: the activity's setThread
 * transformer, then its bindToLifecycle transformer, then a DefaultRxObserver. That observer shows
 * a loading dialog on subscribe, forwards data.url on success, shows the server message as a toast
 * on failure and hides the dialog in onComplete. The activity passed to the constructor supplies
 * both transformers for every request, so it must not be null.
 */
package com.eldaza.futang.doctor.common.presenter;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.entity.CommWebUrlBean;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommonPresenterImpl implements CommonPresenter {
    private final BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;

    public CommonPresenterImpl(BchBaseActivity activity) {
        mActivity = activity;
        // The service is obtained once here and reused by every request.
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadWebUrl(String type, String patId, int treatId, String reserveId, OnWebUrlCallBackListener listener) {
        // The arguments go to commonWebUrl in the same order; the stream is composed with the
        // activity's setThread and bindToLifecycle transformers before it is subscribed.
        mCommonApiService.commonWebUrl(type, patId, treatId, reserveId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<CommWebUrlBean>>() {
                    // Calls super first so that DefaultRxObserver keeps the Disposable that
                    // onBadServer later disposes.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mActivity != null) {
                            mActivity.showLoading(mActivity, "正在获取信息...");
                        }
                    }

                    // Nothing is delivered when the listener or the data is null, so in that case
                    // the caller gets no callback; an empty url left at CommWebUrlBean's default
                    // is passed through as it is.
                    @Override
                    public void onSuccess(BasicResponse<CommWebUrlBean> response) {
                        if (listener != null) {
                            CommWebUrlBean data = response.getData();
                            if (data != null) {
                                listener.url(data.url);
                            }
                        }
                    }

                    // super disposes the subscription and calls onComplete, which hides the
                    // loading dialog, before the toast is shown. Network errors also take this
                    // path, with their message coming from SystemExceptionHandler.
                    @Override
                    public void onBadServer(BasicResponse<CommWebUrlBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                    }


                    // Replaces the base completion with hiding the loading dialog; it runs both on
                    // normal completion and from onBadServer.
                    @Override
                    public void onComplete() {
                        if (mActivity != null) {
                            mActivity.stopLoading();
                        }
                    }
                });
    }

    /**
     * Same pipeline as loadWebUrl, calling chatRecord with the first argument and treatId.
     */
    @Override
    public void loadChatRecordUrl(String type, String treatId, OnWebUrlCallBackListener listener) {
        mCommonApiService.chatRecord(type, treatId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<CommWebUrlBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mActivity != null) {
                            mActivity.showLoading(mActivity, "正在获取信息...");
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<CommWebUrlBean> response) {
                        if (listener != null) {
                            CommWebUrlBean data = response.getData();
                            if (data != null) {
                                listener.url(data.url);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<CommWebUrlBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mActivity != null) {
                            mActivity.stopLoading();
                        }
                    }
                });
    }

    /**
     * Same pipeline as loadWebUrl; the map is passed to getPatAllChatHisUrl as the request
     * parameters.
     */
    @Override
    public void getPatAllChatHisUrl(Map<String, String> map, OnWebUrlCallBackListener listener) {
        mCommonApiService.getPatAllChatHisUrl(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<CommWebUrlBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mActivity != null) {
                            mActivity.showLoading(mActivity, "正在获取信息...");
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<CommWebUrlBean> response) {
                        if (listener != null) {
                            CommWebUrlBean data = response.getData();
                            if (data != null) {
                                listener.url(data.url);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<CommWebUrlBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mActivity != null) {
                            mActivity.stopLoading();
                        }
                    }
                });
    }
}
