/*
 * Loads one hospital department's details through the common API service and hands them to
 * IRegDeptView. onCreate caches the hosting activity and the service. getHospDeptInfo then sends
 * the two ids and shows loading when subscribed. It stops loading on success or on a bad-server
 * reply, and on success passes the data to the view.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.RegDeptInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ARegDeptPresenterImpl extends ARegDeptPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstance) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getHospDeptInfo(int deptId, int hospitalId) {
        // Returns without a request if onCreate has not yet set the service.
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        // Both ids go out as decimal strings, so deptId 5 and hospitalId 12 become "5" and "12".
        params.put("hospDeptId",deptId+"");
        params.put("hospId",hospitalId + "");

        mCommonApiService.getHospDeptInfo(params)
                .compose(mActivity.<BasicResponse<RegDeptInfo>>setThread())
                .compose(mActivity.<BasicResponse<RegDeptInfo>>bindToLifecycle())
          .subscribe(new DefaultRxObserver<BasicResponse<RegDeptInfo>>() {
        @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView!=null) {
                    mView.onStartLoading();
                }
            }

            @Override
            public void onComplete() {
                if (mView!= null) {
                    mView.onStopLoading();
                }
            }

            @Override
            public void onBadServer(BasicResponse<RegDeptInfo> data) {
                super.onBadServer(data);
                // Sends a server-side error through onComplete so the loading indicator is hidden.
                onComplete();
            }

            @Override
            public void onSuccess(BasicResponse<RegDeptInfo> data) {
                // Loading stops before the data reaches the view.
                onComplete();
                if (mView != null) {
                    mView.setHospDeptInfo(data.getData());
                }
            }
        });

    }
}
