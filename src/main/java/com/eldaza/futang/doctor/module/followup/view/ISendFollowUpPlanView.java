/*
 * View side of SendFollowUpPlanPresenterImpl: plan details arrive via queryPlanInfoSuccess, send
 * results via setGiveVisitPlanSuccess or setDoctorPlanError, and loading is toggled around
 * requests.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;

public interface ISendFollowUpPlanView extends IBaseView{

    void setDoctorPlanSuccess();

    void setDoctorPlanError(String msg);

    void setGiveVisitPlanSuccess();

    void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean data);

    void onStartLoading();

    void onStopLoading();
}
