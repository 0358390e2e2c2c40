/*
 * Reads and writes the common fields of many Rong IM message types that each expose them through
 * their own getters and setters. Each method tests the runtime class of a MessageContent against a
 * fixed instanceof chain and casts to the first match. getExtra and setExtra move the extra
 * string, and setExtra also attaches a sender UserInfo. getUserInfo reads the sender back,
 * getContent turns a message into one line of preview text, and getExtraBean parses the getExtra
 * result as JSON into a MessageExtraBean. No state is kept: each call only inspects or changes the
 * message passed in, and a type missing from a chain falls through to that method's empty or
 * default outcome.
 */
package com.eldaza.futang.doctor.utils;

import android.net.Uri;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.rong.entity.MessageExtraBean;
import com.eldaza.futang.doctor.rong.message.BchChatHeaderMessage;
import com.eldaza.futang.doctor.rong.message.BchHealthProductMessage;
import com.eldaza.futang.doctor.rong.message.BchHospRecipeMessage;
import com.eldaza.futang.doctor.rong.message.BchRecipeMessage;
import com.eldaza.futang.doctor.rong.message.BchVideoMessage;
import com.eldaza.futang.doctor.rong.message.FuTangInviteRegisterMessage;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneContactMessage;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneMessage;
import com.eldaza.futang.doctor.rong.message.FutangPhoneCtrlMessage;
import com.eldaza.futang.doctor.rong.message.FutangPhoneEventMessage;
import com.eldaza.futang.doctor.rong.message.FutangPhoneNoticeMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewArticleMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewCareReminderMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGiveDelayInquiryMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoAssistMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoCommentMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoCustomerMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewNoAnswerMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewRecallNotificationMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewReportCaseMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewRevisitReminderMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewSurfaceMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangCloseInqMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqSurfaceMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangLowerLaunchQuitMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangOneKeyContinuationMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangPlanVisitAcceptMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangPlanVisitGiveMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangRemoteRefundMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallHangupMessage;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Has only static methods and no fields, so callers use it without an instance. A null argument is
 * handled like an unlisted type in every method, because instanceof is false for null, so no
 * branch is taken and the method's fallback runs.
 */
public class MessageContentUtils {
    /**
     * Parses the string chosen by getExtra with a new Gson instance on each call. Keys that match
     * MessageExtraBean fields fill them, and Gson ignores unknown keys. For a recall notification,
     * an unlisted type or a null extra there is no JSON value, so the result is null. Callers must
     * check for it. A non-JSON extra makes Gson throw JsonSyntaxException, which this method does
     * not catch.
     */
    public static MessageExtraBean getExtraBean(MessageContent msgContent) {
        String extra = getExtra(msgContent);
        // The anonymous TypeToken subclass captures MessageExtraBean as the target type. The bean
        // is not generic, so this resolves to the same Type as MessageExtraBean.class.
        return new Gson().fromJson(extra, new TypeToken<MessageExtraBean>() {
        }.getType());
    }

