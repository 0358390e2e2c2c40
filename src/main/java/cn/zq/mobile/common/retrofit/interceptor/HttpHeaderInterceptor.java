/*
 * OkHttp interceptor that builds request headers from the URL and any form fields, logs the
 * fields, and sends the request on with the generated headers.
 */
package cn.zq.mobile.common.retrofit.interceptor;

import android.util.Log;

import cn.zq.mobile.common.okhttp.HeaderUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 配置请求头
 */
public class HttpHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        StringBuilder sb = new StringBuilder();
        Request request = chain.request();
        String url = request.url().url().toString();
        sb.append("请求地址\n").append(url);
        // Stays empty for non-form bodies or requests with no body, so HeaderUtil then receives
        // only the URL and an empty map.
        Map<String, String> paramsMap = new HashMap<>();
        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            if (formBody.size() > 0) {
                sb.append("请求头");
                sb.append("\n");
                for (int i = 0; i < formBody.size(); i++) {
                    String key = formBody.name(i);
                    String value = formBody.value(i);
                    // A pair with a null name or value is left out of both the map and the log.
                    if (key != null && value != null) {
                        paramsMap.put(key, value);
                        sb.append(key);
                        sb.append("--->");
                        sb.append(value);
                        sb.append("\n");
                    }
                }
            }
        }

        //重新构建请求,将request和动态生成的header添加到请求中
        Headers headers = HeaderUtil.getDefaultHeader(url, paramsMap);
        // Builder.headers removes every header already on the request, so only the generated set
        // is sent.
        Request.Builder requestBuilder = request.newBuilder().headers(headers);
        Log.i("HEADER", sb.toString());
        return chain.proceed(requestBuilder.build());
    }
}
