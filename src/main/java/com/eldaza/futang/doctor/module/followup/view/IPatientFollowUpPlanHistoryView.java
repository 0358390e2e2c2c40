/*
 * Refreshable list of patient entries that can also receive one plan's details through
 * queryPlanInfoSuccess, the same callback name that SendFollowUpPlanPresenterImpl calls on its
 * view.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.PatientListInfoBean;

import java.util.List;

public interface IPatientFollowUpPlanHistoryView extends IBaseView{

    void setDataList(List<PatientListInfoBean> list);

    void setNoMoreData(boolean isNoMoreData);

    void setOnStopRefresh();

    void queryPlanInfoSuccess(DefaultFollowUpTaskInfoBean data);
}
