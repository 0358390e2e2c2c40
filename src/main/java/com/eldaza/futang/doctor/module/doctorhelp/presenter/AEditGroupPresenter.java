/*
 * Declares the group editing operations that a presenter bound to IEditGroupView must provide:
 * loading a group and its messages, creating, updating and deleting a group, and checking a
 * group's status by id.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctorhelp.view.IEditGroupView;

public abstract class AEditGroupPresenter extends ABasePresenter<IEditGroupView> {
    public abstract void loadData(int groupId);
    public abstract void loadMessageData(int groupId);
    public abstract void addData(String name, int canCheckIn);
    public abstract void saveData(int groupId, String name, int canCheckIn, int autoSendMsg);
    public abstract void deleteGroup(int groupId);
    public abstract void judgeGroupStatus(int groupId);
}
