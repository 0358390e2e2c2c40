package com.eldaza.futang.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.fragment.NewHomeFragment;
import com.eldaza.futang.doctor.module.main.fragment.PatientFragment;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.receiver.ServerResponse;

import org.greenrobot.eventbus.EventBus;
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
        FragmentFactory.mHashMap.clear();
        RongIM.getInstance().logout();
        RongIMClient.connect("rong-token-1001", null);
    }

    @Test
    public void homeShowsTheDoctorAndTheTabsSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frament_container_fl) instanceof NewHomeFragment);
        assertEquals("张医生", ((TextView) main.findViewById(R.id.tv_doctor_name)).getText().toString());

        main.findViewById(R.id.main_wz_pl).performClick();
        StandInReplies.run(500);
        assertTrue(FragmentFactory.getInstanceByIndex(1).isVisible());
        assertTrue(main.findViewById(R.id.main_wz_pl).isSelected());
    }

    @Test
    public void aKickedSessionGoesToTheLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        EventBus.getDefault().post(new ServerResponse(104, "您的账号在其他设备登录"));
        StandInReplies.run(1000);
        Intent login = shadowOf(main).getNextStartedActivity();
        while (login != null && !VerificationCodeLoginActivity.class.getName().equals(login.getComponent() == null ? null : login.getComponent().getClassName())) {
            login = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("您的账号在其他设备登录", login.getStringExtra("title"));
    }
}
