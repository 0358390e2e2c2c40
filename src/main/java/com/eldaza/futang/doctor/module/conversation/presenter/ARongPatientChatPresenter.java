/*
 * Declares the operations a patient chat presenter must provide for IRongPatientChatView. Every
 * method here is abstract, so all behaviour lives in a subclass and this type only fixes the
 * signatures callers rely on. Most operations take the order id, patient id, session id, clinic id
 * or team id they act on as arguments rather than reading them from shared state.
 */
package com.eldaza.futang.doctor.module.conversation.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.conversation.view.IRongPatientChatView;
import com.eldaza.futang.doctor.module.main.entity.DoctorSessionChatInfo;

import java.util.Map;

public abstract class ARongPatientChatPresenter extends ABasePresenter<IRongPatientChatView> {


    public abstract void initRongMessageListener(String targetId);

    public abstract void loadOrderType(String orderId);

    public abstract void setOrderType(int type,String orderId);

    public abstract void startRecipe(int patId);

    public abstract void startHealthFood();


    /**
     * patId and imSessionId are passed together, so the chat info loaded depends on both.
     */
    public abstract void loadOrderChatInfo(int patId, int imSessionId);

    public abstract void checkAptEnable(String orderId);

    public abstract void startSelectVideo();

    public abstract void transferTeam(int teamId);

    public abstract void loadTeamMember();

    public abstract void closeContinuePrescription(String orderId);

    public abstract void closeInquiryConversation();

    public abstract void loadQuitReason();

    public abstract void closeReportConversation();

    public abstract void closePhoneConversation(String orderId);

    public abstract void loadOrderHistoryMessage(int patId, int imSessionId);

    public abstract void getPrivateOrderIdByPatId();//根据patientid获取orderid,查询历史记录

    public abstract void jumpToOneKeyContinue(String orderId,int clinicId);

    public abstract void controlCommonLanguage(Map<String, String> map);

    public abstract void checkNourishmentRecipeUsability(String orderId);

    public abstract void doctorAnswered(String id);

    public abstract void noAnswerModule(int patId);

    public abstract void giveBindCardMsg(int patId, int serviceId);

    /**
     * The final modifiers on these parameters bind nothing, since an implementation declares its
     * own parameters. Callers pass the click type, order, clinic and session info alongside the
     * patient id in a single call.
     */
    public abstract void checkSignature(final int patId, final int mOnCilckType, final String orderId,
                                        final int clinicId, final DoctorSessionChatInfo sessionChatInfo);
}
