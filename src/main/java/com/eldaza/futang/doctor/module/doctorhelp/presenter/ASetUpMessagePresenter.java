package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctorhelp.view.ISetUpMessageView;

public abstract class ASetUpMessagePresenter extends ABasePresenter<ISetUpMessageView> {
    public abstract void saveMessage(int groupId, int sendPoint, String msgSendCycle, int autoSendMsg, String sendTime, int patientId, int messageId);
    /**
     * sendTime and autoSendMsg swap places compared with saveMessage. Match each call to its own
     * signature.
     */
    public abstract void addMessage(int groupId, int sendPoint, String msgSendCycle, String sendTime, int autoSendMsg, int patientId);
    public abstract void deleteMessage(int groupId, int sendPoint, String msgSendCycle, int patientId);
}
