/*
 * Abstract presenter contract for an IPraiseView, which loads praise data either as a fresh list
 * or as a further page.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IPraiseView;

public abstract class APraisePresenter extends ABasePresenter<IPraiseView> {
    public abstract void loadPraiseData(boolean isLoadMore);
}
