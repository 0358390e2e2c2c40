/*
 * Declares the template screen's presenter contract. It loads diseases, departments, and diseases
 * filtered by department id. It saves a plan from DefaultFollowUpTaskInfoBean, pages plan lists
 * filtered by disease and condition, and fetches one plan's detail.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpPlanTemplateView;

public abstract class AFollowUpPlanTemplatePresenter extends ABasePresenter<IFollowUpPlanTemplateView> {
    public abstract void getDisease();

    public abstract void getUniDepts();

    public abstract void getDiseaseWithDept(int deptId);

    public abstract void saveFollowPlan(DefaultFollowUpTaskInfoBean mCreateFollowUpTaskListBean);


    public abstract void getFollowUpPlanList(int page, int disease, int condition);

    public abstract void getFollowUpPlanDetail(final int planId);

}
