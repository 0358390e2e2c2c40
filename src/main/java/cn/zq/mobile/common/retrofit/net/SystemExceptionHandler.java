/*
 * Maps any throwable from a request to a SystemException whose code is one of the constants below
 * and whose message is shown to the user; the checks run from the most specific type to the least.
 */
package cn.zq.mobile.common.retrofit.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a transport, HTTP or parse failure into a SystemException with a message to show.
 */
public class SystemExceptionHandler {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1004;
    public static final int TIMEOUT_ERROR = 1005;

    /**
     * An existing SystemException is returned unchanged, so a failure already mapped upstream
     * keeps its code and text.
     */
    public static SystemException handleException(Throwable e) {
        if (e instanceof SystemException) {
            return (SystemException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status goes into the text, e.g. a 404 reply becomes "网络错误(404)".
            return new SystemException(HTTP_ERROR, "网络错误(" + httpException.code() + ")");
        }
        // Must come before the IOException check, since Gson's MalformedJsonException is an
        // IOException and would otherwise be reported as a network failure.
        if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException
                || e instanceof ParseException) {
            return new SystemException(PARSE_ERROR, "数据解析错误");
        }
        // SocketTimeoutException and SSLException are both IOExceptions, so they must be tested
        // before the generic IOException branch below.
        if (e instanceof SocketTimeoutException) {
            return new SystemException(TIMEOUT_ERROR, "连接超时，请稍后重试");
        }
        if (e instanceof SSLException) {
            return new SystemException(SSL_ERROR, "证书验证失败");
        }
        if (e instanceof IOException) {
            // Refused, unknown host, connection dropped: the request never got its reply.
            return new SystemException(NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new SystemException(UNKNOWN, "网络异常，请稍后重试");
    }
}
