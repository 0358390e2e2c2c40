/*
 * Declares the single presenter operation that sends a doctor's reply to a patient's follow-up
 * task item, identified by plan, task, item and reply ids.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.followup.view.IDoctorReplyPatView;

public abstract class ADoctorReplyPatPresenter extends ABasePresenter<IDoctorReplyPatView> {
    public abstract void feedbackReply(int planId, int taskId, int taskItemId, String smsText, String videoUrls, int replyId);
}
