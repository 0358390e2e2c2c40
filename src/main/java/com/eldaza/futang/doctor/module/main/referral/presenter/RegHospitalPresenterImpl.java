/*
 * Loads one hospital's details and its department list for the registration screens. Each request
 * builds a string parameter map and runs through the activity's setThread and bindToLifecycle
 * transformers. It reports through an anonymous DefaultRxObserver, which calls onStartLoading on
 * subscribe and onStopLoading on success or server error. getHospitalDepts picks one of two
 * department endpoints by hospital id, and both deliver the same RegHospitalDepts list type to
 * setHospitalDepts. onCreate must run first to cache the activity and the API service.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalDepts;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegHospitalPresenterImpl extends ARegHospitalPresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getHospitalInfo(int hospitalId) {
        if (mCommonApiService == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The int id is concatenated into text, so 12 is sent as "12". Unlike the department
        // calls, this request includes no doctor id.
        map.put("hospitalId", hospitalId + "");
        mCommonApiService.getHospitalInfo(map).
                compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<RegHospitalInfo>>(){

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if(mView != null){
                    // This pairs with onStopLoading in onComplete, so the view's loading state
                    // brackets the request.
                    mView.onStartLoading();
                }
            }

            @Override
            public void onComplete() {
                if(mView != null){
                    mView.onStopLoading();
                }
            }

            @Override
            public void onBadServer(BasicResponse<RegHospitalInfo> response) {
                super.onBadServer(response);
                // The explicit call means a server-side error also clears the loading state.
                onComplete();
            }

            @Override
            public void onSuccess(BasicResponse<RegHospitalInfo> response) {
                onComplete();
                if(mView != null){
                    // The whole BasicResponse is passed, not just its data, so the view reads the
                    // payload from the response itself.
                    mView.setHospitalInfoView(response);
                }
            }
        });

    }

    @Override
    public void getHospitalDepts(int hospitalId) {
        // Id 1 goes to queryBchReferDeptList through getBeiErDepts. Every other id, including 0
        // and negative values, goes to queryHospitalDepts through getQiLuDepts.
        if(hospitalId == 1){
            getBeiErDepts(hospitalId);
        }else{
            getQiLuDepts(hospitalId);
        }

    }

    /**
     * This method is public, so callers can reach this endpoint directly without the id check in
     * getHospitalDepts.
     */
    public void getQiLuDepts(int hospitalId){
        if (mCommonApiService == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // The key here is hospId, while getHospitalInfo sends hospitalId, so the two requests use
        // different parameter names for the same id.
        map.put("hospId", hospitalId + "");
        mCommonApiService.queryHospitalDepts(map).compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<RegHospitalDepts>>>() {


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if(mView != null){
                    mView.onStartLoading();
                }
            }

            @Override
            public void onBadServer(BasicResponse<List<RegHospitalDepts>> response) {
                super.onBadServer(response);
                onComplete();
            }

            @Override
            public void onComplete() {
                if(mView != null){
                    mView.onStopLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse<List<RegHospitalDepts>> response) {
                // onStopLoading runs before the data is delivered to the view.
                onComplete();

                if(mView != null){
                    // As with the hospital info, the full response is handed over rather than only
                    // its data.
                    mView.setHospitalDepts(response);
                }
            }
        });
    }

    public void getBeiErDepts(int hospitalId){
        if (mCommonApiService == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // The parameters are the same as in getQiLuDepts; only the endpoint called below differs.
        map.put("hospId", hospitalId + "");
        mCommonApiService.queryBchReferDeptList(map).compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<RegHospitalDepts>>>() {


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if(mView != null){
                    mView.onStartLoading();
                }
            }

            @Override
            public void onBadServer(BasicResponse<List<RegHospitalDepts>> response) {
                super.onBadServer(response);
                onComplete();
            }

            @Override
            public void onComplete() {
                if(mView != null){
                    mView.onStopLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse<List<RegHospitalDepts>> response) {
                onComplete();

                if(mView != null){
                    mView.setHospitalDepts(response);
                }
            }
        });
    }
}
