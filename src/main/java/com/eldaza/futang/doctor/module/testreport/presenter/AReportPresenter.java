/*
 * Declares the two report queries for an IReportView presenter, each filtered by hospital id and
 * date range. The implementation returns queryLisReports results through getTestReports and
 * queryPacsReports results through getInspectReports.
 */
package com.eldaza.futang.doctor.module.testreport.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.testreport.view.IReportView;

public abstract class AReportPresenter extends ABasePresenter<IReportView> {
    public abstract void queryLisReports(int sourceType, String mcid, String medCardId, String patUserId, int hospId, String startDate, String endDate);

    public abstract void queryPacsReports(String medCardId, String therapycardno, String patUserId, int hospId, String startDate, String endDate);
}
