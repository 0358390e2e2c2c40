/*
 * Checks how DefaultRxObserver routes the replies of one Retrofit endpoint that a MockWebServer
 * answers. A reply with code 0 reaches onSuccess and posts nothing. A reply with code 104 reaches
 * onBadServer and is posted on the default EventBus as a ServerResponse, which Receiver collects.
 * A transport failure reaches onBadServer with the NETWORK_ERROR code and posts no event. setUp
 * points RetrofitHelper at the server and registers the receiver, and tearDown undoes both.
 */
package com.eldaza.futang.doctor.common.obserable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.base.CommonContextUtils;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.net.SystemExceptionHandler;

import com.eldaza.futang.doctor.receiver.ServerResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultRxObserverTest {

    /** One endpoint as CommonApiService declares it. */
    interface Api {
        /**
         * The two parameters go out as the form fields "doctorid" and "type".
         */
        @FormUrlEncoded
        @POST("/ftapi/comm/p/doctor/setUmAlias")
        Observable<BasicResponse<String>> setUmAlias(@Field("doctorid") int doctorId, @Field("type") String type);
    }

    /** Receives what DefaultRxObserver posts, as MainActivity does. */
    public static class Receiver {
        /**
         * The list keeps the order in which events arrive, so index 0 is the first ServerResponse
         * posted while the receiver is registered.
         */
        final List<ServerResponse> responses = new ArrayList<>();

        @Subscribe
        public void onServerResponse(ServerResponse response) {
            responses.add(response);
        }
    }

    /** What reached the observer: the successful reply, or the failed one. */
    static class Result {
        BasicResponse<String> success;
        BasicResponse<String> bad;
    }

    /**
     * A new server is made and started for each test. tearDown shuts it down.
     */
    private MockWebServer mServer;
    private final Receiver mReceiver = new Receiver();

    @Before
    public void setUp() throws Exception {
        // Gives the common library the Robolectric application context before any request is made.
        CommonContextUtils.init(ApplicationProvider.getApplicationContext());
        mServer = new MockWebServer();
        mServer.start();
        // The server's root URL becomes the base URL, so the service that RetrofitHelper builds
        // sends setUmAlias to this server.
        RetrofitHelper.setBaseUrl(mServer.url("/").toString());
        EventBus.getDefault().register(mReceiver);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(mReceiver);
        mServer.shutdown();
        // Puts the default base URL back, so later tests are not left pointing at a server that
        // has been shut down.
        RetrofitHelper.setBaseUrl(RetrofitHelper.DEFAULT_BASE_URL);
    }

    /**
     * The Result is read as soon as subscribe returns. The tests therefore depend on the request
     * and its callbacks finishing on the calling thread before call returns.
     */
    private Result call() {
        final Result result = new Result();
        RetrofitHelper.getInstance().getService(Api.class).setUmAlias(7, "ftd_android_login")
                .subscribe(new DefaultRxObserver<BasicResponse<String>>() {
                    @Override
                    public void onSuccess(BasicResponse<String> response) {
                        result.success = response;
                    }

                    @Override
                    public void onBadServer(BasicResponse<String> response) {
                        result.bad = response;
                        // Calls the base handling as well, so its EventBus post still happens.
                        // That post is what Receiver counts.
                        super.onBadServer(response);
                    }

                    // Left empty so completion adds nothing to the result.
                    @Override
                    public void onComplete() {
                    }
                });
        return result;
    }

    @Test
    public void codeZeroReachesOnSuccessAndOtherCodesGoOutOnEventBus() {
        // MockWebServer serves queued responses in order: the first call gets code 0 and data
        // "bound", and the second gets code 104.
        mServer.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":\"bound\"}"));
        mServer.enqueue(new MockResponse().setBody("{\"code\":104,\"msg\":\"kicked\",\"data\":null}"));

        Result ok = call();
        assertEquals("bound", ok.success.getData());
        assertNull(ok.bad);
        // A code-0 reply must not put anything on the EventBus.
        assertTrue(mReceiver.responses.isEmpty());

        Result kicked = call();
        assertNull(kicked.success);
        assertEquals(104, kicked.bad.getCode());
        // Exactly one event arrives, and it carries the reply's code and its msg as message.
        assertEquals(1, mReceiver.responses.size());
        assertEquals(104, mReceiver.responses.get(0).code);
        assertEquals("kicked", mReceiver.responses.get(0).message);
    }

    @Test
    public void transportFailureReachesOnBadServerWithoutAnEvent() throws Exception {
        // The server is stopped before the request, so the connection fails and no HTTP reply
        // exists.
        mServer.shutdown();

        Result result = call();

        assertNull(result.success);
        // The handler turns the transport error into a BasicResponse whose code is NETWORK_ERROR.
        assertEquals(SystemExceptionHandler.NETWORK_ERROR, result.bad.getCode());
        assertTrue(mReceiver.responses.isEmpty());
    }
}
