/*
 * Abstract presenter contract for a group-info view: paged list loading by id, loading the group
 * list, adding a named group, and reading or assigning a patient's group memberships.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IGroupInfoView;

import java.util.List;

public abstract class AGroupInfoPresenter extends ABasePresenter<IGroupInfoView> {
    public abstract void getGroupInfoDateList(final boolean isLoadMore,int id);
    public abstract void loadGroupList();
    public abstract void addGroupData(String groupName,int id);
    public abstract void setPatGroup(int patId, List<String> groupIds,int type);
    public abstract void loadPatGroupingData(int patId);
}
