/*
 * Requests the order list for the stored user id and hands it to the list view. onCreate must run
 * before queryImitateOrders, because the request needs the activity and service stored there.
 * Whatever list the response holds is passed to setImitateOrderBeans unchanged.
 */
package com.eldaza.futang.doctor.module.prescribing.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.prescribing.bean.ImitateOrderBean;
import com.eldaza.futang.doctor.module.prescribing.view.IPrescribingListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescribingListImpl extends APrescribingListPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mView must already be attached here. The cast requires its activity to be a
        // BchBaseActivity.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void queryImitateOrders() {
        // With no stored user id, no request is sent and the view is never called.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> params = new HashMap<>();
            params.put("doctorid", CommonSharePreference.getUserId());
            // The call is composed with the activity's thread and lifecycle transformers. The
            // result reaches the view only if mView is still set when it arrives, and otherwise it
            // is dropped.
            mCommonApiService.queryImitateOrders(params)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<ImitateOrderBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<ImitateOrderBean>> listBasicResponse) {
                            if (mView != null) {
                                mView.setImitateOrderBeans(listBasicResponse.getData());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
