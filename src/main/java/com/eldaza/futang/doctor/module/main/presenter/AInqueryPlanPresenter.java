/*
 * Abstract presenter contract for an InqueryPlanView, whose three loads each take a date string
 * and an int id that are passed on to implementations.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.InqueryPlanView;

public abstract class AInqueryPlanPresenter extends ABasePresenter<InqueryPlanView> {
    public abstract void loadPlan(String date,int id);
    public abstract void getWorkPlans(String date,int id);
    public abstract void loadPlanSelect(String date,int id);
}
