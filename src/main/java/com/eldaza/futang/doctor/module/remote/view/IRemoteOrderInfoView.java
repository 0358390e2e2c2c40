/*
 * Callbacks a remote-order detail screen implements on top of IBaseView: the results of order
 * actions (control, accept, delay), error codes to show in a dialog, the loaded order bean, and
 * loading start and stop.
 */
package com.eldaza.futang.doctor.module.remote.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderInfoBean;

public interface IRemoteOrderInfoView extends IBaseView {

    void orderControlSuccess();

    void showDialogError(String code);

    void setRemoteOrderInfoBean(RemoteOrderInfoBean bean);

    void onAccepted(AcceptOrderBean bean);

    void onStartLoading();

    void onStopLoading();

    void delayRemoteOrderSuccess();

}
