/*
 * Callbacks used by RemotePayPresenterImpl for payment info, order-control success and
 * payment-status results.
 */
package com.eldaza.futang.doctor.module.remote.apply.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.remote.apply.bean.OrderPayStatusBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.RemotePayInfoBean;

public interface IRemotePayView extends IBaseView {

    void onStartLoading();

    void setRemotePayInfoBean(RemotePayInfoBean remotePayInfoBean);

    void setRemotePayInfoError(String msg);

    void setOrderPayStatusBean(OrderPayStatusBean orderPayStatusBean);

    /**
     * Receives the payStatus that the caller passed to orderControl, unchanged.
     */
    void orderControlSuccess(int payStatus);

    void onStopLoading();
}
