/*
 * Callbacks for a remote session screen on top of IBaseView: loading start and stop, the session
 * info, close and refresh results, quit-apply progress with a percent and a type, and error codes.
 */
package com.eldaza.futang.doctor.module.remote.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.remote.bean.QuitApplyProgressBean;
import com.eldaza.futang.doctor.module.remote.bean.RemoteSessionInfo;

public interface IRemoteRongView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void onSetRemoteSessionInfo(RemoteSessionInfo dataBean);

    void onSetCloseSuccess();


    void onRefreshData();

    void onSetQuitApplyProgressBeanSuccess(QuitApplyProgressBean quitApplyProgressBean, int percent, int type);

    void onShowError(String code);


    void onCloseSuccess();
}
