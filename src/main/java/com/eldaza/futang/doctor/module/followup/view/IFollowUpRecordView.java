/*
 * Record screen contract: receives a list of plans and a plan's PlanGiveRecordInfoBean, and starts
 * and stops a loading indicator.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.PlanGiveRecordInfoBean;

import java.util.List;

public interface IFollowUpRecordView extends IBaseView{

    void setDataList(List<MyFollowUpPlanBean> list);

    void setPlanGiveRecordInfoSuccess(PlanGiveRecordInfoBean data);

    void onStartLoading();

    void onStopLoading();
}
