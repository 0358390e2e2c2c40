/*
 * Screen contract that combines a refreshable plan list with lookups for departments, diseases and
 * hot diseases. It also delivers a single plan's details, a save result, and loading start and
 * stop. The three list methods setDataList, setNoMoreData and setOnStopRefresh have the same
 * signatures as in IFollowUpPlanListView.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.DiseasesBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDeptBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.SavePlanResultBean;

import java.util.List;

public interface IFollowUpPlanTemplateView extends IBaseView{

    void setDataList(List<MyFollowUpPlanBean> list);
    void setNoMoreData(boolean isNoMoreData);
    void setOnStopRefresh();

    void setDepts(List<InqDeptBean> data);

    void setDiseaseData(List<DiseasesBean> data);

    void setDiseaseHotData(List<InqDiseaseHotBean> data);

    void onPlanInfoReceived(DefaultFollowUpTaskInfoBean data);

    void savePlanResultSuccess(SavePlanResultBean data);

    void onStartLoading();

    void onStopLoading();
}
