/*
 * Sends a one-shot request that registers the doctor's push alias with the server. loadData reads
 * the stored user id, calls getUMInfo and applies the activity's setThread and bindToLifecycle
 * transformers. The RxLifecycle binding ends the subscription with the activity, and a success is
 * only logged.
 */
package com.eldaza.futang.doctor.app;

import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;

/**
 * Tells the server which Umeng push alias (type and alias) reaches the signed-in doctor.
 */
public class UMPresenterImpl {

    private static final String TAG = "UMPresenterImpl";

    private final BchBaseActivity mActivity;
    private final CommonApiService mCommonApiService;

    public UMPresenterImpl(BchBaseActivity activity) {
        mActivity = activity;
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    public void loadData(String type, String alias) {
        String userId = CommonSharePreference.getUserId();
        // Nothing is sent when no user is signed in or the alias is empty; type is not checked.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(alias)) {
            return;
        }
        // The stored id is a string, so a non-numeric value makes Integer.parseInt throw here
        // before any request is made.
        mCommonApiService.getUMInfo(Integer.parseInt(userId), type, alias)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        // The server's reply body is not read; success only leaves a log line.
                        CommonLog.i(TAG, "setUmAlias " + type + ":" + alias);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
