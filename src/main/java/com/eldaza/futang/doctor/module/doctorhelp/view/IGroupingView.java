/*
 * Callbacks for a screen that shows loading with a message, receives a list of groups, and learns
 * when a save succeeds.
 */
package com.eldaza.futang.doctor.module.doctorhelp.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;

import java.util.List;

public interface IGroupingView extends IBaseView {

    void onStartLoading(String text);

    void onStopLoading();

    void saveSuccess();

    void setData(List<GroupsBean> bean);
}
