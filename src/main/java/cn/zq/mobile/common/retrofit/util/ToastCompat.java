package cn.zq.mobile.common.retrofit.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast shown on the given context.
 */
public class ToastCompat {

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
