/*
 * Declares the message editing presenter contract for IEditMessageView: loading a group's messages
 * by id and loading the check-in message types.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctorhelp.view.IEditMessageView;

public abstract class AEditMessagePresenter extends ABasePresenter<IEditMessageView> {
    public abstract void loadData(int groupId);
    public abstract void loadcheckInMsgType();
}
