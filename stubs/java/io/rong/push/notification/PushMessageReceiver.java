// Stands for the RongCloud Push 4.x SDK (io.rong.push.notification.PushMessageReceiver): the app's receiver of
// pushes; PushManager's broadcasts (arrived, clicked, vendor state) are handed to these methods.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushManager;
import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PushType pushType = PushType.valueOf(intent.getStringExtra(PushManager.EXTRA_PUSH_TYPE));
        PushNotificationMessage message = intent.getParcelableExtra(PushManager.EXTRA_MESSAGE);
        if (PushManager.ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (PushManager.ACTION_MESSAGE_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, pushType, message);
        } else if (PushManager.ACTION_THIRD_PARTY_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra(PushManager.EXTRA_ACTION),
                    intent.getLongExtra(PushManager.EXTRA_RESULT_CODE, 0));
        }
    }

    /** Returns true when the app shows the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** Returns true when the app handles the tap itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
