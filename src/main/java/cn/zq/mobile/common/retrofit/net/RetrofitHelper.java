package cn.zq.mobile.common.retrofit.net;

import cn.zq.mobile.common.retrofit.interceptor.HttpHeaderInterceptor;
import cn.zq.mobile.common.retrofit.interceptor.HttpLogExceptionInterceptor;
import cn.zq.mobile.common.retrofit.interceptor.HttpLogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services. The server's host is one setting: the system property
 * {@value #BASE_URL_PROPERTY} (read at first use, default {@value #DEFAULT_BASE_URL}), or
 * {@link #setBaseUrl(String)}. Every API path is absolute (/ftapi/...), so only the host counts.
 */
public class RetrofitHelper {

    public static final String BASE_URL_PROPERTY = "doctor.api.baseUrl";

    public static final String DEFAULT_BASE_URL = "https://api.example";

    private static String sBaseUrl;

    private static RetrofitHelper sInstance;

    private final Retrofit mRetrofit;

    private RetrofitHelper(String baseUrl) {
        OkHttpClient client = newClientBuilder()
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new HttpLogExceptionInterceptor())
                .addInterceptor(new HttpLogInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper(getBaseUrl());
        }
        return sInstance;
    }

    public <T> T getService(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * The server's host, without a trailing slash.
     */
    public static synchronized String getBaseUrl() {
        if (sBaseUrl == null) {
            sBaseUrl = trim(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        }
        return sBaseUrl;
    }

    /**
     * Points every service made from now on at another host (a test's MockWebServer, a local
     * stand-in server).
     */
    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = trim(baseUrl);
        sInstance = null;
    }

    public static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    private static String trim(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
