// Stands for the RongCloud Push 4.x SDK (io.rong.push.core.PushUtils): reads the JSON a vendor channel carries,
// {"rc": {"conversationType", "tId" (target), "fId" (sender), "objectName", "id" (message uid)}, "pushContent",
// "appData", "extra"}, into a PushNotificationMessage; null when it is not such JSON.
package io.rong.push.core;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {

    public static PushNotificationMessage transformToPushMessage(String content) {
        if (content == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(content);
            JSONObject rc = json.optJSONObject("rc");
            if (rc == null) {
                return null;
            }
            PushNotificationMessage message = new PushNotificationMessage();
            message.setConversationType(RongPushClient.ConversationType.setValue(rc.optInt("conversationType")));
            message.setTargetId(rc.optString("tId", null));
            message.setSenderId(rc.optString("fId", null));
            message.setObjectName(rc.optString("objectName", null));
            message.setPushId(rc.optString("id", null));
            message.setPushContent(json.optString("pushContent", null));
            message.setPushData(json.optString("appData", null));
            message.setExtra(json.optString("extra", null));
            return message;
        } catch (JSONException e) {
            return null;
        }
    }
}
