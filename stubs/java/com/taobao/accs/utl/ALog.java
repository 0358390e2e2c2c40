// Stand-in for Umeng push's ACCS log (com.umeng.umsdk:push 6.0.1, which fails the JVM's bytecode verifier):
// logs a message followed by key/value pairs through android.util.Log.
package com.taobao.accs.utl;

import android.util.Log;

public class ALog {

    public static void d(String tag, String msg, Object... kvs) {
        Log.d(tag, line(msg, kvs));
    }

    public static void e(String tag, String msg, Throwable tr, Object... kvs) {
        Log.e(tag, line(msg, kvs), tr);
    }

    private static String line(String msg, Object... kvs) {
        StringBuilder sb = new StringBuilder(msg);
        for (int i = 0; i + 1 < kvs.length; i += 2) {
            sb.append(' ').append(kvs[i]).append(':').append(kvs[i + 1]);
        }
        return sb.toString();
    }
}
