/*
 * Declares the presenter contract for searching patients by keywords, page by page, and then
 * loading one patient's follow-up plan information by id.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IPatientFollowUpPlanHistoryView;

public abstract class APatientFollowUpPlanHistoryPresenter extends ABasePresenter<IPatientFollowUpPlanHistoryView> {
    public abstract void queryPatientList(String keywords, int page);

    public abstract void queryPatFollowPlanInfo(int patientId);

}
