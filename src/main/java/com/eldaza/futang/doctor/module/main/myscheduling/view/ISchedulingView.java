/*
 * Callbacks a scheduling screen implements so its presenter can report success, start and stop a
 * loading state, and hand over schedule entries and schedule type lists.
 */
package com.eldaza.futang.doctor.module.main.myscheduling.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.TypeBean;

import java.util.List;

public interface ISchedulingView extends IBaseView {
    void Success();
    void onStartLoading();
    void onStopLoading();
    void setData(List<SchedulingListBean> schedulingListBeans);
    void setTypeData(List<TypeBean> typeBeans);
}
