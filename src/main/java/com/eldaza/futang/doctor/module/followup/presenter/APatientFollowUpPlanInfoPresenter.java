/*
 * Declares a presenter contract with a single call that loads a follow-up plan's detail by its
 * plan id.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IPatientFollowUpPlanInfoView;

public abstract class APatientFollowUpPlanInfoPresenter extends ABasePresenter<IPatientFollowUpPlanInfoView> {

    public abstract void getFollowUpPlanDetail(final int planId);
}
