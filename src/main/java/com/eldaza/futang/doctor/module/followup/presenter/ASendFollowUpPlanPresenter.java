/*
 * Declares the presenter contract for sending a plan. It gives a doctor plan, or re-gives a
 * patient plan, to the patients listed in the patientIds string under a title. It also loads plan
 * info by template, doctor or patient plan id.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.ISendFollowUpPlanView;

public abstract class ASendFollowUpPlanPresenter extends ABasePresenter<ISendFollowUpPlanView> {
    public abstract void giveVisitPlan(int DoctorPlanId, String patientIds, String planTitle);

    public abstract void reGiveVisitPlan(int PatientPlanId, String patientIds, String planTitle);


    public abstract void queryTemplateFollowPlanInfo(final int templatePlanId);

    public abstract void queryDoctorFollowPlanInfo(final int doctorPlanId);

    public abstract void queryPatFollowPlanInfo(final int patientPlanId);


}
