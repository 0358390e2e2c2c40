/*
 * Rong push receiver with three jobs. It keeps the app icon badge counts current as notifications
 * arrive. It sends notification clicks to an in-app action URL, or launches the app when no URL is
 * handled. It raises a flag when HUAWEI push reports one particular result code. On a click, the
 * URL comes from the push data, or from the stored message looked up by push id when the push data
 * is empty.
 */
package com.eldaza.futang.doctor.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.eldaza.futang.doctor.utils.DoctorAppActionUrl;
import com.eldaza.futang.doctor.utils.MessageContentUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver{

    /**
     * Set by onThirdPartyPushState for the HUAWEI result code below and never cleared in this
     * class; it is static so other code can read it.
     */
    public static boolean needUpdate;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        //收到消息 用于角标计算
        if (pushNotificationMessage.getConversationType().getValue() == RongPushClient.ConversationType.SYSTEM.getValue()) {
            AppShortCutUtil.getInstance().setOrderAddCount(1);
        } else {
            AppShortCutUtil.getInstance().setAllMessageAddCount(1);
        }
        AppShortCutUtil.getInstance().setNotificationCount(context);
        // Returning false leaves showing the notification to the push SDK.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(final Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        if (!TextUtils.isEmpty(pushNotificationMessage.getPushData())) {
            if (!DoctorAppActionUrl.HuaWeiAction(context,pushNotificationMessage.getPushData())) {
                startApp(context);
            }
        } else {
            // The lookup is asynchronous, so the method returns true before the callback runs; a
            // missing extra and a lookup error both fall back to startApp.
            RongIMClient.getInstance().getMessageByUid(pushNotificationMessage.getPushId(), new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (message != null && message.getContent() != null && !TextUtils.isEmpty(MessageContentUtils.getExtra(message.getContent()))) {
                        String appUrl =  MessageContentUtils.getExtra(message.getContent());
                        if (!DoctorAppActionUrl.HuaWeiAction(context,appUrl)) {
                            startApp(context);
                        }
                    } else {
                        startApp(context);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode code) {
                    startApp(context);
                }
            });
        }
        return true;
    }

    private void startApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is required to start an activity from a non-activity context, and
        // RESET_TASK_IF_NEEDED lets an existing app task be brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED );
        context.startActivity(intent);
    }



    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
        if (pushType.equals(PushType.HUAWEI)) {
            if (resultCode == 907135003) {
                needUpdate = true;
            }
        }
    }
}
