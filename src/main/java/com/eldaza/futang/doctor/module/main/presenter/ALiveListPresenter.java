/*
 * Abstract presenter contract for an ILiveListView, which loads a live list selected by an int
 * flag.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.ILiveListView;

public abstract class ALiveListPresenter extends ABasePresenter<ILiveListView> {

    public abstract void getLiveList(int flag);
}
