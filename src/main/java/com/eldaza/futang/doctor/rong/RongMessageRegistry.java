package com.eldaza.futang.doctor.rong;

import com.eldaza.futang.doctor.module.conversation.BchNotificationMessageProvider;
import com.eldaza.futang.doctor.rong.message.BchChatHeaderMessage;
import com.eldaza.futang.doctor.rong.message.BchHealthProductMessage;
import com.eldaza.futang.doctor.rong.message.BchHealthProductMessageProvider;
import com.eldaza.futang.doctor.rong.message.BchHospRecipeMessage;
import com.eldaza.futang.doctor.rong.message.BchHospRecipeMessageProvider;
import com.eldaza.futang.doctor.rong.message.BchRecipeMessage;
import com.eldaza.futang.doctor.rong.message.BchRecipeMessageProvider;
import com.eldaza.futang.doctor.rong.message.BchVideoMessage;
import com.eldaza.futang.doctor.rong.message.BchVideoMessageProvider;
import com.eldaza.futang.doctor.rong.message.ClientInqPresInfoNoteStatusMessage;
import com.eldaza.futang.doctor.rong.message.ClientInqPresInfoNoteStatusMessageProvider;
import com.eldaza.futang.doctor.rong.message.FuTangInviteRegisterMessage;
import com.eldaza.futang.doctor.rong.message.FuTangInviteRegisterMessageProvider;
import com.eldaza.futang.doctor.rong.message.FuTangLivePushMessage;
import com.eldaza.futang.doctor.rong.message.FuTangLivePushMessageProvider;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneContactMessage;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneContactMessageProvider;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneMessage;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneMessageProvider;
import com.eldaza.futang.doctor.rong.message.FutangPhoneCtrlMessage;
import com.eldaza.futang.doctor.rong.message.FutangPhoneCtrlMessageProvider;
import com.eldaza.futang.doctor.rong.message.FutangPhoneEventMessage;
import com.eldaza.futang.doctor.rong.message.FutangPhoneEventMessageProvider;
import com.eldaza.futang.doctor.rong.message.FutangPhoneNoticeMessage;
import com.eldaza.futang.doctor.rong.message.FutangPhoneNoticeMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewArticleMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewCareReminderMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewCareReminderMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGiveDelayInquiryMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGiveDelayInquiryMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoAssistMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoAssistMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoCommentMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoCommentMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoCustomerMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoCustomerMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewNoAnswerMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewNoAnswerMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewRecallNotificationMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewRecallNotifitionMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewReportCaseMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewRevisitReminderMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewRevisitReminderMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.BchNewSurfaceMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewSurfaceMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.FuTangChatInqPresMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangCloseInqMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangCloseInqMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqPresRecipeInfoMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqPresRecipeInfoMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqSurfaceMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqSurfaceMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.FuTangLowerLaunchQuitMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangLowerLaunchQuitMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.FuTangOneKeyContinuationMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangOneKeyContinuationMessageProvider;
import com.eldaza.futang.doctor.rong.newmessage.FuTangPlanVisitAcceptMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangPlanVisitGiveMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangRemoteRefundMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangRemoteRefundMessageProvider;

import io.rong.imkit.RongIM;

/**
 * Registers the app's chat message types (rong/message, rong/newmessage) and the providers that draw
 * them in a conversation; the Application calls it after RongIM.init.
 */
public class RongMessageRegistry {

