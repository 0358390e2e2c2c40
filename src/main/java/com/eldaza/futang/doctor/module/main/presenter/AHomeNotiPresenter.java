/*
 * Abstract presenter contract for a home notifications view: paged notification loading, and
 * marking a single notification read for a given user id.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IHomeNotiView;

public abstract class AHomeNotiPresenter extends ABasePresenter<IHomeNotiView> {
    public abstract void loadHomeNotiData(final boolean isLoadMore);

    public abstract void setHomeNotiRead(int userId, int notiId);
}
