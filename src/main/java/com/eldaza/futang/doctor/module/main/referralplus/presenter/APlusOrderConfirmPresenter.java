/*
 * Contract for a presenter bound to IPlusOrderConfirmView that submits an order from a
 * registration token plus the patient's phone and name.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referralplus.view.IPlusOrderConfirmView;

public abstract class APlusOrderConfirmPresenter extends ABasePresenter<IPlusOrderConfirmView> {

    public abstract void putAptOrder(String regToken, String userPhone, String patName);
}
