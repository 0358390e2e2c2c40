/*
 * Declares the presenter contract for IMineView as a set of independent parameterless loaders for
 * the page's sections, plus one call that switches service status by an integer code.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.IMineView;

public abstract class AMinePresenter extends ABasePresenter<IMineView> {
    public abstract void getDoctorInfo();
    public abstract void loadService();
    public abstract void loadPlan();
    public abstract void loadWebUrl();
    public abstract void loadScheduilingData();
    public abstract void switchServiceStatus(int status);
    public abstract void loadSettingService();
    public abstract void loadSettlePwdStatus();
}
