/*
 * Callbacks for a password reset's outcome; loading start and stop come from IUserView.
 */
package com.eldaza.futang.doctor.module.user.view;

/**
 * 重置密码
 */
public interface IResetPwdView extends IUserView {

    void onResetSuccess();

    void onResetFail(String msg);

    void onUserType(int userType);
}
