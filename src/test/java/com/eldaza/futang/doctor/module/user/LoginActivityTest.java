package com.eldaza.futang.doctor.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Both logins: SMS code (the main login screen) and password, each after the slider check. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void verifiedDoctorLogsInWithAnSmsCode() {
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ver_username_et)).setText("13800000001");
        login.findViewById(R.id.ver_send_code_tv).performClick();
        ShadowActivity shadow = shadowOf(login);
        StandInReplies.run(500);
        Intent slider = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BehaviorCodeShowDialogActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals("13800000001", slider.getStringExtra("phone"));

        shadow.receiveResult(slider, Activity.RESULT_OK, new Intent().putExtra("verifyId", "v-1"));
        assertTrue(server.body("/ftapi/comm/q/vdoctor/getSmsCode").contains("requestId=v-1"));
        ((EditText) login.findViewById(R.id.ver_code_et)).setText("123456");
        login.findViewById(R.id.iv_checkbox).performClick();
        login.findViewById(R.id.login_btn).performClick();
        StandInReplies.run(1000);

        assertTrue(server.body("/ftapi/comm/p/doctor/smsTokenLogin").contains("13800000001"));
        assertEquals("1001", CommonSharePreference.getUserId());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginNeedsTheCodeToBeSentFirst() {
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ver_username_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ver_code_et)).setText("123456");
        login.findViewById(R.id.iv_checkbox).performClick();
        login.findViewById(R.id.login_btn).performClick();
        StandInReplies.run(300);
        assertNull(server.body("/ftapi/comm/p/doctor/smsTokenLogin"));
    }

    @Test
    public void doctorLogsInWithAPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_et)).setText("secret1");
        login.findViewById(R.id.iv_checkbox).performClick();
        login.findViewById(R.id.login_btn).performClick();
        ShadowActivity shadow = shadowOf(login);
        Intent slider = shadow.getNextStartedActivityForResult().intent;

        shadow.receiveResult(slider, Activity.RESULT_OK, new Intent().putExtra("verifyId", "v-2"));
        StandInReplies.run(1000);

        String sent = server.body("/ftapi/comm/p/doctor/passwdLogin");
        assertTrue(sent.contains("requestId=v-2"));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("s-1001", CommonSharePreference.get("sessionId", ""));
    }
}
