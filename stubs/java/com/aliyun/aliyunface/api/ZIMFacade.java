// Stand-in for Aliyun face verification (com.aliyun.aliyunface, a vendor download not on Maven Central): there is
// no camera or verification service here, so every verification answers "not passed".
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {

    /** The code of a verification that did not pass. */
    public static final int CODE_NOT_PASSED = 2006;

    private ZIMUICustomListener customUIListener;

    /** The device facts the server needs to start a verification, as JSON. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            meta.put("appVersion", info.versionName);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            // leave the field out
        }
        return meta.toString();
    }

    public void setCustomUIListener(ZIMUICustomListener listener) {
        this.customUIListener = listener;
    }

    /** Answers on the main thread that the face check did not pass. */
    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ZIMResponse response = new ZIMResponse();
                response.code = CODE_NOT_PASSED;
                response.reason = "face verification not passed: no verification service";
                callback.response(response);
            }
        });
    }
}
