/*
 * Callbacks for an inquiry plan screen: WorkPlanOrderBean lists arrive through onGetPlans,
 * WorkPlanBean lists through setPlan, and failures as a message string.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanOrderBean;

import java.util.List;

public interface InqueryPlanView  extends IBaseView {

    void onGetPlans(List<WorkPlanOrderBean> list);

    void setPlan(List<WorkPlanBean> list);

    void showError(String message);

}
