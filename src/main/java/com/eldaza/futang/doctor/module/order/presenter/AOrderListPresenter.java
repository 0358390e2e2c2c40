/*
 * Abstract presenter contract for IOrderListView that requires a single per-user query,
 * getUmOrderCnt.
 */
package com.eldaza.futang.doctor.module.order.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.order.view.IOrderListView;

public abstract class AOrderListPresenter extends ABasePresenter<IOrderListView> {
    public abstract void getUmOrderCnt(int userId);
}