    public static void register() {
        RongIM.registerMessageType(BchChatHeaderMessage.class);
        RongIM.registerMessageType(BchHealthProductMessage.class);
        RongIM.registerMessageType(BchHospRecipeMessage.class);
        RongIM.registerMessageType(BchRecipeMessage.class);
        RongIM.registerMessageType(BchVideoMessage.class);
        RongIM.registerMessageType(ClientInqPresInfoNoteStatusMessage.class);
        RongIM.registerMessageType(FuTangInviteRegisterMessage.class);
        RongIM.registerMessageType(FuTangLivePushMessage.class);
        RongIM.registerMessageType(FutangGrowthHormoneContactMessage.class);
        RongIM.registerMessageType(FutangGrowthHormoneMessage.class);
        RongIM.registerMessageType(FutangPhoneCtrlMessage.class);
        RongIM.registerMessageType(FutangPhoneEventMessage.class);
        RongIM.registerMessageType(FutangPhoneNoticeMessage.class);
        RongIM.registerMessageType(BchNewArticleMessage.class);
        RongIM.registerMessageType(BchNewCareReminderMessage.class);
        RongIM.registerMessageType(BchNewGiveDelayInquiryMessage.class);
        RongIM.registerMessageType(BchNewGoAssistMessage.class);
        RongIM.registerMessageType(BchNewGoCommentMessage.class);
        RongIM.registerMessageType(BchNewGoCustomerMessage.class);
        RongIM.registerMessageType(BchNewNoAnswerMessage.class);
        RongIM.registerMessageType(BchNewRecallNotificationMessage.class);
        RongIM.registerMessageType(BchNewReportCaseMessage.class);
        RongIM.registerMessageType(BchNewRevisitReminderMessage.class);
        RongIM.registerMessageType(BchNewSurfaceMessage.class);
        RongIM.registerMessageType(FuTangChatInqPresMessage.class);
        RongIM.registerMessageType(FuTangCloseInqMessage.class);
        RongIM.registerMessageType(FuTangInqPresRecipeInfoMessage.class);
        RongIM.registerMessageType(FuTangInqSurfaceMessage.class);
        RongIM.registerMessageType(FuTangLowerLaunchQuitMessage.class);
        RongIM.registerMessageType(FuTangOneKeyContinuationMessage.class);
        RongIM.registerMessageType(FuTangPlanVisitAcceptMessage.class);
        RongIM.registerMessageType(FuTangPlanVisitGiveMessage.class);
        RongIM.registerMessageType(FuTangRemoteRefundMessage.class);

        RongIM.registerMessageTemplate(new BchHealthProductMessageProvider());
        RongIM.registerMessageTemplate(new BchHospRecipeMessageProvider());
        RongIM.registerMessageTemplate(new BchRecipeMessageProvider());
        RongIM.registerMessageTemplate(new BchVideoMessageProvider());
        RongIM.registerMessageTemplate(new ClientInqPresInfoNoteStatusMessageProvider());
        RongIM.registerMessageTemplate(new FuTangInviteRegisterMessageProvider());
        RongIM.registerMessageTemplate(new FuTangLivePushMessageProvider());
        RongIM.registerMessageTemplate(new FutangGrowthHormoneContactMessageProvider());
        RongIM.registerMessageTemplate(new FutangGrowthHormoneMessageProvider());
        RongIM.registerMessageTemplate(new FutangPhoneCtrlMessageProvider());
        RongIM.registerMessageTemplate(new FutangPhoneEventMessageProvider());
        RongIM.registerMessageTemplate(new FutangPhoneNoticeMessageProvider());
        RongIM.registerMessageTemplate(new BchNewCareReminderMessageProvider());
        RongIM.registerMessageTemplate(new BchNewGiveDelayInquiryMessageProvider());
        RongIM.registerMessageTemplate(new BchNewGoAssistMessageProvider());
        RongIM.registerMessageTemplate(new BchNewGoCommentMessageProvider());
        RongIM.registerMessageTemplate(new BchNewGoCustomerMessageProvider());
        RongIM.registerMessageTemplate(new BchNewNoAnswerMessageProvider());
        RongIM.registerMessageTemplate(new BchNewRecallNotifitionMessageProvider());
        RongIM.registerMessageTemplate(new BchNewRevisitReminderMessageProvider());
        RongIM.registerMessageTemplate(new BchNewSurfaceMessageProvider());
        RongIM.registerMessageTemplate(new FuTangCloseInqMessageProvider());
        RongIM.registerMessageTemplate(new FuTangInqPresRecipeInfoMessageProvider());
        RongIM.registerMessageTemplate(new FuTangInqSurfaceMessageProvider());
        RongIM.registerMessageTemplate(new FuTangLowerLaunchQuitMessageProvider());
        RongIM.registerMessageTemplate(new FuTangOneKeyContinuationMessageProvider());
        RongIM.registerMessageTemplate(new FuTangRemoteRefundMessageProvider());
        RongIM.registerMessageTemplate(new BchNotificationMessageProvider());
    }
}
