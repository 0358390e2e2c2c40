/*
 * Reports failed HTTP calls through HttpExceptionUtils and passes the response on with its body
 * held in memory.
 */
package cn.zq.mobile.common.retrofit.interceptor;

import cn.zq.mobile.common.retrofit.util.HttpExceptionUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Http日志异常信息拦截器
 */
public class HttpLogExceptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        Request request = builder.build();
        Response response;
        try {
            response = chain.proceed(request);
            int code = response.code();
            // Any status other than 200 is reported, including other 2xx and 3xx codes, but the
            // response is still returned.
            if (code !=200){
                HttpExceptionUtils.onEventObject(request.url().toString());
            }
        } catch (Exception e) {
            HttpExceptionUtils.onEventObject(request.url().toString(),e);
            // Reported together with the exception, then rethrown so the caller still sees the
            // failure.
            throw e;
        }

        //读取response中的消息并重新构建响应体
        byte[] bodyBytes = response.body().bytes();
        MediaType type = response.body().contentType();
        return response.newBuilder()
                .body(ResponseBody.create(type, bodyBytes))
                .build();
    }



}
