package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctorhelp.view.ISetUpMessageView;

public abstract class ASetUpMessagePresenter extends ABasePresenter<ISetUpMessageView> {
    public abstract void saveMessage(int groupId, int ctrlType, String msgType, int msgId, String content, int articleId, int voteId);
    /**
     * Unlike saveMessage, this takes no msgId, so content follows msgType directly. Match each
     * call to its own signature.
     */
    public abstract void addMessage(int groupId, int ctrlType, String msgType, String content, int articleId, int voteId);
    public abstract void deleteMessage(int groupId, int ctrlType, String msgType, int msgId);
}
