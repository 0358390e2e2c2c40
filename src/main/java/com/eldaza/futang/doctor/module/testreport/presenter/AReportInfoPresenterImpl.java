/*
 * Runs the film query for the report-detail screen and opens the returned address in a web
 * activity. onCreate must run first, because it takes the activity from the attached view and
 * creates the API service. userQueryFilm returns silently while that service is null. The request
 * sends the stored user id as doctorid, and the view's loading indicator is shown on subscribe and
 * hidden on every finish path handled here.
 */
package com.eldaza.futang.doctor.module.testreport.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.testreport.view.IReportInfoView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AReportInfoPresenterImpl extends AReportInfoPresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle bundle) {
        // Throws ClassCastException unless the view's activity is a BchBaseActivity, which
        // supplies the threading and lifecycle transformers used in the query.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void userQueryFilm(String queryItemType, String queryItemValue) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("queryItemType", queryItemType);
        map.put("queryItemValue", queryItemValue);
        // setThread is composed before bindToLifecycle here, and the subscription is tied to the
        // activity's lifecycle.
        mCommonApiService.userQueryFilm(map).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<String>>() {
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
                    public void onBadServer(BasicResponse<String> response) {
                        super.onBadServer(response);
                        // Called directly so the loading indicator is dismissed on a server-side
                        // failure before the response message is toasted.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<String> response) {
                        onComplete();
                        //获取url后进行跳转
                        ActivityJumpUtils.openHomeWebActivity(mActivity, response.getData());
                    }
                });
    }
}
