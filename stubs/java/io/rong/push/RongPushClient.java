// Stands for the RongCloud Push 4.x SDK (io.rong.push.RongPushClient): push's own conversation types, and the HMS
// (Huawei) update prompt, which has no Huawei services to update here.
package io.rong.push;

import android.app.Activity;
import android.util.Log;

public class RongPushClient {

    public enum ConversationType {
        NONE(0),
        PRIVATE(1),
        DISCUSSION(2),
        GROUP(3),
        CHATROOM(4),
        CUSTOMER_SERVICE(5),
        SYSTEM(6),
        APP_PUBLIC_SERVICE(7),
        PUBLIC_SERVICE(8),
        PUSH_SERVICE(9);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public static void resolveHMSCoreUpdate(Activity activity) {
        Log.i("RongPushClient", "resolveHMSCoreUpdate: no Huawei mobile services here");
    }
}
