/*
 * Declares the list presenter's two queries, one for lab test reports and one for fusion
 * inspection reports, each filtered by patient identifiers, hospital and date range.
 */
package com.eldaza.futang.doctor.module.qlreport.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.qlreport.view.IQLReportListView;

public abstract class AQLReportListPresenter extends ABasePresenter<IQLReportListView> {
    public abstract void queryQLLisReports(int sourceType, String mcid, String patientPid, String patientId, int sourceMcid, String startDate, String endDate);

    public abstract void queryQLFusionReports(String mcid, String patientPid, String patientId, int sourceMcid, String startDate, String endDate);
}
