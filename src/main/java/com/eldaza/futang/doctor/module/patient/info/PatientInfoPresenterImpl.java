/*
 * Loads card information for an IPatientInfoView. onCreate takes the hosting activity from the
 * view and builds the API service through RetrofitHelper, so it must run before getDateInfo.
 * getDateInfo calls getMedCardInfo, applies the activity's thread and lifecycle transformers, and
 * subscribes. On success it hands the response data to the view; on a bad-server response it shows
 * the server message as a toast.
 */
package com.eldaza.futang.doctor.module.patient.info;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.patient.entity.PatientNewBean;
import com.eldaza.futang.doctor.module.patient.info.view.IPatientInfoView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PatientInfoPresenterImpl extends APatientInfoPresenter {
    private BchBaseActivity mActivity;
    private List<PatientNewBean> mItemBeanList;
    private CommonApiService mCommonApiService;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        // The cast requires the view's activity to be a BchBaseActivity, since its setThread and
        // bindToLifecycle transformers are used for every request; any other activity throws
        // ClassCastException here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getDateInfo(String medicalId) {
        mCommonApiService.getMedCardInfo(medicalId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PatientInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    // Forwards data.getData() unchanged, so the view receives whatever the
                    // response carries.
                    @Override
                    public void onSuccess(BasicResponse<PatientInfoBean> data) {
                        ((IPatientInfoView)mView).setDateInfo(data.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<PatientInfoBean> dataBasicResponse) {
                        onComplete();
                        ToastUtils.show(dataBasicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }
}
