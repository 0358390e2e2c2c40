/*
 * Robolectric tests that build MainActivity from an empty Intent, give the screen time through
 * StandInReplies.run, then check its views, the activities it starts, its dialogs and its
 * SharedPreferences. Tests that need a different reply or failure for a path set it on the server
 * rule before the activity is built. setUp calls freshMain, which the package's other main-screen
 * test classes also call, so each of them starts with the fragment map cleared and a new chat
 * connection.
 */
package com.eldaza.futang.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.fragment.NewHomeFragment;
import com.eldaza.futang.doctor.module.main.fragment.PatientFragment;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.receiver.ServerResponse;

import cn.zq.mobile.common.storage.CommonSharePreference;

import org.greenrobot.eventbus.EventBus;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen as the login opens it: home tab with the doctor, tab switching, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit applies this rule around each test; replyData and fail calls on it come before
     * buildActivity so the screen's first requests already get them.
     */
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        freshMain();
    }

    /**
     * No tab fragments kept from an earlier test, and the doctor's own chat connection, whatever an
     * earlier test left (kicked, bad token, another user).
     */
    static void freshMain() {
        // mHashMap is a static field, so entries left by one test's activity would otherwise still
        // be there in the next.
        FragmentFactory.mHashMap.clear();
        RongIM.getInstance().logout();
        // The token is a fixed string and the callback is null, so nothing here waits on the
        // result of the connect call.
        RongIMClient.connect("rong-token-1001", null);
    }

    @Test
    public void homeShowsTheDoctorAndTheTabsSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1000);
        // Once the start-up replies are handled, the container holds the home fragment and the
        // name view shows the doctor name taken from them.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frament_container_fl) instanceof NewHomeFragment);
        assertEquals("张医生", ((TextView) main.findViewById(R.id.tv_doctor_name)).getText().toString());

        main.findViewById(R.id.main_wz_pl).performClick();
        StandInReplies.run(500);
        // Index 1 of FragmentFactory is the fragment the main_wz_pl tab brings up; PatientTabTest
        // reaches the patient groups through the same tab.
        assertTrue(FragmentFactory.getInstanceByIndex(1).isVisible());
        assertTrue(main.findViewById(R.id.main_wz_pl).isSelected());
    }

    @Test
    public void aDoctorWithoutAnAvatarIsShownOnceSignedInToChat() throws Exception {
        // A rong_id is stored before the screen starts, so the chat sign-in path runs with a
        // doctor who has no avatar.
        CommonSharePreference.set("rong_id", "1001");
        String info = new String(Files.readAllBytes(Paths.get("stubs/server/data/ftapi/comm/q/doctor/mineInfo.json")), StandardCharsets.UTF_8);
        // The empty doctorAvatar entry is removed from the file's text, so the reply has no avatar
        // field at all; replace changes nothing unless the exact substring, including its trailing
        // comma, is present.
        server.replyData("/ftapi/comm/q/doctor/mineInfo", info.replace("\"doctorAvatar\": \"\",", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1000);
        assertEquals("张医生", ((TextView) main.findViewById(R.id.tv_doctor_name)).getText().toString());
    }

    @Test
    public void aKickedSessionGoesToTheLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // A code 104 response with its message is posted on the default EventBus; MainActivity
        // must answer it by starting the login.
        EventBus.getDefault().post(new ServerResponse(104, "您的账号在其他设备登录"));
        StandInReplies.run(1000);
        Intent login = shadowOf(main).getNextStartedActivity();
        // Other started activities are skipped: the queue is drained until an Intent whose
        // component is VerificationCodeLoginActivity, and intents without a component are passed
        // over through the null check. If none matches, login ends as null and the assert below
        // throws.
        while (login != null && !VerificationCodeLoginActivity.class.getName().equals(login.getComponent() == null ? null : login.getComponent().getClassName())) {
            login = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("您的账号在其他设备登录", login.getStringExtra("title"));
    }

    /** The guide layer over the screen (the window's last child while a guide shows), or null. */
    private static View guideLayer(MainActivity main) {
        // A guide adds itself as the decor view's last child; it is matched by simple class name,
        // so no guide type has to be imported.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last.getClass().getSimpleName().equals("GuideLayout") ? last : null;
    }

    @Test
    public void theFeedTabsGuideFollowsTheMainScreensGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1000);
        Screens.click(main.findViewById(R.id.main_wb_pl));
        View first = guideLayer(main);
        assertTrue(first != null);
        // After the first tap, the NewbieGuide preferences count one showing under the key "main "
        // (written with its trailing space) and none yet under healthFragment.
        assertEquals(1, main.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getInt("main ", 0));
        assertEquals(0, main.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getInt("healthFragment", 0));

        // tapping the main screen's guide away tells the feed tab, which shows its own
        Screens.click(first);
        View second = guideLayer(main);
        // A layer that differs from the first one shows that the feed tab's guide has replaced it,
        // and its own count then goes to 1.
        assertTrue(second != null && second != first);
        assertEquals(1, main.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getInt("healthFragment", 0));
    }

    @Test
    public void aStoppedAccountIsToldAndConfirmingLeavesTheApp() {
        // homePageInfo fails with code 106 before the activity starts, so the first home request
        // gets that failure.
        server.fail("/ftapi/comm/q/doctor/homePageInfo", 106, "您的账号已停用");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1500);
        assertTrue(Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的账号已停用"));

        Screens.press("确定");
        // Confirming clears the stored user id to an empty string and finishes MainActivity.
        assertEquals("", CommonSharePreference.getUserId());
        assertTrue(main.isFinishing());
    }
}
