/*
 * Callbacks for the login screen: verified and unverified doctors get separate success callbacks
 * with different beans, plus a failure message and loading start and stop.
 */
package com.eldaza.futang.doctor.module.user.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.user.entity.LoginBean;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;

/**
 * 登录
 */
public interface ILoginView extends IBaseView {

    void onVerifiedDoctorLoginSuccess(LoginBean loginBean);


    void onNotVerifiedDoctorLoginSuccess(UnVerifiedLoginBean unVerifiedLoginBean);

    void onLoginFail(String msg);

    void onStartLoading();

    void onStopLoading();
}
