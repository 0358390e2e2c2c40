/*
 * Handles the registration order confirmation: submitting an order, fetching the patient's payment
 * options and locking an appointment registration. Each call builds a string map of parameters and
 * sends it through the cached CommonApiService with the activity's setThread and bindToLifecycle
 * transformers. Each request is bracketed by onStartLoading and onStopLoading. submitRegOrder and
 * lockAptReg both report through setRegOrderResult on success and on server error, so the view
 * tells the outcomes apart from the response itself. onCreate must run before any call.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.RegOrderSubmit;
import com.eldaza.futang.doctor.module.main.referral.bean.SubmitRegOrderResult;
import com.eldaza.futang.doctor.module.main.referral.bean.UserPayTypeOption;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegOrderConfirmPresenterImpl extends ARegOrderConfirmPresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    @Override
    public void submitRegOrder(RegOrderSubmit regOrderSubmit) {
        // Without onCreate the service is null, and the call returns before anything is sent.
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // doctorid is the logged-in user's id, while doctorId below comes from the order. HashMap
        // keys are case-sensitive, so both entries are sent.
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("userid", regOrderSubmit.getUserid());
        // Concatenating with an empty string turns each value into text; a numeric card id 7
        // becomes "7".
        map.put("medCardId", regOrderSubmit.getMedCardId() + "");
        map.put("doctorId", regOrderSubmit.doctorId + "");
        map.put("hospDeptCode", regOrderSubmit.hospDeptCode + "");
        map.put("visitDate", regOrderSubmit.visitDate);
        map.put("visitTime", regOrderSubmit.visitTime);
        map.put("serialNumber", regOrderSubmit.serialNumber);

        mCommonApiService.submitRegOrder(map).
                compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<SubmitRegOrderResult>>() {


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading();
                }
            }

            @Override
            public void onBadServer(BasicResponse<SubmitRegOrderResult> response) {
                super.onBadServer(response);
                onComplete();
                if (mView != null) {
                    // Unlike getUserPayTypeOption, this flow forwards a server error to the view,
                    // so it can show the failed order result.
                    mView.setRegOrderResult(response);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse<SubmitRegOrderResult> response) {
                onComplete();
                if (mView != null) {
                    mView.setRegOrderResult(response);
                }
            }
        });
    }

    @Override
    public void getUserPayTypeOption(String userid, String regToken, String medCardId) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("regToken", regToken);
        // regType is fixed to "apt" for every payment-option query; only the user, the token and
        // the card vary.
        map.put("regType", "apt");
        // medCardId is already a String, so the concatenation leaves a non-null value unchanged
        // and turns null into the text "null".
        map.put("medCardId", medCardId + "");

        mCommonApiService.getUserPayTypeOption(map).
                compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<UserPayTypeOption>>() {


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading();
                }
            }

            @Override
            public void onBadServer(BasicResponse<UserPayTypeOption> response) {
                super.onBadServer(response);
                // On a server error only the loading state is cleared, and no payment options
                // reach the view.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse<UserPayTypeOption> response) {
                onComplete();
                if (mView != null) {
                    // Only the data part of the response is passed here, not the whole
                    // BasicResponse.
                    mView.setUserPayTypeOptionResult(response.getData());
                }
            }
        });
    }

    @Override
    public void lockAptReg(String userid, String regToken, String medCardId, int miBind, int userPayType) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("userid", userid);
        map.put("regToken", regToken);
        map.put("medCardId", medCardId + "");
        // orderChannel is always sent as "1". The int flags miBind and userPayType go as text, so
        // 0 becomes "0".
        map.put("orderChannel", "1");
        map.put("miBind", miBind + "");
        map.put("userPayType", userPayType + "");

        mCommonApiService.lockAptReg(map).
                compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<SubmitRegOrderResult>>() {


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.onStartLoading();
                }
            }

            @Override
            public void onBadServer(BasicResponse<SubmitRegOrderResult> response) {
                super.onBadServer(response);
                onComplete();
                if (mView != null) {
                    // This uses the same result callback as submitRegOrder on both paths, so a
                    // lock result and a submitted order reach the view through one method.
                    mView.setRegOrderResult(response);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse<SubmitRegOrderResult> response) {
                onComplete();
                if (mView != null) {
                    mView.setRegOrderResult(response);
                }
            }
        });
    }
}
