// Stand-in for Umeng push's Agoo channel (com.umeng.umsdk:push 6.0.1, which fails the JVM's bytecode verifier):
// reports a vendor push token. There is no push server here: the token is logged.
package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

public class NotifManager {

    private static final String TAG = "NotifManager";

    public void init(Context context) {
    }

    public void reportThirdPushToken(String token, String type) {
        Log.d(TAG, "third push token " + type + ": " + token);
    }
}
