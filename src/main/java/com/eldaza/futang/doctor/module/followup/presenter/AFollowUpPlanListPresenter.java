/*
 * Declares the presenter contract for loading one page of follow-up plans, with pageIndex sent as
 * the page number.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IFollowUpPlanListView;

public abstract class AFollowUpPlanListPresenter extends ABasePresenter<IFollowUpPlanListView> {
    public abstract void getFollowUpPlanList(int pageIndex);
}
