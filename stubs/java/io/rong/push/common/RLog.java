// Stands for the RongCloud Push 4.x SDK (io.rong.push.common.RLog): logging.
package io.rong.push.common;

import android.util.Log;

public class RLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
