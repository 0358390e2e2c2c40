/*
 * Declares the operations a presenter offers an IQLReportInfoView screen: loading one lab report,
 * querying film by type and value, and fetching a PDF report.
 */
package com.eldaza.futang.doctor.module.qlreport.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.qlreport.view.IQLReportInfoView;

public abstract class AQLReportInfoPresenter extends ABasePresenter<IQLReportInfoView> {
    public abstract void queryLisReportInfo(int sourceType, int hospId, String mcid, String etCardId);

    public abstract void userQueryFilm(String queryItemType, String queryItemValue);

    public abstract void queryPDFReportInfo(String userid, String fileUrl);
}
