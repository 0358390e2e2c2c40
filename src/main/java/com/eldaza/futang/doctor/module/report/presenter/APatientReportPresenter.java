/*
 * Declares what a patient report list presenter provides: loading with a refresh flag, filtered by
 * status, keyword, service type, page type and unread; accepting or refusing a report; and loading
 * disease and order condition data.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.report.view.IPatientReportView;

/**
 * Brief: 患者报到列表预留
 */
public abstract class APatientReportPresenter extends ABasePresenter<IPatientReportView> {
    public abstract void loadData(boolean isRefresh, int status, String keyword, int serviceType,
                                  int pageType, int unread);

    public abstract void acceptReport();

    public abstract void refuseReport();

    public abstract void loadDiseaseData();
    public abstract void loadOrderCondition(final int subscribe);
}
