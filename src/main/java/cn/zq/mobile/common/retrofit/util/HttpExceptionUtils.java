package cn.zq.mobile.common.retrofit.util;

import cn.zq.mobile.common.log.CommonLog;

import java.util.Map;

/**
 * Reports a failed request (its url or api and what went wrong) to the log.
 */
public class HttpExceptionUtils {

    private static final String TAG = "HTTP_EXCEPTION";

    public static void onEventObject(String url) {
        CommonLog.e(TAG, "url=" + url);
    }

    public static void onEventObject(String url, Exception e) {
        CommonLog.e(TAG, "url=" + url + " exception=" + e);
    }

    public static void onEventObject(String api, Map<String, Object> info) {
        CommonLog.e(TAG, "api=" + api + " info=" + info);
    }
}
