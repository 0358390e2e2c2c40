/*
 * Loads the signed-in doctor's service packages and lets the view switch service status and set a
 * consultation limit. A successful change calls loadService again, so the view shows what the
 * server now holds. Each request shows the view's loading indicator when it subscribes and hides
 * it through onComplete. Some success and bad-server callbacks also call onComplete directly.
 * onCreate has to run first to set the activity and the API service.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.view.IServiceSettingView;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceSettingPresenterImpl extends AServiceSettingPresenter {

    private CommonApiService mCommonApiService;

    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadService() {
        // Unlike the other requests here, this one applies the lifecycle binding before the thread
        // transformer.
        mCommonApiService.doctorServicePackage(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<ServicePackageBean>>bindToLifecycle())
                .compose(mActivity.<BasicResponse<ServicePackageBean>>setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<ServicePackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse<ServicePackageBean> data) {
                        super.onBadServer(data);

                        // Hides the loading indicator after a server-reported failure and leaves
                        // the view's service list unchanged.
                        onComplete();

                    }

                    @Override
                    public void onSuccess(BasicResponse<ServicePackageBean> data) {

                        // The indicator is hidden before the list is handed over. The view gets
                        // the services list exactly as the response carries it.
                        onComplete();
                        List<ServicePackageBean.ServicesBean> servicesBean = data.getData().services;
                        mView.setReloadStatus(servicesBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void setServerStatus(final int flag, int serviceId) {
        // Both flag and serviceId go to the API as decimal strings.
        mCommonApiService.serverStatus(CommonSharePreference.getUserId(), String.valueOf(flag), String.valueOf(serviceId))
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse data) {
                        // The toasts say the doctor has switched to accepting consultations when
                        // flag is 1, and to paused service for any other value.
                        if (1 == flag) {
                            ToastUtils.show("已切换为接诊状态");
                        } else {
                            ToastUtils.show("已切换为暂停服务状态");
                        }
                        // Reloads the packages so the view shows the new status. The reload shows
                        // and hides its own loading indicator.
                        loadService();
                    }

                    @Override
                    public void onBadServer(BasicResponse data) {
                        super.onBadServer(data);
                        // Shows the server's own message instead of a fixed text.
                        ToastUtils.show(data.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void serviceLimit(String maxNum) {

        // The type and serviceId values are fixed here, so this method always targets that one
        // service. maxNum is passed on exactly as the caller gives it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("type", "6");
        map.put("serviceId", "17");
        map.put("maxNum", maxNum);

        mCommonApiService.serviceLimit(map)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Checks for a detached view, unlike loadService and setServerStatus.
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse data) {
                        // The indicator is hidden first, the toast says the setting was saved, and
                        // then the list is reloaded.
                        onComplete();
                        ToastUtils.show("设置成功");
                        loadService();
                    }

                    @Override
                    public void onBadServer(BasicResponse data) {
                        super.onBadServer(data);
                        ToastUtils.show(data.getMsg());
                        // Hides the indicator after a server-reported failure, once the server
                        // message has been shown.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }
                });


    }
}
