/*
 * Loads the hospital list for the logged-in doctor and hands it to the view. onCreate caches the
 * host activity and the API service, and creates the one list this presenter reuses.
 * getHospitalLists then posts the doctor id to queryHospital. Its anonymous DefaultRxObserver
 * either fills the view with the rows or shows an empty-state placeholder. onCreate must run
 * first, because the request needs both cached fields.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalListPresenterImpl extends AHospitalListPresenter {


    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;
    /**
     * One list is reused across loads. Each successful response replaces its contents in place, so
     * the view is handed the same instance every time.
     */
    private List<RegHospital> mItemBeanList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mItemBeanList = new ArrayList<>();
    }

    @Override
    public void getHospitalLists() {

        // Before onCreate the service is still null, so a call made this early returns without
        // sending anything.
        if (mCommonApiService == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        mCommonApiService.queryHospital(map).
                compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<RegHospital>>>(){

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                // The success and server-error paths both call this explicitly, so the view's
                // finish and load-time hooks run on either result.
                mView.loadFinish();
                mView.updateLoadTime();
            }

            @Override
            public void onBadServer(BasicResponse<List<RegHospital>> response) {
                super.onBadServer(response);
                onComplete();
            }

            @Override
            public void onSuccess(BasicResponse<List<RegHospital>> response) {
                onComplete();
                mItemBeanList.clear();
                mItemBeanList.addAll(response.getData());
                // An empty result, for example zero hospitals, takes the else branch and shows the
                // no-result image with a fixed message instead of the list.
                if(mItemBeanList.size() > 0){
                    if(mView != null){
                        mView.setRegHospitals(mItemBeanList);
                    }
                    mView.hidePlaceholder();
                }else{
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.image_no_my_doctor_result);
                    mView.showPlaceholder(drawable,"暂无医院数据");
                }

            }
        });
    }


}
