/*
 * Declares the view side of a patient chat screen as an IBaseView extension. A presenter uses
 * these callbacks to start and stop loading with a message, push session info and history, ask for
 * a list refresh, report results and errors, and pass lists to show in choice dialogs. No state is
 * defined here; implementers own all display logic.
 */
package com.eldaza.futang.doctor.module.conversation.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.conversation.entity.InqPrecsEntranceBean;
import com.eldaza.futang.doctor.module.conversation.entity.TeamMemberBean;
import com.eldaza.futang.doctor.module.main.entity.DoctorSessionChatInfo;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;

import java.util.List;

public interface IRongPatientChatView extends IBaseView {
    void onStartLoading(String message);

    void onStopLoading();

    // 刷新list
    void onRefreshData();

    void onCloseSuccess();

    void setOrderChatInfo(DoctorSessionChatInfo chatInfo);

    void setOrderHistoryMessage(DoctorSessionChatInfo chatInfo);

    void checkAptEnableTrue();

    void showDialogError(String des);

    /**
     * The order id travels with the loaded list, so the implementer gets both from one callback.
     */
    void onLoadTypeSuccess(List<ContinueInquiringBean> list, String orderId);

    // 标签设置成功
    void onSetOrderTypeSuccess();

    /**
     * Passes both a maximum and a current count, so the implementer can show the current value
     * against the limit.
     */
    void changeAnswerNumber(int maxCount, int currentCount);

    void doctorLeave(String message);

    void showAnsweredDialog(String message);

    // 问诊签名失败
    void checkSignatureError();

    // 医生开处方抬头选择
    void showInqPrecsEntranceDialog(List<InqPrecsEntranceBean> beans);

    //医生会话被转诊
    void onBeReferral(int scene);


    void showTeamMemberDialog(List<TeamMemberBean> users);
}
