/*
 * Presenter for the phone package list: it loads the signed-in doctor's service packages and hands
 * them to IPhonePackageListView. onCreate must run before loadService, since loadService uses the
 * activity and API service set there. No loading indicator or error callback is involved.
 */
package com.eldaza.futang.doctor.module.phone.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.phone.view.IPhonePackageListView;

import io.reactivex.disposables.Disposable;

/**
 * <p>具体实现APhonePackageListPresenter</p>
 */
public class PhonePackageListImpl extends APhonePackageListPresenter {
    /**
     * Null until onCreate, which takes it from mView.getActivity().
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadService() {
        // Returns silently when no user id is stored, so the view gets no callback.
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        // The request is bound to the activity's lifecycle, so it stops when the activity ends.
        mCommonApiService.doctorServicePackage(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<ServicePackageBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<ServicePackageBean> response) {
                        // The null check skips the update when the view has already detached.
                        if (mView != null) {
                            mView.setServicePackageBean(response.getData());
                        }
                    }


                    // Empty, because nothing was started that needs to be stopped.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
