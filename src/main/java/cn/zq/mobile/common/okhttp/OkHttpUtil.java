/*
 * Makes HTTP calls directly with OkHttp. post() sends a form synchronously through one lazily
 * built client that adds HttpHeaderInterceptor. downloadFile() builds a new client per call, whose
 * network interceptor wraps the body in ProgressResponseBody. That wrapper counts bytes as the
 * callback reads the body and reports each read to the ProgressListener, so progress moves only
 * while the body is being consumed.
 */
package cn.zq.mobile.common.okhttp;

import cn.zq.mobile.common.okhttp.file.listener.ProgressListener;
import cn.zq.mobile.common.retrofit.interceptor.HttpHeaderInterceptor;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Plain OkHttp calls outside Retrofit: a blocking form POST and a file download with progress.
 */
public class OkHttpUtil {

    /**
     * Shared by every post() call; created on first use under the class lock in getClient().
     */
    private static OkHttpClient sClient;

    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = RetrofitHelper.newClientBuilder()
                    .addInterceptor(new HttpHeaderInterceptor())
                    .build();
        }
        return sClient;
    }

    /**
     * Posts the form fields and returns the reply text. A path starting with "/", or a URL on the
     * default host, goes to the API host (RetrofitHelper.getBaseUrl()).
     */
    public static String post(String url, Map<String, String> params) throws IOException {
        // A full URL on the default host is first cut down to its path, so DEFAULT_BASE_URL +
        // "/a/b" becomes "/a/b". The next step then points it at whatever getBaseUrl() returns
        // now.
        if (url.startsWith(RetrofitHelper.DEFAULT_BASE_URL + "/")) {
            url = url.substring(RetrofitHelper.DEFAULT_BASE_URL.length());
        }
        if (url.startsWith("/")) {
            url = RetrofitHelper.getBaseUrl() + url;
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // execute() blocks the calling thread until the reply arrives.
        Response response = getClient().newCall(request).execute();
        try {
            // A non-2xx status becomes an IOException carrying the code. The finally block closes
            // the response on both paths.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    /**
     * Downloads in the background; the callback reads the body and progressListener hears of
     * each part read.
     */
    public static void downloadFile(String url, final ProgressListener progressListener, Callback callback) {
        // A new client per download keeps the progress interceptor off the shared client. As a
        // network interceptor, it wraps the body as it came over the wire.
        OkHttpClient client = RetrofitHelper.newClientBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response original = chain.proceed(chain.request());
                        return original.newBuilder()
                                .body(new ProgressResponseBody(original.body(), progressListener))
                                .build();
                    }
                })
                .build();
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback and the progress
        // events arrive off the caller's thread.
        client.newCall(request).enqueue(callback);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody mResponseBody;
        private final ProgressListener mProgressListener;
        private BufferedSource mBufferedSource;

        ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.mResponseBody = responseBody;
            this.mProgressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return mResponseBody.contentType();
        }

        @Override
        public long contentLength() {
            return mResponseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The buffered source is built once, so repeated source() calls share the same
            // counting stream.
            if (mBufferedSource == null) {
                mBufferedSource = Okio.buffer(source(mResponseBody.source()));
            }
            return mBufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A return of -1 marks the end of the stream and is not added to the total.
                    // The listener then gets done=true with the final count.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (mProgressListener != null) {
                        // contentLength() is -1 when the length is unknown, so a listener that
                        // computes a percentage must allow for it.
                        mProgressListener.onProgress(totalBytesRead, mResponseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
