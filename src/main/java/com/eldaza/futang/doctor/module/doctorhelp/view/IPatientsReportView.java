/*
 * Callbacks for a screen that shows loading with a message, receives the default fee charge as a
 * report bean, and receives a service package's service list.
 */
package com.eldaza.futang.doctor.module.doctorhelp.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctorhelp.bean.PatientsReportBean;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;

import java.util.List;

public interface IPatientsReportView extends IBaseView {
    void onStartLoading(String text);

    void onStopLoading();

    void setDefaultFeeCharge(PatientsReportBean defaultFeeChargeBean);

    void setReloadStatus(List<ServicePackageBean.ServicesBean> servicesBean);
}
