/*
 * Every overload ends in show(String, int), which checks the calling thread's looper and either
 * shows the toast at once or posts it, always through the application context from
 * CommonContextUtils.
 */
package cn.zq.mobile.common.retrofit.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.zq.mobile.common.base.CommonContextUtils;

/**
 * Shows a toast on the application context; a call from a worker thread is posted to the main
 * thread.
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so it can post from any thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * The string resource is resolved on the calling thread, before any posting.
     */
    public static void show(int resId) {
        show(CommonContextUtils.getContext().getString(resId));
    }

    /**
     * msg and duration are final so the posted Runnable can capture them.
     */
    public static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CommonContextUtils.getContext(), msg, duration).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CommonContextUtils.getContext(), msg, duration).show();
                }
            });
        }
    }
}
