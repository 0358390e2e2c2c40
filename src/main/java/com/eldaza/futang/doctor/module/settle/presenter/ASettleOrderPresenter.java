/*
 * Presenter contract for the settled order list, with one paged load that either refreshes the
 * list or appends to it.
 */
package com.eldaza.futang.doctor.module.settle.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.settle.view.ISettleOrderView;

public abstract class ASettleOrderPresenter extends ABasePresenter<ISettleOrderView> {
    public abstract void loadOrderList(boolean loadMore);
}
