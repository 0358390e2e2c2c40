/*
 * Declares the remote-order detail actions a presenter for IRemoteOrderInfoView must supply:
 * loading the order, reading or creating its pre-info, order control, accepting and delaying.
 */
package com.eldaza.futang.doctor.module.remote.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderInfoView;

public abstract class ARemoterOrderInfoPresenter extends ABasePresenter<IRemoteOrderInfoView> {
    public abstract void loadOrderInfo(String id);
    public abstract void readOrderPreInfo(String id);
    public abstract void orderControl(String id);
    public abstract void createOrderPreInfo(String id, String msg);
    public abstract void doRemoteAccept(String id);
    public abstract void delayOrder(String id);
}
