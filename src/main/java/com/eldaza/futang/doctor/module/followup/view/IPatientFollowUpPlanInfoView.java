/*
 * Receives a single plan's details through onPlanInfoReceived and toggles a loading indicator.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;

public interface IPatientFollowUpPlanInfoView extends IBaseView{

    void onPlanInfoReceived(DefaultFollowUpTaskInfoBean data);

    void onStartLoading();

    void onStopLoading();
}
