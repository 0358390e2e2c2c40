/*
 * Declares the presenter contract for a follow-up record screen: loading the plan list and the
 * plan give records, both without parameters.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IFollowUpRecordView;

public abstract class AFollowUpPlanRecordPresenter extends ABasePresenter<IFollowUpRecordView> {
    public abstract void getFollowUpPlanList();

    public abstract void queryPlanGiveRecords();
}
