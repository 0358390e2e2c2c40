/*
 * Callbacks for a service-setting screen: the presenter passes a ServicePackageBean's ServicesBean
 * list through setReloadStatus, with hooks for loading indicators.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;

import java.util.List;

public interface IServiceSettingView extends IBaseView {



    void setReloadStatus(List<ServicePackageBean.ServicesBean> status);



    /**
     * 开始加载
     */
    void onStartLoading();

    /**
     * 停止加载
     */
    void onStopLoading();
}
