// Stands for the RongCloud Push 4.x SDK (io.rong.push.PushManager): takes what a vendor channel (e.g. Xiaomi)
// delivers and broadcasts it, within the app's package, to its PushMessageReceiver.
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushNotificationMessage;

public class PushManager {

    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_RESULT_CODE = "resultCode";

    private static final PushManager INSTANCE = new PushManager();

    private String token;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        context.sendBroadcast(intent(context, ACTION_MESSAGE_ARRIVED, pushType).putExtra(EXTRA_MESSAGE, message));
    }

    public void onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        context.sendBroadcast(intent(context, ACTION_MESSAGE_CLICKED, pushType).putExtra(EXTRA_MESSAGE, message));
    }

    /** Keeps the vendor token for this device and reports the state to the app. */
    public void onReceiveToken(Context context, PushType pushType, String token) {
        // This stub only keeps the token and broadcasts the state, unlike the SDK, which also
        // reports the vendor token to the RongCloud server so pushes can reach this device.
        this.token = token;
        context.sendBroadcast(intent(context, ACTION_THIRD_PARTY_PUSH_STATE, pushType)
                .putExtra(EXTRA_ACTION, "request_token").putExtra(EXTRA_RESULT_CODE, 0L));
    }

    public void onErrorResponse(Context context, PushType pushType, String action, long errorCode) {
        context.sendBroadcast(intent(context, ACTION_THIRD_PARTY_PUSH_STATE, pushType)
                .putExtra(EXTRA_ACTION, action).putExtra(EXTRA_RESULT_CODE, errorCode));
    }

    private static Intent intent(Context context, String action, PushType pushType) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PUSH_TYPE, pushType.name());
        return intent;
    }
}
