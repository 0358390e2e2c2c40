/*
 * Holds the application context for the whole process. init stores
 * context.getApplicationContext(), and getContext throws NullPointerException until init has run.
 */
package cn.zq.mobile.common.base;

import android.content.Context;

import java.util.Objects;

public class CommonContextUtils {

    private static Context context;

    private CommonContextUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        CommonContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        Objects.requireNonNull(context, "u should init first");
        return context;
    }

}
