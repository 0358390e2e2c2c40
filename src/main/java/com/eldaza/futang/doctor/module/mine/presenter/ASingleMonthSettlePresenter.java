/*
 * Declares the presenter contract for ISingleMonthSettleView, which needs only a single
 * parameterless loadData entry point.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.ISingleMonthSettleView;

public abstract class ASingleMonthSettlePresenter extends ABasePresenter<ISingleMonthSettleView> {
    public abstract void loadData();
}
