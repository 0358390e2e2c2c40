/*
 * Presenter that looks up the patients who can be referred, matching a phone number, and hands the
 * list to the view. onCreate must run before getSelectPatList, since it sets the activity used for
 * the stream transformers and creates the API service. Failures are shown as a short toast with
 * the server's message, and no loading state is driven.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;
import com.eldaza.futang.doctor.module.main.referral.view.ISelectPatListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPatListPresenterImpl extends ASelectPatListPresenter {

    private BchBaseActivity mActivity;

    /**
     * Stays null until onCreate; while null, getSelectPatList sends nothing.
     */
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getSelectPatList(String phone) {
        if (mCommonApiService == null) {
            return;
        }

        // The phone value is sent as given, together with the logged-in user id.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("doctorid", CommonSharePreference.getUserId());
        queryMap.put("phone", phone);

        mCommonApiService.queryReferPatientList(queryMap)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<ReferralPatInfoBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<ReferralPatInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    // Left empty, so the calls to it from the success and error paths do nothing.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<ReferralPatInfoBean>> response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(
                            BasicResponse<List<ReferralPatInfoBean>> referralPatInfoBeans) {
                        onComplete();

                        // The data list goes straight to the view; an empty result is passed on
                        // unchanged rather than handled here.
                        mView.setSelectPatList(referralPatInfoBeans.getData());
                    }
                });
    }
}
