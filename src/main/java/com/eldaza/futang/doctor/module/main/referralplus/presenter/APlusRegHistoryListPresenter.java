/*
 * Contract for a presenter bound to IPlusRegHistoryListView that loads the appointment history
 * with no caller-supplied filter.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referralplus.view.IPlusRegHistoryListView;

public abstract class APlusRegHistoryListPresenter extends ABasePresenter<IPlusRegHistoryListView> {
    public abstract void queryAptHistoryList();
}
