/*
 * Refreshable list of GroupInfoBean entries, the same type PatSelectUtils stores as the current
 * patient selection.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;

import java.util.List;

public interface IPatientGroupListView extends IBaseView{

    void setDataList(List<GroupInfoBean> list);

    void setNoMoreData(boolean isNoMoreData);

    void setOnStopRefresh();
}
