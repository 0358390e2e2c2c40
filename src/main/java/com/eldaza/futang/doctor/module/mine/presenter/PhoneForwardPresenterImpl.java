/*
 * Fetches the appointment orders for one visit date for the phone-forward screen. `onCreate` must
 * run first to set the activity and API service, and `queryAptOrders` sends the logged-in doctor's
 * id with the date. The observer shows loading on subscribe and hides it before delivering data or
 * after a bad response.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.QueryAptOrders;
import com.eldaza.futang.doctor.module.mine.view.IAPhoneForwardView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PhoneForwardPresenterImpl extends APhoneForwardPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance()
                .getService(CommonApiService.class);

    }

    /**
     * 查询转接预约订单
     *
     * @param aptDate 就诊日期
     */
    @Override
    public void queryAptOrders(String aptDate) {
        // Before `onCreate` the service is null, so the query is skipped.
        if (null == mCommonApiService){
            return;
        }
        // Request parameters travel as a map keyed "doctorid" and "aptDate"; the date string is
        // passed through as given.
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("aptDate",aptDate);
        mCommonApiService.queryAptOrders(map)
                .compose(mActivity.<BasicResponse<QueryAptOrders>>setThread())
                .compose(mActivity.<BasicResponse<QueryAptOrders>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<QueryAptOrders>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        ((IAPhoneForwardView) mView).onStartLoading();
                    }

                    @Override
                    public void onComplete() {
                        ((IAPhoneForwardView) mView).onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse<QueryAptOrders> response) {
                        super.onBadServer(response);
                        // A bad response only hides the loading indicator; no message is shown to
                        // the user.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<QueryAptOrders> response) {
                        // Loading is hidden before the orders reach the view.
                        onComplete();
                        ((IAPhoneForwardView) mView).setAptOrders(response.getData());
                    }
                });
    }
}