    /**
     * Tests the types from top to bottom and returns the extra of the first type that matches. If
     * one listed type ever extends another, the earlier branch decides. The value comes back
     * unchanged from the message. This method itself produces the empty string only for a recall
     * notification, a null argument, or a type outside the chain, such as the call messages that
     * getContent recognises.
     */
    public static String getExtra(MessageContent msgContent) {
        if (msgContent instanceof TextMessage) {
            // Each cast runs only after its own instanceof test has passed, so it cannot throw
            // ClassCastException. The local variable exists only to reach the type-specific
            // getter.
            TextMessage textMessage = (TextMessage) msgContent;
            return textMessage.getExtra();
        } else if (msgContent instanceof VoiceMessage) {
            // Voice, image, file and sight messages are library media types with an extra of their
            // own. Reading it here lets getExtraBean parse metadata from media messages the same
            // way it does from text.
            VoiceMessage voiceMessage = (VoiceMessage) msgContent;
            return voiceMessage.getExtra();
        } else if (msgContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) msgContent;
            return imageMessage.getExtra();
        } else if (msgContent instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) msgContent;
            return fileMessage.getExtra();
        } else if (msgContent instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage) msgContent;
            return sightMessage.getExtra();
        } else if (msgContent instanceof BchRecipeMessage) {
            // From here the chain covers the app's own message classes, each read through its own
            // getExtra. A new custom type must be added here, in setExtra and in getUserInfo, or
            // its extra reads as the empty string.
            BchRecipeMessage recipeMessage = (BchRecipeMessage) msgContent;
            return recipeMessage.getExtra();
        } else if (msgContent instanceof BchHospRecipeMessage) {
            BchHospRecipeMessage hospRecipeMessage = (BchHospRecipeMessage) msgContent;
            return hospRecipeMessage.getExtra();
        } else if (msgContent instanceof BchHealthProductMessage) {
            BchHealthProductMessage healthProductMessage = (BchHealthProductMessage) msgContent;
            return healthProductMessage.getExtra();
        } else if (msgContent instanceof BchNewCareReminderMessage) {
            BchNewCareReminderMessage newCareReminderMessage = (BchNewCareReminderMessage) msgContent;
            return newCareReminderMessage.getExtra();
        } else if (msgContent instanceof BchNewArticleMessage) {
            BchNewArticleMessage newArticleMessage = (BchNewArticleMessage) msgContent;
            return newArticleMessage.getExtra();
        } else if (msgContent instanceof BchNewSurfaceMessage) {
            BchNewSurfaceMessage newSurfaceMessage = (BchNewSurfaceMessage) msgContent;
            return newSurfaceMessage.getExtra();
        } else if (msgContent instanceof BchNewRevisitReminderMessage) {
            BchNewRevisitReminderMessage newRevisitReminderMessage = (BchNewRevisitReminderMessage) msgContent;
            return newRevisitReminderMessage.getExtra();
        } else if (msgContent instanceof BchVideoMessage) {
            BchVideoMessage videoMessage = (BchVideoMessage) msgContent;
            // BchVideoMessage is a separate branch from the library SightMessage. Each type's
            // extra is read only through its own class.
            return videoMessage.getExtra();
        } else if (msgContent instanceof BchNewReportCaseMessage) {
            BchNewReportCaseMessage newReportCaseMessage = (BchNewReportCaseMessage) msgContent;
            return newReportCaseMessage.getExtra();
        } else if (msgContent instanceof BchChatHeaderMessage) {
            BchChatHeaderMessage chatHeaderMessage = (BchChatHeaderMessage) msgContent;
            return chatHeaderMessage.getExtra();
        } else if (msgContent instanceof InformationNotificationMessage) {
            // Information notifications keep an extra here, even though getContent previews them
            // with their message text instead of a fixed label.
            InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) msgContent;
            return informationNotificationMessage.getExtra();
        } else if (msgContent instanceof RecallNotificationMessage) {
            // A recall notification never yields an extra. The empty string is returned without
            // reading the message, so getExtraBean gives null for it, and setExtra also skips the
            // extra for this type.
            RecallNotificationMessage recallNotificationMessage = (RecallNotificationMessage) msgContent;
            return "";
        } else if (msgContent instanceof BchNewGiveDelayInquiryMessage) {
            // The app's own notice-style types below are read like ordinary messages. The library
            // RecallNotificationMessage is the only type given this special empty result.
            BchNewGiveDelayInquiryMessage giveDelayInquiryMessage = (BchNewGiveDelayInquiryMessage) msgContent;
            return giveDelayInquiryMessage.getExtra();
        } else if (msgContent instanceof BchNewNoAnswerMessage) {
            BchNewNoAnswerMessage newNoAnswerMessage = (BchNewNoAnswerMessage) msgContent;
            return newNoAnswerMessage.getExtra();
        } else if (msgContent instanceof BchNewRecallNotificationMessage) {
            BchNewRecallNotificationMessage newRecallNotificationMessage = (BchNewRecallNotificationMessage) msgContent;
            return newRecallNotificationMessage.getExtra();
        } else if (msgContent instanceof BchNewGoCommentMessage) {
            BchNewGoCommentMessage newGoCommentMessage = (BchNewGoCommentMessage) msgContent;
            return newGoCommentMessage.getExtra();
        } else if (msgContent instanceof BchNewGoCustomerMessage) {
            BchNewGoCustomerMessage newGoCustomerMessage = (BchNewGoCustomerMessage) msgContent;
            return newGoCustomerMessage.getExtra();
        } else if (msgContent instanceof BchNewGoAssistMessage) {
            BchNewGoAssistMessage newGoAssistMessage = (BchNewGoAssistMessage) msgContent;
            return newGoAssistMessage.getExtra();
        } else if (msgContent instanceof FutangPhoneCtrlMessage) {
            // The three phone message types carry extras here but share the [通知] preview in
            // getContent. Anything that tells them apart has to come from the extra or the class,
            // not the preview text.
            FutangPhoneCtrlMessage phoneCtrlMessage = (FutangPhoneCtrlMessage) msgContent;
            return phoneCtrlMessage.getExtra();
        } else if (msgContent instanceof FutangPhoneEventMessage) {
            FutangPhoneEventMessage phoneEventMessage = (FutangPhoneEventMessage) msgContent;
            return phoneEventMessage.getExtra();
        } else if (msgContent instanceof FutangPhoneNoticeMessage) {
            FutangPhoneNoticeMessage phoneNoticeMessage = (FutangPhoneNoticeMessage) msgContent;
            return phoneNoticeMessage.getExtra();
        } else if (msgContent instanceof FuTangLowerLaunchQuitMessage) {
            FuTangLowerLaunchQuitMessage lowerLaunchQuitMessage = (FuTangLowerLaunchQuitMessage) msgContent;
            // The two refund-related types have separate branches, although getContent gives both
            // the same label.
            return lowerLaunchQuitMessage.getExtra();
        } else if (msgContent instanceof FuTangRemoteRefundMessage) {
            FuTangRemoteRefundMessage remoteRefundMessage = (FuTangRemoteRefundMessage) msgContent;
            return remoteRefundMessage.getExtra();
        }else if (msgContent instanceof FuTangPlanVisitGiveMessage) {
            FuTangPlanVisitGiveMessage planVisitGiveMessage = (FuTangPlanVisitGiveMessage) msgContent;
            // The follow-up give and accept types are read separately, so each keeps its own extra
            // even though both preview as [随访消息].
            return planVisitGiveMessage.getExtra();
        }else if (msgContent instanceof FuTangPlanVisitAcceptMessage) {
            FuTangPlanVisitAcceptMessage planVisitAcceptMessage = (FuTangPlanVisitAcceptMessage) msgContent;
            return planVisitAcceptMessage.getExtra();
        } else if (msgContent instanceof FuTangInqSurfaceMessage) {
            FuTangInqSurfaceMessage inqSurfaceMessage = (FuTangInqSurfaceMessage) msgContent;
            return inqSurfaceMessage.getExtra();
        } else if (msgContent instanceof FuTangOneKeyContinuationMessage) {
            FuTangOneKeyContinuationMessage oneKeyContinuationMessage = (FuTangOneKeyContinuationMessage) msgContent;
            return oneKeyContinuationMessage.getExtra();
        } else if (msgContent instanceof FuTangCloseInqMessage) {
            FuTangCloseInqMessage closeInqMessage = (FuTangCloseInqMessage) msgContent;
            return closeInqMessage.getExtra();
        }else if (msgContent instanceof FutangGrowthHormoneMessage) {
            FutangGrowthHormoneMessage growthHormoneMessage = (FutangGrowthHormoneMessage) msgContent;
            // In this chain the plain growth hormone type is tested before the contact variant.
            // setExtra and getUserInfo test them the other way round, which gives the same result
            // unless one class extends the other.
            return growthHormoneMessage.getExtra();
        }else if (msgContent instanceof FutangGrowthHormoneContactMessage) {
            FutangGrowthHormoneContactMessage growthHormoneContactMessage = (FutangGrowthHormoneContactMessage) msgContent;
            return growthHormoneContactMessage.getExtra();
        }else if (msgContent instanceof FuTangInviteRegisterMessage) {
            FuTangInviteRegisterMessage inviteRegisterMessage = (FuTangInviteRegisterMessage) msgContent;
            // This is the last recognised type. A message that reaches past it goes to the
            // empty-string fallback below.
            return inviteRegisterMessage.getExtra();
        }
        // Fallback for null and for unlisted types, including CallHangupMessage and
        // CallSTerminateMessage. Returning the empty string instead of null lets string callers
        // skip a null check, while getExtraBean turns it into a null bean.
        return "";
    }

    /**
     * Attaches the sender and the extra to the same message in one call, changing the passed
     * object in place. There is no return value, so a caller cannot tell whether the type was
     * recognised. An unlisted type or a null message is left untouched, with neither field
     * written.
     */
    public static void setExtra(UserInfo userInfo, MessageContent msgContent, String mExtra) {
        if (msgContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) msgContent;
            // userInfo and mExtra are passed to the setters as given, null included. This method
            // adds no checks of its own.
            textMessage.setUserInfo(userInfo);
            textMessage.setExtra(mExtra);
        } else if (msgContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) msgContent;
            voiceMessage.setUserInfo(userInfo);
            voiceMessage.setExtra(mExtra);
        } else if (msgContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) msgContent;
            imageMessage.setUserInfo(userInfo);
            imageMessage.setExtra(mExtra);
        } else if (msgContent instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) msgContent;
            fileMessage.setUserInfo(userInfo);
            fileMessage.setExtra(mExtra);
        } else if (msgContent instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage) msgContent;
            sightMessage.setUserInfo(userInfo);
            sightMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchRecipeMessage) {
            BchRecipeMessage recipeMessage = (BchRecipeMessage) msgContent;
            recipeMessage.setUserInfo(userInfo);
            // The app's own types take the same two setter calls as the library types. The pairing
            // of sender and extra holds for every listed type except RecallNotificationMessage.
            recipeMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchHospRecipeMessage) {
            BchHospRecipeMessage hospRecipeMessage = (BchHospRecipeMessage) msgContent;
            hospRecipeMessage.setUserInfo(userInfo);
            hospRecipeMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchHealthProductMessage) {
            BchHealthProductMessage healthProductMessage = (BchHealthProductMessage) msgContent;
            healthProductMessage.setUserInfo(userInfo);
            healthProductMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewCareReminderMessage) {
            BchNewCareReminderMessage newCareReminderMessage = (BchNewCareReminderMessage) msgContent;
            newCareReminderMessage.setUserInfo(userInfo);
            newCareReminderMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewArticleMessage) {
            BchNewArticleMessage newArticleMessage = (BchNewArticleMessage) msgContent;
            newArticleMessage.setUserInfo(userInfo);
            newArticleMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewSurfaceMessage) {
            BchNewSurfaceMessage newSurfaceMessage = (BchNewSurfaceMessage) msgContent;
            newSurfaceMessage.setUserInfo(userInfo);
            newSurfaceMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewRevisitReminderMessage) {
            BchNewRevisitReminderMessage newRevisitReminderMessage = (BchNewRevisitReminderMessage) msgContent;
            newRevisitReminderMessage.setUserInfo(userInfo);
            newRevisitReminderMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchVideoMessage) {
            BchVideoMessage videoMessage = (BchVideoMessage) msgContent;
            videoMessage.setUserInfo(userInfo);
            videoMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewReportCaseMessage) {
            BchNewReportCaseMessage newReportCaseMessage = (BchNewReportCaseMessage) msgContent;
            newReportCaseMessage.setUserInfo(userInfo);
            newReportCaseMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchChatHeaderMessage) {
            BchChatHeaderMessage chatHeaderMessage = (BchChatHeaderMessage) msgContent;
            chatHeaderMessage.setUserInfo(userInfo);
            chatHeaderMessage.setExtra(mExtra);
        } else if (msgContent instanceof InformationNotificationMessage) {
            InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) msgContent;
            informationNotificationMessage.setUserInfo(userInfo);
            // An information notification gets both fields, so a later getExtra on it reads back
            // through the same class's getter.
            informationNotificationMessage.setExtra(mExtra);
        } else if (msgContent instanceof RecallNotificationMessage) {
            RecallNotificationMessage recallNotificationMessage = (RecallNotificationMessage) msgContent;
            // Only the sender is attached to a recall notification, and mExtra is dropped. This
            // matches getExtra returning the empty string for this type.
            recallNotificationMessage.setUserInfo(userInfo);
        } else if (msgContent instanceof BchNewGiveDelayInquiryMessage) {
            BchNewGiveDelayInquiryMessage giveDelayInquiryMessage = (BchNewGiveDelayInquiryMessage) msgContent;
            giveDelayInquiryMessage.setUserInfo(userInfo);
            giveDelayInquiryMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewNoAnswerMessage) {
            BchNewNoAnswerMessage newNoAnswerMessage = (BchNewNoAnswerMessage) msgContent;
            newNoAnswerMessage.setUserInfo(userInfo);
            newNoAnswerMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewRecallNotificationMessage) {
            BchNewRecallNotificationMessage newRecallNotificationMessage = (BchNewRecallNotificationMessage) msgContent;
            newRecallNotificationMessage.setUserInfo(userInfo);
            newRecallNotificationMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewGoCommentMessage) {
            BchNewGoCommentMessage newGoCommentMessage = (BchNewGoCommentMessage) msgContent;
            newGoCommentMessage.setUserInfo(userInfo);
            newGoCommentMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewGoCustomerMessage) {
            BchNewGoCustomerMessage newGoCustomerMessage = (BchNewGoCustomerMessage) msgContent;
            newGoCustomerMessage.setUserInfo(userInfo);
            newGoCustomerMessage.setExtra(mExtra);
        } else if (msgContent instanceof BchNewGoAssistMessage) {
            BchNewGoAssistMessage newGoAssistMessage = (BchNewGoAssistMessage) msgContent;
            newGoAssistMessage.setUserInfo(userInfo);
            newGoAssistMessage.setExtra(mExtra);
        } else if (msgContent instanceof FutangPhoneCtrlMessage) {
            FutangPhoneCtrlMessage phoneCtrlMessage = (FutangPhoneCtrlMessage) msgContent;
            phoneCtrlMessage.setUserInfo(userInfo);
            // The phone control, event and notice types each get both fields through their own
            // setters, in the same order as the other branches.
            phoneCtrlMessage.setExtra(mExtra);
        } else if (msgContent instanceof FutangPhoneEventMessage) {
            FutangPhoneEventMessage phoneEventMessage = (FutangPhoneEventMessage) msgContent;
            phoneEventMessage.setUserInfo(userInfo);
            phoneEventMessage.setExtra(mExtra);
        } else if (msgContent instanceof FutangPhoneNoticeMessage) {
            FutangPhoneNoticeMessage phoneNoticeMessage = (FutangPhoneNoticeMessage) msgContent;
            phoneNoticeMessage.setUserInfo(userInfo);
            phoneNoticeMessage.setExtra(mExtra);
        } else if (msgContent instanceof FuTangLowerLaunchQuitMessage) {
            FuTangLowerLaunchQuitMessage lowerLaunchQuitMessage = (FuTangLowerLaunchQuitMessage) msgContent;
            lowerLaunchQuitMessage.setUserInfo(userInfo);
            lowerLaunchQuitMessage.setExtra(mExtra);
        } else if (msgContent instanceof FuTangRemoteRefundMessage) {
            FuTangRemoteRefundMessage remoteRefundMessage = (FuTangRemoteRefundMessage) msgContent;
            remoteRefundMessage.setUserInfo(userInfo);
            remoteRefundMessage.setExtra(mExtra);
        }else if (msgContent instanceof FuTangPlanVisitGiveMessage) {
            FuTangPlanVisitGiveMessage planVisitGiveMessage = (FuTangPlanVisitGiveMessage) msgContent;
            planVisitGiveMessage.setUserInfo(userInfo);
            planVisitGiveMessage.setExtra(mExtra);
        }else if (msgContent instanceof FuTangPlanVisitAcceptMessage) {
            FuTangPlanVisitAcceptMessage planVisitAcceptMessage = (FuTangPlanVisitAcceptMessage) msgContent;
            planVisitAcceptMessage.setUserInfo(userInfo);
            planVisitAcceptMessage.setExtra(mExtra);
        } else if (msgContent instanceof FuTangInqSurfaceMessage) {
            FuTangInqSurfaceMessage inqSurfaceMessage = (FuTangInqSurfaceMessage) msgContent;
            inqSurfaceMessage.setUserInfo(userInfo);
            inqSurfaceMessage.setExtra(mExtra);
        } else if (msgContent instanceof FuTangOneKeyContinuationMessage) {
            FuTangOneKeyContinuationMessage oneKeyContinuationMessage = (FuTangOneKeyContinuationMessage) msgContent;
            oneKeyContinuationMessage.setUserInfo(userInfo);
            oneKeyContinuationMessage.setExtra(mExtra);
        } else if (msgContent instanceof FuTangCloseInqMessage) {
            FuTangCloseInqMessage closeInqMessage = (FuTangCloseInqMessage) msgContent;
            closeInqMessage.setUserInfo(userInfo);
            closeInqMessage.setExtra(mExtra);
        }else if (msgContent instanceof FutangGrowthHormoneContactMessage) {
            FutangGrowthHormoneContactMessage growthHormoneContactMessage = (FutangGrowthHormoneContactMessage) msgContent;
            growthHormoneContactMessage.setUserInfo(userInfo);
            growthHormoneContactMessage.setExtra(mExtra);
        }else if (msgContent instanceof FutangGrowthHormoneMessage) {
            FutangGrowthHormoneMessage growthHormoneMessage = (FutangGrowthHormoneMessage) msgContent;
            growthHormoneMessage.setUserInfo(userInfo);
            growthHormoneMessage.setExtra(mExtra);
        }else if (msgContent instanceof FuTangInviteRegisterMessage) {
            // This is the last recognised type. Call messages, null and any other unlisted type
            // pass every test with nothing written.
            FuTangInviteRegisterMessage inviteRegisterMessage = (FuTangInviteRegisterMessage) msgContent;
            inviteRegisterMessage.setUserInfo(userInfo);
            inviteRegisterMessage.setExtra(mExtra);
        }
    }

    /**
     * Returns the sender stored on a listed message, and unlike getExtra this includes
     * RecallNotificationMessage. A stored value is returned as is; only the fallback at the end
     * builds a new object.
     */
    public static UserInfo getUserInfo(MessageContent msgContent) {
        if (msgContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) msgContent;
            // The value comes from the message itself, so it is whatever setExtra or the library
            // last stored there.
            return textMessage.getUserInfo();
        } else if (msgContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) msgContent;
            return voiceMessage.getUserInfo();
        } else if (msgContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) msgContent;
            return imageMessage.getUserInfo();
        } else if (msgContent instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) msgContent;
            return fileMessage.getUserInfo();
        } else if (msgContent instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage) msgContent;
            return sightMessage.getUserInfo();
        } else if (msgContent instanceof BchRecipeMessage) {
            BchRecipeMessage recipeMessage = (BchRecipeMessage) msgContent;
            return recipeMessage.getUserInfo();
        } else if (msgContent instanceof BchHospRecipeMessage) {
            BchHospRecipeMessage hospRecipeMessage = (BchHospRecipeMessage) msgContent;
            return hospRecipeMessage.getUserInfo();
        } else if (msgContent instanceof BchHealthProductMessage) {
            BchHealthProductMessage healthProductMessage = (BchHealthProductMessage) msgContent;
            return healthProductMessage.getUserInfo();
        } else if (msgContent instanceof BchNewCareReminderMessage) {
            BchNewCareReminderMessage newCareReminderMessage = (BchNewCareReminderMessage) msgContent;
            return newCareReminderMessage.getUserInfo();
        } else if (msgContent instanceof BchNewArticleMessage) {
            BchNewArticleMessage newArticleMessage = (BchNewArticleMessage) msgContent;
            return newArticleMessage.getUserInfo();
        } else if (msgContent instanceof BchNewSurfaceMessage) {
            BchNewSurfaceMessage newSurfaceMessage = (BchNewSurfaceMessage) msgContent;
            return newSurfaceMessage.getUserInfo();
        } else if (msgContent instanceof BchNewRevisitReminderMessage) {
            BchNewRevisitReminderMessage newRevisitReminderMessage = (BchNewRevisitReminderMessage) msgContent;
            return newRevisitReminderMessage.getUserInfo();
        } else if (msgContent instanceof BchVideoMessage) {
            BchVideoMessage videoMessage = (BchVideoMessage) msgContent;
            return videoMessage.getUserInfo();
        } else if (msgContent instanceof BchNewReportCaseMessage) {
            BchNewReportCaseMessage newReportCaseMessage = (BchNewReportCaseMessage) msgContent;
            return newReportCaseMessage.getUserInfo();
        } else if (msgContent instanceof BchChatHeaderMessage) {
            BchChatHeaderMessage chatHeaderMessage = (BchChatHeaderMessage) msgContent;
            return chatHeaderMessage.getUserInfo();
        } else if (msgContent instanceof InformationNotificationMessage) {
            InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) msgContent;
            return informationNotificationMessage.getUserInfo();
        } else if (msgContent instanceof RecallNotificationMessage) {
            RecallNotificationMessage recallNotificationMessage = (RecallNotificationMessage) msgContent;
            // Recall notifications do expose a sender. Only the extra is treated specially for
            // this type.
            return recallNotificationMessage.getUserInfo();
        } else if (msgContent instanceof BchNewGiveDelayInquiryMessage) {
            BchNewGiveDelayInquiryMessage giveDelayInquiryMessage = (BchNewGiveDelayInquiryMessage) msgContent;
            return giveDelayInquiryMessage.getUserInfo();
        } else if (msgContent instanceof BchNewNoAnswerMessage) {
            BchNewNoAnswerMessage newNoAnswerMessage = (BchNewNoAnswerMessage) msgContent;
            return newNoAnswerMessage.getUserInfo();
        } else if (msgContent instanceof BchNewRecallNotificationMessage) {
            BchNewRecallNotificationMessage newRecallNotificationMessage = (BchNewRecallNotificationMessage) msgContent;
            return newRecallNotificationMessage.getUserInfo();
        } else if (msgContent instanceof BchNewGoCommentMessage) {
            BchNewGoCommentMessage newGoCommentMessage = (BchNewGoCommentMessage) msgContent;
            return newGoCommentMessage.getUserInfo();
        } else if (msgContent instanceof BchNewGoCustomerMessage) {
            BchNewGoCustomerMessage newGoCustomerMessage = (BchNewGoCustomerMessage) msgContent;
            return newGoCustomerMessage.getUserInfo();
        } else if (msgContent instanceof BchNewGoAssistMessage) {
            BchNewGoAssistMessage newGoAssistMessage = (BchNewGoAssistMessage) msgContent;
            return newGoAssistMessage.getUserInfo();
        } else if (msgContent instanceof FutangPhoneCtrlMessage) {
            FutangPhoneCtrlMessage phoneCtrlMessage = (FutangPhoneCtrlMessage) msgContent;
            return phoneCtrlMessage.getUserInfo();
        } else if (msgContent instanceof FutangPhoneEventMessage) {
            FutangPhoneEventMessage phoneEventMessage = (FutangPhoneEventMessage) msgContent;
            return phoneEventMessage.getUserInfo();
        } else if (msgContent instanceof FutangPhoneNoticeMessage) {
            FutangPhoneNoticeMessage phoneNoticeMessage = (FutangPhoneNoticeMessage) msgContent;
            return phoneNoticeMessage.getUserInfo();
        } else if (msgContent instanceof FuTangLowerLaunchQuitMessage) {
            FuTangLowerLaunchQuitMessage lowerLaunchQuitMessage = (FuTangLowerLaunchQuitMessage) msgContent;
            return lowerLaunchQuitMessage.getUserInfo();
        } else if (msgContent instanceof FuTangRemoteRefundMessage) {
            FuTangRemoteRefundMessage remoteRefundMessage = (FuTangRemoteRefundMessage) msgContent;
            return remoteRefundMessage.getUserInfo();
        }else if (msgContent instanceof FuTangPlanVisitGiveMessage) {
            FuTangPlanVisitGiveMessage planVisitGiveMessage = (FuTangPlanVisitGiveMessage) msgContent;
            return planVisitGiveMessage.getUserInfo();
        }else if (msgContent instanceof FuTangPlanVisitAcceptMessage) {
            FuTangPlanVisitAcceptMessage planVisitAcceptMessage = (FuTangPlanVisitAcceptMessage) msgContent;
            return planVisitAcceptMessage.getUserInfo();
        } else if (msgContent instanceof FuTangInqSurfaceMessage) {
            FuTangInqSurfaceMessage inqSurfaceMessage = (FuTangInqSurfaceMessage) msgContent;
            return inqSurfaceMessage.getUserInfo();
        } else if (msgContent instanceof FuTangOneKeyContinuationMessage) {
            FuTangOneKeyContinuationMessage oneKeyContinuationMessage = (FuTangOneKeyContinuationMessage) msgContent;
            return oneKeyContinuationMessage.getUserInfo();
        } else if (msgContent instanceof FuTangCloseInqMessage) {
            FuTangCloseInqMessage closeInqMessage = (FuTangCloseInqMessage) msgContent;
            return closeInqMessage.getUserInfo();
        }else if (msgContent instanceof FutangGrowthHormoneContactMessage) {
            FutangGrowthHormoneContactMessage growthHormoneContactMessage = (FutangGrowthHormoneContactMessage) msgContent;
            return growthHormoneContactMessage.getUserInfo();
        }else if (msgContent instanceof FutangGrowthHormoneMessage) {
            FutangGrowthHormoneMessage growthHormoneMessage = (FutangGrowthHormoneMessage) msgContent;
            return growthHormoneMessage.getUserInfo();
        }else if (msgContent instanceof FuTangInviteRegisterMessage) {
            FuTangInviteRegisterMessage inviteRegisterMessage = (FuTangInviteRegisterMessage) msgContent;
            // This is the last recognised type. Call messages and unlisted types go to the
            // placeholder below.
            return inviteRegisterMessage.getUserInfo();
        }

        // For null or an unlisted type, builds a placeholder sender from the id stored under
        // rong_id in CommonSharePreference, with an empty name and Uri.EMPTY as the portrait. When
        // nothing is stored, the id is the empty string. A new object is made on each call, so
        // changing it affects neither the message nor later calls.
        return new UserInfo(CommonSharePreference.get("rong_id", ""), "", Uri.EMPTY);
    }

    /**
     * Builds the preview line for a message. A TextMessage yields its own text, an information
     * notification yields its message text, and every other listed type yields a fixed label, most
     * in square brackets. This is the only method that also recognises the call messages, so it
     * covers more types than the other three.
     */
    public static String getContent(MessageContent msgContent) {
        if (msgContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) msgContent;
            // The text is returned as stored, with no shortening or trimming here, so a multi-line
            // message previews as multiple lines.
            return textMessage.getContent();
        } else if (msgContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) msgContent;
            // Media previews never include the payload. A voice message always gives [语音] (voice),
            // whatever its length or file.
            return "[语音]";
        } else if (msgContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) msgContent;
            return "[图片]";
        } else if (msgContent instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) msgContent;
            return "[文件]";
        } else if (msgContent instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage) msgContent;
            // The library sight message gives [小视频] (short video), distinct from the [视频课程] label
            // of the app's BchVideoMessage.
            return "[小视频]";
        } else if (msgContent instanceof BchRecipeMessage) {
            BchRecipeMessage recipeMessage = (BchRecipeMessage) msgContent;
            // Both recipe types give [处方] (prescription), so the preview cannot tell a hospital
            // recipe from a plain one.
            return "[处方]";
        } else if (msgContent instanceof BchHospRecipeMessage) {
            BchHospRecipeMessage hospRecipeMessage = (BchHospRecipeMessage) msgContent;
            return "[处方]";
        } else if (msgContent instanceof BchHealthProductMessage) {
            BchHealthProductMessage healthProductMessage = (BchHealthProductMessage) msgContent;
            // The health product type previews as [营养品] (nutrition product), whatever items it
            // carries.
            return "[营养品]";
        } else if (msgContent instanceof BchNewCareReminderMessage) {
            BchNewCareReminderMessage newCareReminderMessage = (BchNewCareReminderMessage) msgContent;
            return "[关心提醒]";
        } else if (msgContent instanceof BchNewArticleMessage) {
            BchNewArticleMessage newArticleMessage = (BchNewArticleMessage) msgContent;
            return "[文章]";
        } else if (msgContent instanceof BchNewSurfaceMessage) {
            BchNewSurfaceMessage newSurfaceMessage = (BchNewSurfaceMessage) msgContent;
            // BchNewSurfaceMessage gives [问卷] (questionnaire), while FuTangInqSurfaceMessage
            // further down gives [问诊表] (consultation form).
            return "[问卷]";
        } else if (msgContent instanceof BchNewRevisitReminderMessage) {
            BchNewRevisitReminderMessage newRevisitReminderMessage = (BchNewRevisitReminderMessage) msgContent;
            return "[复查复诊]";
        } else if (msgContent instanceof BchVideoMessage) {
            BchVideoMessage videoMessage = (BchVideoMessage) msgContent;
            // The app's video message gives [视频课程] (video course), keeping it apart from short
            // video previews.
            return "[视频课程]";
        } else if (msgContent instanceof BchNewReportCaseMessage) {
            BchNewReportCaseMessage newReportCaseMessage = (BchNewReportCaseMessage) msgContent;
            return "[报到病例]";
        } else if (msgContent instanceof BchChatHeaderMessage) {
            BchChatHeaderMessage chatHeaderMessage = (BchChatHeaderMessage) msgContent;
            return "[问诊病例]";
        } else if (msgContent instanceof InformationNotificationMessage) {
            InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) msgContent;
            // Uses the notification's own message when it is non-null and [通知] (notice) otherwise.
            // An empty but non-null message is returned as the empty string and is not replaced by
            // the label.
            return informationNotificationMessage.getMessage() != null ?
                    informationNotificationMessage.getMessage() : "[通知]";
        } else if (msgContent instanceof RecallNotificationMessage) {
            RecallNotificationMessage recallNotificationMessage = (RecallNotificationMessage) msgContent;
            // The library recall type and the app's own recall type, further down, share [撤回消息]
            // (recalled message), so the preview does not show which one was used.
            return "[撤回消息]";
        } else if (msgContent instanceof BchNewGiveDelayInquiryMessage) {
            BchNewGiveDelayInquiryMessage newGiveDelayInquiryMessage = (BchNewGiveDelayInquiryMessage) msgContent;
            // The delay-inquiry gift type previews as [赠送问诊] (gifted consultation).
            return "[赠送问诊]";
        } else if (msgContent instanceof BchNewNoAnswerMessage) {
            BchNewNoAnswerMessage newNoAnswerMessage = (BchNewNoAnswerMessage) msgContent;
            // The no-answer type previews as [不用回答] (no answer needed).
            return "[不用回答]";
        } else if (msgContent instanceof BchNewRecallNotificationMessage) {
            BchNewRecallNotificationMessage newRecallNotificationMessage = (BchNewRecallNotificationMessage) msgContent;
            return "[撤回消息]";
        } else if (msgContent instanceof BchNewGoCommentMessage) {
            BchNewGoCommentMessage newGoCommentMessage = (BchNewGoCommentMessage) msgContent;
            // Two types give 在线问诊已结束 (online consultation has ended) without brackets, so their
            // preview reads as a sentence rather than a type tag.
            return "在线问诊已结束";
        } else if (msgContent instanceof BchNewGoCustomerMessage) {
            BchNewGoCustomerMessage newGoCustomerMessage = (BchNewGoCustomerMessage) msgContent;
            return "在线问诊已结束";
        } else if (msgContent instanceof BchNewGoAssistMessage) {
            BchNewGoAssistMessage newGoAssistMessage = (BchNewGoAssistMessage) msgContent;
            // The assist type returns 点赞 (like), also without brackets.
            return "点赞";
        } else if (msgContent instanceof FutangPhoneCtrlMessage) {
            FutangPhoneCtrlMessage phoneCtrlMessage = (FutangPhoneCtrlMessage) msgContent;
            // All three phone types return [通知], the same label as an information notification
            // with no message. A [通知] preview can therefore come from four different types.
            return "[通知]";
        } else if (msgContent instanceof FutangPhoneEventMessage) {
            FutangPhoneEventMessage phoneEventMessage = (FutangPhoneEventMessage) msgContent;
            return "[通知]";
        } else if (msgContent instanceof FutangPhoneNoticeMessage) {
            FutangPhoneNoticeMessage phoneNoticeMessage = (FutangPhoneNoticeMessage) msgContent;
            return "[通知]";
        } else if (msgContent instanceof FuTangLowerLaunchQuitMessage) {
            FuTangLowerLaunchQuitMessage lowerLaunchQuitMessage = (FuTangLowerLaunchQuitMessage) msgContent;
            // The lower-launch-quit and remote refund types share [退费申请] (refund request).
            return "[退费申请]";
        } else if (msgContent instanceof FuTangRemoteRefundMessage) {
            FuTangRemoteRefundMessage remoteRefundMessage = (FuTangRemoteRefundMessage) msgContent;
            return "[退费申请]";
        } else if (msgContent instanceof CallHangupMessage) {
            CallHangupMessage callHangupMessage = (CallHangupMessage) msgContent;
            // Call messages appear only in this method. For them getExtra returns the empty
            // string, setExtra does nothing and getUserInfo gives the placeholder sender.
            return "[通话]";
        } else if (msgContent instanceof CallSTerminateMessage) {
            CallSTerminateMessage callSTerminateMessage = (CallSTerminateMessage) msgContent;
           // The media type picks the label. An audio call gives [语音通话] (voice call), and any
           // other value, including video or a null media type, gives [视频通话] (video call), because
           // the test is a plain equality against AUDIO.
           if (callSTerminateMessage.getMediaType() == RongCallCommon.CallMediaType.AUDIO){
               return "[语音通话]";
           }else {
               return "[视频通话]";
           }
        }else if (msgContent instanceof FuTangPlanVisitGiveMessage) {
            FuTangPlanVisitGiveMessage planVisitGiveMessage = (FuTangPlanVisitGiveMessage) msgContent;
            // The follow-up give and accept types share [随访消息] (follow-up message).
            return "[随访消息]";
        }else if (msgContent instanceof FuTangPlanVisitAcceptMessage) {
            FuTangPlanVisitAcceptMessage planVisitAcceptMessage = (FuTangPlanVisitAcceptMessage) msgContent;
            return "[随访消息]";
        }else if (msgContent instanceof FuTangInqSurfaceMessage) {
            FuTangInqSurfaceMessage inqSurfaceMessage = (FuTangInqSurfaceMessage) msgContent;
            // The inquiry form type previews as [问诊表] (consultation form).
            return "[问诊表]";
        }else if (msgContent instanceof FuTangOneKeyContinuationMessage) {
            FuTangOneKeyContinuationMessage oneKeyContinuationMessage = (FuTangOneKeyContinuationMessage) msgContent;
            // The one-key continuation type previews as [问诊开方] (consultation prescribing).
            return "[问诊开方]";
        }else if (msgContent instanceof FuTangCloseInqMessage) {
            FuTangCloseInqMessage closeInqMessage = (FuTangCloseInqMessage) msgContent;
            // The close-inquiry type previews as [结束问诊] (end consultation).
            return "[结束问诊]";
        }else if (msgContent instanceof FutangGrowthHormoneContactMessage) {
            FutangGrowthHormoneContactMessage growthHormoneContactMessage = (FutangGrowthHormoneContactMessage) msgContent;
            // Both growth hormone types give [生长激素] (growth hormone), so their order in this chain
            // does not change the preview.
            return "[生长激素]";
        }else if (msgContent instanceof FutangGrowthHormoneMessage) {
            FutangGrowthHormoneMessage growthHormoneMessage = (FutangGrowthHormoneMessage) msgContent;
            return "[生长激素]";
        }else if (msgContent instanceof FuTangInviteRegisterMessage) {
            FuTangInviteRegisterMessage inviteRegisterMessage = (FuTangInviteRegisterMessage) msgContent;
            // The invite-register type previews as [邀请门诊] (clinic invitation).
            return "[邀请门诊]";
        }

        // Fallback for null and unlisted types. The preview is empty rather than null, so callers
        // can display or concatenate it without a null check.
        return "";
    }
}
