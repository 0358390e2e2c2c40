/*
 * Callbacks for SMS codes: send start, success and failure, a timer tick with a time value, the
 * phone-registration check and the login SMS result.
 */
package com.eldaza.futang.doctor.module.user.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

/**
 * 获取短信验证码
 */
public interface ISMSView extends IBaseView {

    void onSendStart();

    void onSendSuccess();

    void onSendFail();

    void onTimeRunning(int time);

    void onPhoneVerificationResult(boolean isRegister);

    void onLoginSmsSendSuccess(boolean isSuccess);
}
