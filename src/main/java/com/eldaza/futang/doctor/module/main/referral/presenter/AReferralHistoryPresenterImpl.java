/*
 * Implements the referral history presenter using Retrofit and RxJava. onCreate caches the hosting
 * activity, the API service and an empty result list. Each request builds a parameter map holding
 * the stored doctor id and the hospital id. The response passes through the activity's threading
 * and lifecycle-binding transformers, then reaches a DefaultRxObserver. In that observer, both the
 * success and bad-server callbacks call onComplete to end loading. onCreate must run first,
 * because both requests return early while the service is still null.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralHistoryBean;
import com.eldaza.futang.doctor.module.main.referral.bean.WxMedQrCodeBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AReferralHistoryPresenterImpl extends AReferralHistoryPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Reused across loads: it is cleared and refilled on each success, and this same list instance
     * is what the view receives.
     */
    private List<ReferralHistoryBean> mItemBeanList;
    @Override
    public void onCreate(Bundle savedInstance) {
        // The cast requires the view's activity to be a BchBaseActivity, whose setThread and
        // bindToLifecycle transformers both requests use.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mItemBeanList = new ArrayList<>();
    }

    @Override
    public void getRefOrders(int hospId) {
        if (mCommonApiService == null) return;
        Map<String, String> param = new HashMap<>();

        // The doctor id is read from shared preferences, not passed in by the caller.
        param.put("doctorid", CommonSharePreference.getUserId());
        // The hospital id is sent as its decimal string, so 12 becomes "12".
        param.put("hospid", String.valueOf(hospId));
        mCommonApiService.refOrders(param)
                .compose(mActivity.<BasicResponse<List<ReferralHistoryBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<ReferralHistoryBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<ReferralHistoryBean>>>() {
        @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            // Tells the view loading has finished and records the load time. Both result callbacks
            // also call this directly.
            @Override
            public void onComplete() {
                mView.loadFinish();
                mView.updateLoadTime();
            }

            @Override
            public void onBadServer(BasicResponse<List<ReferralHistoryBean>> data) {
                super.onBadServer(data);
                // A server-reported error still ends loading, so the view leaves its loading
                // state.
                onComplete();
            }

            @Override
            public void onSuccess(BasicResponse<List<ReferralHistoryBean>> data) {
                // Loading ends before the list is touched, so it also ends when the result turns
                // out empty.
                onComplete();
                mItemBeanList.clear();
                // The response must carry a non-null list here, since addAll iterates over it.
                mItemBeanList.addAll(data.getData());
                // A non-empty result goes to the view and hides the placeholder. An empty result
                // shows the no-result image with its message instead.
                if (mItemBeanList.size() > 0) {
                    if (mView != null) {
                        mView.setReferralHistoryList(mItemBeanList);
                    }
                    mView.hidePlaceholder();
                } else {
                    Drawable mDrawable = mActivity.getResources().getDrawable(
                            R.mipmap.image_no_my_doctor_result);
                    mView.showPlaceholder(mDrawable, "暂无转诊记录");
                }

            }
        });
    }

    @Override
    public void getWxMedServiceQrcode(int hospid) {
        if (mCommonApiService == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("hospid", hospid + "");
        mCommonApiService.getWxMedServiceQrcode(params)
                .compose(mActivity.<BasicResponse<WxMedQrCodeBean>>setThread())
                .compose(mActivity.<BasicResponse<WxMedQrCodeBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<WxMedQrCodeBean>>() {

                    // Unlike getRefOrders, this request shows a loading indicator as soon as it is
                    // subscribed.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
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
                    public void onBadServer(BasicResponse<WxMedQrCodeBean> data) {
                        super.onBadServer(data);
                        onComplete();
                    }

                    // Stops the loading indicator first, then forwards the response data to the
                    // view if one is attached.
                    @Override
                    public void onSuccess(BasicResponse<WxMedQrCodeBean> data) {
                        onComplete();
                        if (mView != null) {
                            mView.setWxMedQrCodeBean(data.getData());
                        }
                    }
                });
    }
}
