package com.eldaza.futang.doctor.rong.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The IM presenter a screen makes takes a kick by another device: it clears the stored login, logs
 * out of the IM and opens the login screen with the kick notice; it answers the IM's question for a
 * group's name from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BchRongIMPresenterImplTest {
    private final StandInReplies server = new StandInReplies();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void kickedOfflineOpensTheLoginScreen() throws Exception {
        server.start();
        FragmentFactory.mHashMap.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1000);
        RongIM.connect("d1001@rong", null);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }

        new BchRongIMPresenterImpl(main).onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        StandInReplies.run(600);

        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(VerificationCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("is_be_kick", false));
        assertEquals("", CommonSharePreference.getUserId());
        assertEquals(ConnectionStatus.UNCONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
    }

    @Test
    public void groupInfoComesFromTheServer() throws Exception {
        server.start();
        FragmentFactory.mHashMap.clear();
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        StandInReplies.run(1000);

        assertNull(RongUserInfoManager.getInstance().getGroupInfo("g2091"));
        StandInReplies.run(600);

        assertEquals("g2091", server.sent("/ftapi/ihos/q/message/groupInfoProvider").get("groupId"));
        assertEquals("王小明的问诊", RongUserInfoManager.getInstance().getGroupInfo("g2091").getName());
    }
}
