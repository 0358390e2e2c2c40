/*
 * Callback contract for a phone service package create or edit screen. It receives a service
 * package and phone notices, the success or error message of removing and of creating a package,
 * and loading start and stop.
 */
package com.eldaza.futang.doctor.module.phone.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.phone.bean.PhoneNoticesBean;

public interface IPhoneCreateEditPackageView extends IBaseView {
    void setServicePackageBean(ServicePackageBean servicePackageBean);

    void setPhoneNoticesBean(PhoneNoticesBean phoneNoticesBean);

    void removeServicePhonePackageSuccess();

    void removeServicePhonePackageError(String msg);

    void createServicePhonePackageSuccess();

    void createServicePhonePackageError(String msg);


    void onStartLoading();

    void onStopLoading();
}
