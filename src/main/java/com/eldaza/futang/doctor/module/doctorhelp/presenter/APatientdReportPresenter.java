/*
 * Declares the presenter contract behind IPatientsReportView: loading report data and services,
 * setting a service limit and fee charge values, and changing a service's status by flag and id.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctorhelp.view.IPatientsReportView;

public abstract class APatientdReportPresenter extends ABasePresenter<IPatientsReportView> {
    public abstract void loadPatientsReportData();
    public abstract void setServiceLimit(int serviceId, int onlyOutpt);
    public abstract void setPatFeeCharge(int status, int timeId, int numId, int time, int num);
    public abstract void loadService();
    public abstract void serverStatus(int flag, int id);
}
