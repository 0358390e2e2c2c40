package cn.zq.mobile.common.retrofit.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.base.CommonContextUtils;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
public class RetrofitHelperTest {

    /** One endpoint of the shape CommonApiService declares. */
    interface Api {
        @FormUrlEncoded
        @POST("/ftapi/comm/p/doctor/smsLogin")
        Observable<BasicResponse<Object>> smsLogin(@Field("phone") String phone);
    }

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        CommonContextUtils.init(ApplicationProvider.getApplicationContext());
        mServer = new MockWebServer();
        mServer.start();
        RetrofitHelper.setBaseUrl(mServer.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
        RetrofitHelper.setBaseUrl(RetrofitHelper.DEFAULT_BASE_URL);
    }

    private TestObserver<BasicResponse<Object>> call() {
        return RetrofitHelper.getInstance().getService(Api.class).smsLogin("13800000000").test()
                .awaitDone(10, TimeUnit.SECONDS);
    }

    @Test
    public void requestGoesToTheSetHostAndReplyIsRead() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"code\":104,\"msg\":\"kicked\",\"data\":null}"));

        BasicResponse<Object> response = call().values().get(0);

        assertEquals(104, response.getCode());
        assertEquals("kicked", response.getMsg());
        RecordedRequest request = mServer.takeRequest();
        assertEquals("/ftapi/comm/p/doctor/smsLogin", request.getPath());
        assertEquals("phone=13800000000", request.getBody().readUtf8());
    }

    @Test
    public void transportFailureBecomesSystemException() throws Exception {
        mServer.shutdown();

        SystemException exception = SystemExceptionHandler.handleException(call().errors().get(0));

        assertEquals(SystemExceptionHandler.NETWORK_ERROR, exception.code);
    }

    @Test
    public void httpErrorAndBrokenReplyAreToldApart() {
        mServer.enqueue(new MockResponse().setResponseCode(500));
        mServer.enqueue(new MockResponse().setBody("<html>"));

        assertEquals(SystemExceptionHandler.HTTP_ERROR, SystemExceptionHandler.handleException(call().errors().get(0)).code);
        assertEquals(SystemExceptionHandler.PARSE_ERROR, SystemExceptionHandler.handleException(call().errors().get(0)).code);
    }
}
