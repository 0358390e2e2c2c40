/*
 * Declares the presenter contract for IALogoutView: a single request taking a phone number and a
 * verified-user flag.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.IALogoutView;

public abstract class ALogoutPresenter extends ABasePresenter<IALogoutView> {
    public abstract void applyLogoff(String phone, boolean isVerifyUser);
}
