/*
 * Callbacks for a phone package list screen: it receives one service package and is told when
 * loading starts and stops.
 */
package com.eldaza.futang.doctor.module.phone.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;

public interface IPhonePackageListView extends IBaseView {
    void setServicePackageBean(ServicePackageBean servicePackageBean);

    void onStartLoading();

    void onStopLoading();
}
