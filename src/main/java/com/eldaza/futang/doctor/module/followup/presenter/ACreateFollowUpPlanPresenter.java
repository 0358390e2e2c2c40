/*
 * Declares the operations a create-plan presenter must provide: loading configs, saving or
 * updating a plan built from DefaultFollowUpTaskInfoBean, and deleting a doctor plan. clickType is
 * passed through so the view can tell which action triggered the save.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.view.ICreateFollowUpPlanView;

public abstract class ACreateFollowUpPlanPresenter extends ABasePresenter<ICreateFollowUpPlanView> {
    public abstract void queryConfigs();

    public abstract void saveFollowPlan(DefaultFollowUpTaskInfoBean bean, int clickType);

    public abstract void deleteDoctorPlan(final int doctorPlanId);

    public abstract void updateFollowPlan(DefaultFollowUpTaskInfoBean bean,int clickType);
}
