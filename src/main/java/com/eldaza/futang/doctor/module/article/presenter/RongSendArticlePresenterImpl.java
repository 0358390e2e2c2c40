/*
 * Loads the current doctor's articles page by page for the send screen, and posts the chosen entry
 * as a custom message for a service order. Loading works like the message-article presenter, but
 * it always asks for group 0 and shows its own empty text. Sending builds a string map from the
 * arguments and the stored user id, and shows the view's loading dialog while the request runs.
 * The screen closes when the server replies, whether through onSuccess or onBadServer.
 */
package com.eldaza.futang.doctor.module.article.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.article.view.IRongSendAeticleView;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongSendArticlePresenterImpl extends RongSendArticlePresenter {
    private static final String TAG = "RongSendAeticlePresenterImpl";

    private BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;


    private List<HealthAeticleBean> mItemBeanList;

    private boolean isLoading = false;
    private int pageSize = 10;
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        // Requires attach first. The view's activity must be a BchBaseActivity, because every
        // request uses its setThread and bindToLifecycle transformers.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadAeticleData(final boolean isLoadMore, int doctorid) {
        // A call that arrives while a page is loading is dropped; isLoading is cleared only in
        // onComplete.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (!isLoadMore) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        // The group id is fixed at 0 here, unlike AeticleMessagePresenterImpl, which takes it as
        // an argument.
        mCommonApiService.getMessageArticleList(String.valueOf(doctorid), pageNumber, pageSize, 0)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<HealthAeticleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<HealthAeticleBean>> response) {
                        if (mView != null) {
                            List<HealthAeticleBean> listData = response.getData();
                            if (listData != null) {
                                // With pageSize 10, a reply of 10 items keeps scroll loading on
                                // and a reply of 4 turns it off.
                                if (listData.size() >= pageSize) {
                                    mView.setLoadMore(true);
                                } else {
                                    mView.setLoadMore(false);
                                }
                                // A refresh clears the accumulated list and a load-more appends to
                                // it, and then the whole list is handed to setData.
                                if (!isLoadMore) {//刷新
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(listData);
                                if (mItemBeanList.size() > 0) {
                                    mView.setData(mItemBeanList);
                                    mView.hidePlaceholder();
                                } else {//显示无内容页面
                                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_order);
                                    // The empty text names patient-education articles, which
                                    // separates it from the generic text of the other presenter.
                                    mView.showPlaceholder(drawable, "当前无患教文章");
                                }

                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.loadFinish();
                        mView.updateLoadTime();
                        isLoading = false;
                    }
                });
    }

    //发送自定义消息
    @Override
    public void sendCustomMessage(int serviceId, String mServiceOrderId, String msgType, String entitiInfo) {
        // Without an order id nothing is sent and no loading dialog appears.
        if (TextUtils.isEmpty(mServiceOrderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }

        // Values are joined with "" so that the int serviceId becomes text. A null msgType or
        // entitiInfo becomes the text "null".
        Map params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("serviceId", "" + serviceId);
        params.put("serviceOrderId", mServiceOrderId);
        params.put("msgType", "" + msgType);
        params.put("entityInfo", "" + entitiInfo);

        mCommonApiService.sendCustomMessage(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading dialog opens when the request is subscribed and closes in
                        // onComplete.
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // The server's message is shown as a toast before the view finishes the
                        // screen.
                        ToastUtils.show(response.getMsg());
                        if (mView != null) {
                            mView.sendArticleSuccess();

                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        // The failure message is shown as well, and sendArticleSuccess is called
                        // here too, so the screen also closes in this case.
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        mView.sendArticleSuccess();
                    }

                    @Override
                    public void onComplete() {
                        // Hides the dialog that onSubscribe opened.
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });
    }
}
