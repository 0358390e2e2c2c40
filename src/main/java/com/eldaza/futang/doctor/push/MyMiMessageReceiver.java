/*
 * Receives MiPush callbacks and feeds them into two push stacks. Pass-through messages go to an
 * Agoo factory. Notification arrivals and clicks are converted into Rong PushNotificationMessage
 * objects for PushManager. A successful register result hands the token to PushManager and to an
 * Agoo NotifManager, then broadcasts it.
 */
package com.eldaza.futang.doctor.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.accs.base.TaoBaseService;
import com.taobao.accs.utl.ALog;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.common.RLog;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.mi.MiMessageReceiver;

import java.util.List;

import org.android.agoo.control.AgooFactory;
import org.android.agoo.control.NotifManager;
import org.android.agoo.message.MessageService;

public class MyMiMessageReceiver extends PushMessageReceiver {
    /**
     * Logs use the simple name of Rong's MiMessageReceiver, so entries appear under that class's
     * tag.
     */
    private static final String TAG = MiMessageReceiver.class.getSimpleName();
    private AgooFactory agooFactory;
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {

        RLog.v(TAG, "onReceivePassThroughMessage is called. " + miPushMessage.toString());

        try {
            String msg = miPushMessage.getContent();
            ALog.d("MiPushBroadcastReceiver", "onReceivePassThroughMessage",
                    "msg", msg);

            // Built lazily on the first pass-through message and reused for later ones on the same
            // receiver instance; init gets null for the notification manager and the message
            // service.
            if (agooFactory == null) {
                agooFactory = new AgooFactory();
                agooFactory.init(context, (NotifManager) null, (MessageService) null);
            }
            // The content is handed over as UTF-8 bytes tagged with the source xiaomi; a null
            // content throws here and is only logged by the catch below.
            agooFactory.msgRecevie(msg.getBytes("UTF-8"),
                    "xiaomi", (TaoBaseService.ExtraInfo) null);

        } catch (Throwable e) {
            ALog.e("MiPushBroadcastReceiver", "onReceivePassThroughMessage", e);
        }
    }
    @Override
    public void onNotificationMessageClicked(
            Context context, MiPushMessage miPushMessage) {

        RLog.v(TAG, "onNotificationMessageClicked is called. "
                + miPushMessage.toString());

        // Converts the MiPush content string into Rong's message model before PushManager opens
        // the target page.
        PushNotificationMessage message = PushUtils
                .transformToPushMessage(miPushMessage.getContent());
        //打开页面
        PushManager.getInstance().onNotificationMessageClicked(context, PushType.XIAOMI, message);

    }

    @Override
    public void onNotificationMessageArrived(
            Context context, MiPushMessage miPushMessage) {

        RLog.v(TAG, "onNotificationMessageArrived is called. " + miPushMessage.toString());

        PushNotificationMessage message = PushUtils
                .transformToPushMessage(miPushMessage.getContent());
        // If the content string does not convert, the result is null and the arrival is not
        // forwarded.
        if (message != null) {
            PushManager.getInstance().onNotificationMessageArrived(context, PushType.XIAOMI, message);
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {

        RLog.v(TAG, "onCommandResult is called. " + miPushCommandMessage.toString());

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {

        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Arguments are optional: cmdArg1 is the first entry and cmdArg2 the second, each null
        // when the list is null or too short; for example, one argument gives cmdArg2 = null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        RLog.d(TAG,"onReceiveRegisterResult. cmdArg1: " + cmdArg1 + "; cmdArg2:" + cmdArg2);

        String registerId = null;
        if (arguments != null && arguments.size() > 1) {
            String secondArgument = arguments.get(1);
        }
        // Only the register command can set registerId; any other command leaves it null, so
        // nothing is reported below.
        if ("register".equals(command)) {
            // A result code of 0 means success, and the first argument is the token given to
            // PushManager; any other code is reported as a request_token error.
            if (miPushCommandMessage.getResultCode() == 0L) {
                registerId = cmdArg1;
                PushManager.getInstance().onReceiveToken(  context, PushType.XIAOMI, cmdArg1);
            } else {
                registerId = null;
                PushManager.getInstance().onErrorResponse(context, PushType.XIAOMI, "request_token", miPushCommandMessage.getResultCode());
            }
        }
        ALog.d("MiPushBroadcastReceiver", "onReceiveRegisterResult", "regId", registerId);
        // The token goes to an Agoo NotifManager as MI_TOKEN using the application context, then
        // is broadcast under the extra token so that listeners can pick it up.
        if (!TextUtils.isEmpty(registerId)) {
            NotifManager notifManager = new NotifManager();
            notifManager.init(context.getApplicationContext());
            String thirdToken = registerId;
            String thirdTokenType = "MI_TOKEN";
            notifManager.reportThirdPushToken(thirdToken, thirdTokenType);

            //收到token后，发送广播
            Intent intent = new Intent("com.taobao.android.mipush.token");
            intent.putExtra("token",thirdToken);
            context.sendBroadcast(intent);

        }
    }

}
