/*
 * Callbacks a create-plan screen implements so its presenter can hand back queried configs, report
 * a saved plan with its int type or an error message, and toggle a loading indicator.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.QueryConfigsBean;
import com.eldaza.futang.doctor.module.followup.bean.SavePlanResultBean;

public interface ICreateFollowUpPlanView extends IBaseView{

    void setConfigs(QueryConfigsBean configsBean);

    void setDoctorPlanSuccess();

    void savePlanResultSuccess(SavePlanResultBean savePlanResultBean, int type);


    void setDoctorPlanError(String msg);

    void onStartLoading();

    void onStopLoading();
}
