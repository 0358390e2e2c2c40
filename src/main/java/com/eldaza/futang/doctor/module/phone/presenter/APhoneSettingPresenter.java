/*
 * Presenter contract for the phone service settings screen: it reads the settings, opens the
 * service, switches the status of a given server id and sets limits.
 */
package com.eldaza.futang.doctor.module.phone.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.phone.view.IPhoneSettingView;

import java.util.Map;

public abstract class APhoneSettingPresenter extends ABasePresenter<IPhoneSettingView> {

    //获取服务设置信息
    public abstract void queryServiceInfo();

    //开通服务
    public abstract void openUmService(Map<String, String> params);

    //设置服务状态
    public abstract void setServerStatus(int status, int serverId);

    public abstract void setServiceLimit(Map<String, String> params,int status);
}
