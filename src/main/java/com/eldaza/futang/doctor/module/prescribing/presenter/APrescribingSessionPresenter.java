/*
 * Presenter contract for the prescribing chat screen: loading the session for an order, installing
 * chat callbacks for that order, and checking the doctor's signature.
 */
package com.eldaza.futang.doctor.module.prescribing.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.prescribing.view.IPrescribingSessionView;

public abstract class APrescribingSessionPresenter extends ABasePresenter<IPrescribingSessionView> {

    public abstract void querySession(String orderId);

    /**
     * The orderId passed here is captured by the installed callbacks and used for every later send
     * and click.
     */
    public abstract void initRongMessageListener(String orderId);

    public abstract void checkSignature();
}
