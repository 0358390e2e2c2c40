/*
 * Binds the reset-password view to the base presenter and requires subclasses to implement
 * doReset, which takes a phone number, an SMS code and the new password.
 */
package com.eldaza.futang.doctor.module.user.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.user.view.IResetPwdView;

public abstract class AResetPwdPresenter extends ABasePresenter<IResetPwdView> {

    public abstract void doReset(String tel,String code,String password);


}
