/*
 * Declares the presenter contract for a distribution record screen: searching patients by name and
 * phone, page by page, and re-giving a plan identified by patientPlanId.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IPlanDistributionRecordView;

public abstract class APlanDistributionRecordPresenter extends ABasePresenter<IPlanDistributionRecordView> {
    public abstract void queryPatientList(String patientName, String patientPhone, int page);

    public abstract void reGiveVisitPlan(int patientPlanId);
}
