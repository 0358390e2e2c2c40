/*
 * Binds the SMS view to the base presenter and declares what subclasses provide: sending an SMS
 * code, either plain or for login, running a countdown, and checking whether a phone number is
 * registered.
 */
package com.eldaza.futang.doctor.module.user.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.user.view.ISMSView;

public abstract class ASMSPresenter extends ABasePresenter<ISMSView> {

    public abstract void sendSms(String telNum, String verifyId);

    /**
     * 登陆时获取验证码
     *
     * @param telNum    电话号码
     * @param verifyId  验证码 ID， 图形验证成功之后自动返回
     */
    public abstract void sendLoginSms(String telNum, String verifyId);


    public abstract void onTimeRunning();

    /**
     * 校验手机号 是否注册
     */
    public abstract void verifyDoctorPhone(String telNum);
}
