/*
 * Callbacks for the sign-up screen: loading start and stop, a pass or fail result of a check, and
 * delivery of a LoginImageCodeBean when it succeeds.
 */
package com.eldaza.futang.doctor.module.user.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.user.entity.LoginImageCodeBean;

public interface ISignUpFtView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void setCheckSuccess();

    void setCheckFail();

    void setSignImageCodeBeanSuccess(LoginImageCodeBean loginImageCodeBean);

}
