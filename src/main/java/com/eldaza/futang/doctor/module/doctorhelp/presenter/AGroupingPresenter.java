/*
 * Declares the grouping presenter contract for IGroupingView: loading the groups, and saving them
 * as a single content string.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctorhelp.view.IGroupingView;

public abstract class AGroupingPresenter extends ABasePresenter<IGroupingView> {
    public abstract void loadData();
    public abstract void saveData(String content);
}
