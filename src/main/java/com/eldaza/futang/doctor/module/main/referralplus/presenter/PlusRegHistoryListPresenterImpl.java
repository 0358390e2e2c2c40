/*
 * Fetches the appointment history for the stored user and hands the list to the view through
 * setRegHistoryListBeans. onCreate must run first to set the hosting BchBaseActivity and the
 * Retrofit CommonApiService; queryAptHistoryList returns without a request while the service is
 * null. No loading state is shown: onSubscribe defers to the superclass and onComplete is empty.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referralplus.bean.RegHistoryListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlusRegHistoryListPresenterImpl extends APlusRegHistoryListPresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void queryAptHistoryList() {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        // Two parameters are sent: the stored user id under doctorid and the fixed doctorType
        // value "2".
        hashMap.put("doctorid", CommonSharePreference.getUserId());
        hashMap.put("doctorType", "2"); // 医生身份类型

        mCommonApiService.queryAptHistoryList(hashMap)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RegHistoryListBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RegHistoryListBean>> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        // Because onComplete is empty, nothing happens after the superclass
                        // handles the bad response, and the view is not updated.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RegHistoryListBean>> listBasicResponse) {
                        onComplete();
                        // getData() is passed on as is, including a null or empty list.
                        mView.setRegHistoryListBeans(listBasicResponse.getData());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
