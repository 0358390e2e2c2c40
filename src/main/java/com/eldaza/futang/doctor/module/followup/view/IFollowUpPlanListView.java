/*
 * List contract: receives plans, a flag telling whether no more data remains, and a signal to end
 * refreshing.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;

import java.util.List;

public interface IFollowUpPlanListView extends IBaseView{

    void setDataList(List<MyFollowUpPlanBean> list);

    void setNoMoreData(boolean isNoMoreData);

    void setOnStopRefresh();
}
