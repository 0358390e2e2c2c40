/*
 * Binds the login view (ILoginView) to the base presenter; subclasses supply each of the four
 * login-related actions declared here.
 */
package com.eldaza.futang.doctor.module.user.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.user.view.ILoginView;

public abstract class AUserPresenter extends ABasePresenter<ILoginView> {

    public abstract void doLogin(String tel,String code, String deviceId);

    //登录验证码登陆
    public abstract void smsLogin(String tel, String smscode);

    //验证密码登陆
    public abstract void smsLoginVerified(String tel, String password);

    //记住账号密码
    public abstract void saveSharePref();
}
