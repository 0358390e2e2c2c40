package com.eldaza.futang.doctor.rong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The doctor's chat connection as the main screen keeps it: the chat token fetched and the IM
 * connected, a dropped connection connected again (fetching a new token when the cloud redirects,
 * 31006), a sign-in on another device and a token the IM refuses both leading to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    private static final String TOKEN = "/ftapi/ihos/p/doctor/getRcUserToken";
    private static final String KICKED = "账号在其他地方登录，需要重新登录进行操作，如非本人操作，请尽快修改密码";

    @Rule
    public final StandInReplies server = new StandInReplies();
    private ActivityController<MainActivity> opened;

    @After
    public void tearDown() {
        if (opened != null) {
            opened.destroy();
        }
        RongIM.getInstance().logout();
    }

    private MainActivity openMain() {
        FragmentFactory.mHashMap.clear();
        opened = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        StandInReplies.run(1500);
        MainActivity main = opened.get();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }
        return main;
    }

    @Test
    public void mainScreenFetchesTheTokenConnectsAndReconnects() throws Exception {
        openMain();
        assertEquals("1001", server.sent(TOKEN).get("doctorid"));
        assertEquals("d1001@stand-in", CommonSharePreference.get("rong_token", ""));

        // the connection drops and the cloud redirects the reconnect: a new token is fetched and connected
        server.replyData(TOKEN, "{\"token\":\"d1001@renewed\"}");
        RongIMClient.redirectNextConnect();
        RongIMClient.dropConnection();
        StandInReplies.run(1000);
        assertEquals("d1001@renewed", CommonSharePreference.get("rong_token", ""));
        assertEquals(ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        assertEquals("d1001", BchBaseApplication.getUserInfo().getUserId());
    }

    @Test
    public void signInOnAnotherDeviceOpensTheLoginScreen() {
        MainActivity main = openMain();
        RongIMClient.signInElsewhere();
        StandInReplies.run(1000);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(VerificationCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("is_be_kick", false));
        assertEquals(KICKED, login.getStringExtra("title"));
    }

    @Test
    public void withoutAChatTokenTheNextResumeOpensTheLoginScreen() {
        server.fail(TOKEN, 1, "获取失败");
        MainActivity main = openMain();
        // on resume the IM was connected with no token, which it refuses
        assertEquals(ConnectionStatus.TOKEN_INCORRECT, RongIM.getInstance().getCurrentConnectionStatus());
        opened.pause().resume();
        StandInReplies.run(1000);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(VerificationCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("is_be_kick", false));
        assertEquals("", CommonSharePreference.getUserId());
    }
}
