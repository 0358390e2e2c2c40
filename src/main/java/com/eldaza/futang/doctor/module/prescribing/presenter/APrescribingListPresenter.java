/*
 * Presenter contract for the order list screen. Implementations load the orders and deliver them
 * to IPrescribingListView.
 */
package com.eldaza.futang.doctor.module.prescribing.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.prescribing.view.IPrescribingListView;

public abstract class APrescribingListPresenter extends ABasePresenter<IPrescribingListView> {
    public abstract void queryImitateOrders();
}
