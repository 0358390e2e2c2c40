/*
 * Callbacks for the remote confirmation step: a loading indicator around the request, then either
 * the result bean or an error message.
 */
package com.eldaza.futang.doctor.module.remote.apply.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.remote.apply.bean.RemoteConfirmResultBean;

public interface IRemoteConfirmView extends IBaseView {

    void onStartLoading();
    void setRemoterConfirmResultSuccess(RemoteConfirmResultBean remoteConfirmResultBean);
    void setRemoterConfirmResultError(String msg);
    void onStopLoading();
}
