/*
 * Presenter contract for ISchedulingView: load the schedule, load the type list, and save schedule
 * data passed as a string.
 */
package com.eldaza.futang.doctor.module.main.myscheduling.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.myscheduling.view.ISchedulingView;

public abstract class ASchedulingPresenter extends ABasePresenter<ISchedulingView> {
    public abstract void loadData();
    public abstract void loadTypeData();
    public abstract void saveData(String data);
}
