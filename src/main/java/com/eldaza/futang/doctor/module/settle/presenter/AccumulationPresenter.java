/*
 * Presenter contract for the bill list screen: a paged bill list load, plus a load of one bill's
 * accumulation header by its id.
 */
package com.eldaza.futang.doctor.module.settle.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.settle.view.IAccumulationView;

public abstract class AccumulationPresenter extends ABasePresenter<IAccumulationView> {

    public abstract void loadBillList(boolean loadMore);

    public abstract void loadAccumulation(int billId);
}
