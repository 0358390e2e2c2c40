package cn.zq.mobile.common.okhttp;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.base.CommonContextUtils;
import cn.zq.mobile.common.safe.MD5Util;
import cn.zq.mobile.common.storage.CommonSharePreference;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;

/**
 * The headers every API request carries: who is signed in, the app's version and platform, and a
 * signature over the url and the form fields (sorted by name) with the session id.
 */
public class HeaderUtil {

    public static Headers getDefaultHeader(String url, Map<String, String> params) {
        String userId = CommonSharePreference.getUserId();
        String sessionId = CommonSharePreference.get("sessionId", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String version = AppInfoUtil.getAppVersion(CommonContextUtils.getContext());

        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append('&').append(sessionId).append('&').append(timestamp);

        return new Headers.Builder()
                .add("x-bch-userid", userId)
                .add("x-bch-sessionid", sessionId)
                .add("x-bch-timestamp", timestamp)
                .add("x-bch-signature", MD5Util.getMd5(sb.toString()))
                .add("x-bch-version", version == null ? "" : version)
                .add("x-bch-appos", "android")
                .add("x-bch-client", "doctor")
                .build();
    }
}
