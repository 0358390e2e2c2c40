/*
 * Abstract presenter contract for an IServiceSettingView: loading services, setting the status of
 * a service type for a hospital, and a service-limit call by hospital id.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IServiceSettingView;

public abstract class AServiceSettingPresenter extends ABasePresenter<IServiceSettingView> {
    public abstract void loadService();
    public abstract void setServerStatus(int hosId,int serviceType);
    public abstract void serviceLimit(String hosId);
}
