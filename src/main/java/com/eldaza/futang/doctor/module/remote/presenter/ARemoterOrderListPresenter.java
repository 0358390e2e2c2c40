/*
 * Declares paged loading of remote orders, by page number and order type, for
 * IRemoteOrderListView.
 */
package com.eldaza.futang.doctor.module.remote.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderListView;

public abstract class ARemoterOrderListPresenter extends ABasePresenter<IRemoteOrderListView> {
    public abstract void loadData(int page, int type);
}
