/*
 * Logs each network call as a boxed block through CommonLog. The block shows the URL, method, the
 * headers actually sent, POST form fields, the pretty-printed JSON response and the duration. The
 * call proceeds first, and cache-only responses or responses with no body are returned without
 * logging. The response is rebuilt around a byte array, so callers can still read its body.
 */
package cn.zq.mobile.common.retrofit.interceptor;

import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpLogInterceptor implements Interceptor {

    private static final String TAG = "HTTP_LOG";

    /**
     * Decodes both the request body and the response as UTF-8, whatever charset the server
     * declares.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(builder.build());
        // The duration spans the rest of the chain, including the network exchange and any later
        // interceptors.
        long t2 = System.currentTimeMillis();

        // A null network response means the answer came only from the cache, so nothing is logged.
        if (response.networkResponse() == null) {
            return response;
        }

        // The network request holds the headers as sent on the wire, including any added further
        // down the chain.
        Request request = response.networkResponse().request();
        Headers headers = request.headers();

        if (response.body() == null) {
            return response;
        }
        CommonLog.d(TAG, "┏━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
        // Decoded so that percent-escaped query values appear readable in the log.
        CommonLog.d(TAG, "┃  URL -> " + URLDecoder.decode(request.url().toString(), "utf-8"));
        CommonLog.d(TAG, "┠╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴╴");
        CommonLog.d(TAG, "┃  METHOD -> " + request.method());
        CommonLog.d(TAG, "┃  ");
        CommonLog.d(TAG, "┃  HEADERS:");
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            CommonLog.d(TAG, "┃  " + name + ": " + headers.get(name));
        }
        CommonLog.d(TAG, "┃  ");
        if ("POST".equalsIgnoreCase(request.method())) {
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                // Copies the body into a local buffer for inspection.
                request.body().writeTo(buffer);
                if (isPlaintext(buffer)) {
                    CommonLog.d(TAG, "┃  BODY:");
                    String params = buffer.readString(UTF8);
                    if (params.contains("&")) {
                        // Splitting on & and then = reads form-encoded bodies: a=1&b= logs a = 1
                        // and b = [Empty String], because split drops the trailing empty part. A
                        // pair with more than one = gives three or more parts and is not logged.
                        String[] keyValsArr = params.split("&");

                        for (String keyVal : keyValsArr) {
                            String[] keyValArr = keyVal.split("=");
                            if (keyValArr.length == 2) {
                                CommonLog.d(TAG, "┃  " + keyValArr[0] + " = " + keyValArr[1]);
                            } else if (keyValArr.length == 1) {
                                CommonLog.d(TAG, "┃  " + keyValArr[0] + " = " + "[Empty String]");
                            }
                        }
                    } else {
                        String[] keyValArr = params.split("=");
                        if (keyValArr.length == 2) {
                            CommonLog.d(TAG, "┃  " + keyValArr[0] + " = " + keyValArr[1]);
                        } else if (keyValArr.length == 1) {
                            CommonLog.d(TAG, "┃  " + keyValArr[0] + " = " + "[Empty String]");
                        }
                    }
                }
            }
        }
        CommonLog.d(TAG, "┃  ");
        // Reading closes the original body, so it is rebuilt from bytes below.
        byte[] bytes = response.body().bytes();
        String resp = new String(bytes, UTF8);
        CommonLog.d(TAG, "┃  RESPONSE:");
        String formatted = formatJsonString(resp);
        // The JSON text is logged line by line so each line gets the box prefix.
        for (String line : formatted.contains("\n") ? formatted.split("\n") : new String[]{formatted}) {
            CommonLog.d(TAG, "┃  " + line);
        }
        CommonLog.d(TAG, "┃  ");
        CommonLog.d(TAG, "┃  DURATION: " + (t2-t1) + "ms");
        CommonLog.d(TAG, "┗━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");

        MediaType type = response.body().contentType();
        return response.newBuilder()
                .body(ResponseBody.create(type, bytes))
                .build();
    }

    /**
     * Indents a JSON object by two spaces. Arrays, plain text or any other parse failure leave the
     * result empty, which becomes the placeholder text.
     */
    private static String formatJsonString(String json) {
        String result = "";
        try {
            result = new JSONObject(json).toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(result) ? "<<< 响应数据不是JSON格式 >>>" : result;
    }

    /**
     * Guesses whether a body is text by reading at most 16 code points from a prefix of up to 64
     * bytes; any control character that is not whitespace means binary.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            // Works on a copy, so the caller's buffer still holds every byte for readString.
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                } else {
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (EOFException e) {
            // Truncated UTF-8 sequence.
            return false;
        }
    }
}
