/*
 * Loads a user's medical cards for one hospital and passes them to IMedCardListView. onCreate
 * takes the hosting activity from the view and gets the API service. getQueryUserMedCards then
 * builds a userid/hospId parameter map and runs the request through the activity's thread and
 * lifecycle transformers. Its observer shows loading on subscribe and stops it on completion, on a
 * server error or on success. onCreate must run first, since the request uses both fields it sets.
 */
package com.eldaza.futang.doctor.module.medcard.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.medcard.view.IMedCardListView;
import com.eldaza.futang.doctor.module.report.bean.UserMedCardInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedCardListPresenterImpl extends AMedCardListPresenter {
    private static final String TAG = "MedCardListPresenterImpl";

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view must return a BchBaseActivity here; any other activity makes the cast throw
        // ClassCastException.
        this.mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getQueryUserMedCards(String userid, int hospId) {
        // A null or empty user id sends no request and gives the view no callback, so no loading
        // indicator appears.
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        // Sent as its decimal text, for example 12 becomes "12".
        map.put("hospId", hospId+"");
        mCommonApiService.queryUserMedCards(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<UserMedCardInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<UserMedCardInfo>> response) {
                        super.onBadServer(response);
                        // Stops loading before the server's message is shown, so the indicator
                        // does not stay up on an error.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<UserMedCardInfo>> response) {
                        onComplete();
                        if (mView != null) {
                            mView.setQiLuUserMedCards(response.getData());
                        }
                    }
                });
    }
}
