/*
 * Resets a password in two chained requests: doReset first asks the server for a reset token using
 * the phone and SMS code, then, if that reply has code 0, sends the phone, token and encrypted
 * password to the reset endpoint. onCreate must run first, since it stores the hosting activity
 * and the API service that doReset uses. The isLoading flag, set when the chain is subscribed and
 * cleared on completion, makes repeated doReset calls do nothing while a request is running.
 * Results reach the view through its loading, success and failure callbacks.
 */
package com.eldaza.futang.doctor.module.user.presenter;

import android.content.Intent;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.net.SystemException;
import cn.zq.mobile.common.safe.Crypt;
import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.user.entity.ResetTokenBean;
import com.eldaza.futang.doctor.module.user.view.IResetPwdView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdPresenterImpl  extends AResetPwdPresenter  {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * True from subscription until onComplete runs with a view attached; while it is true, doReset
     * returns without sending anything.
     */
    private boolean isLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity)mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        // Passes the is_modify extra to the view, using 0 when the intent lacks it.
        mView.onUserType(intent.getIntExtra("is_modify", 0));
        return false;
    }


    @Override
    public void doReset(final String tel, final String code, final String password) {
        if(!isLoading) {

            //没有返回值只判断返回码
           mCommonApiService.doGetResetToken(tel, code).flatMap(new Function<BasicResponse<ResetTokenBean>, ObservableSource<BasicResponse>>() {
                @Override
                public ObservableSource<BasicResponse> apply(BasicResponse<ResetTokenBean> tokensBeanBasicResponse) {
                    // A non-zero code becomes a SystemException error, so doResetPwd is never
                    // called and the failure goes to the observer instead.
                    if (tokensBeanBasicResponse.getCode() == 0) {
                        String token = tokensBeanBasicResponse.getData().token;
                        Map<String, String> map = new HashMap<>();
                        map.put("phone", tel);
                        map.put("token", token);
                        // Only the XXTEA-encrypted form of the password goes into the request,
                        // encrypted with a fixed key.
                        map.put("password", Crypt.xxteaEncode(password, "XXTEA_KEY_PLACEHOLDER"));
                        return mCommonApiService.doResetPwd(map);
                    } else
                        return Observable.error(new SystemException(tokensBeanBasicResponse.getCode(), tokensBeanBasicResponse.getMsg()));
                }
            }).compose(mActivity.<BasicResponse>setThread()).compose(mActivity.<BasicResponse>bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    isLoading = true;
                    mView.onStartLoading();
                }

                @Override
                public void onSuccess(BasicResponse response) {
                    if (mView != null) {
                        //记录记住的账号
                        CommonMainSharePreference.setUserPhone(tel);
                        mView.onResetSuccess();
                        // Called directly so the loading indicator stops and isLoading clears
                        // right after success.
                        onComplete();
                    }
                }

                @Override
                public void onBadServer(BasicResponse response) {
                    super.onBadServer(response);
                    if (mView != null) {
                        mView.onResetFail(response.getMsg());
                    }
                }

                @Override
                public void onComplete() {
                    if (mView != null) {
                        mView.onStopLoading();
                        // Clearing the flag sits inside the null check, so it happens only while a
                        // view is attached.
                        isLoading = false;
                    }
                }
            });
        }

    }
}
