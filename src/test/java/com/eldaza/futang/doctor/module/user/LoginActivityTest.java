/*
 * Exercises both login screens under Robolectric: SMS-code login and password login. Each starts
 * BehaviorCodeShowDialogActivity for a result and goes on only when handed RESULT_OK with a
 * verifyId. The slider itself never runs; receiveResult delivers its result. The following
 * requests then go through the StandInReplies rule, which some tests override with replyData.
 * Outcomes are read from recorded request bodies, CommonSharePreference, AppStateManager and the
 * next started activity. Every login test ticks iv_checkbox before pressing the login button.
 */
package com.eldaza.futang.doctor.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.mine.ServiceClauseActivity;
import com.eldaza.futang.doctor.utils.AppStateManager;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Both logins: SMS code (the main login screen) and password, each after the slider check. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void verifiedDoctorLogsInWithAnSmsCode() {
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ver_username_et)).setText("13800000001");
        // Asking for a code goes through the slider check first. The slider intent is read only
        // after run, once the screen has started it.
        login.findViewById(R.id.ver_send_code_tv).performClick();
        ShadowActivity shadow = shadowOf(login);
        StandInReplies.run(500);
        Intent slider = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BehaviorCodeShowDialogActivity.class.getName(), slider.getComponent().getClassName());
        // The slider receives the typed phone number as its phone extra.
        assertEquals("13800000001", slider.getStringExtra("phone"));

        // Delivering RESULT_OK with verifyId v-1 sends the code request, which carries that id as
        // requestId.
        shadow.receiveResult(slider, Activity.RESULT_OK, new Intent().putExtra("verifyId", "v-1"));
        assertTrue(server.body("/ftapi/comm/q/vdoctor/getSmsCode").contains("requestId=v-1"));
        ((EditText) login.findViewById(R.id.ver_code_et)).setText("123456");
        login.findViewById(R.id.iv_checkbox).performClick();
        login.findViewById(R.id.login_btn).performClick();
        StandInReplies.run(1000);

        assertTrue(server.body("/ftapi/comm/p/doctor/smsTokenLogin").contains("13800000001"));
        // After login, the doctor id from the reply is stored as the user id.
        assertEquals("1001", CommonSharePreference.getUserId());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginNeedsTheCodeToBeSentFirst() {
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ver_username_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ver_code_et)).setText("123456");
        login.findViewById(R.id.iv_checkbox).performClick();
        // No code was requested, so the slider never ran and no login request may be sent.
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
        // Password login starts the slider as soon as login is pressed, with no run step before
        // the intent is read.
        Intent slider = shadow.getNextStartedActivityForResult().intent;

        shadow.receiveResult(slider, Activity.RESULT_OK, new Intent().putExtra("verifyId", "v-2"));
        StandInReplies.run(1000);

        String sent = server.body("/ftapi/comm/p/doctor/passwdLogin");
        // The verifyId comes back as requestId in the login body.
        assertTrue(sent.contains("requestId=v-2"));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The session id from the login reply is stored under sessionId.
        assertEquals("s-1001", CommonSharePreference.get("sessionId", ""));
    }

    @Test
    public void anUnverifiedDoctorsSmsLoginOpensTheFlutterHome() {
        // idenType 1 in the code reply sends the login to the vdoctor path, not the doctor path
        // used in the first test. Its reply supplies id 2002 and session s-2002.
        server.replyData("/ftapi/comm/q/vdoctor/getSmsCode", "{\"idenType\":1}")
                .replyData("/ftapi/comm/p/vdoctor/smsTokenLogin", "{\"id\":\"2002\",\"sessionid\":\"s-2002\"}");
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ver_username_et)).setText("13800000002");
        login.findViewById(R.id.ver_send_code_tv).performClick();
        StandInReplies.run(500);
        ShadowActivity shadow = shadowOf(login);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("verifyId", "v-3"));
        StandInReplies.run(300);
        ((EditText) login.findViewById(R.id.ver_code_et)).setText("654321");
        login.findViewById(R.id.iv_checkbox).performClick();
        login.findViewById(R.id.login_btn).performClick();
        StandInReplies.run(300);

        // the Flutter home opens at once and becomes the root: the login under it closes
        Intent next = shadow.getNextStartedActivity();
        assertEquals(BizBoostActivity.class.getName(), next.getComponent().getClassName());
        BizBoostActivity home = Robolectric.buildActivity(BizBoostActivity.class, next).setup().get();
        assertEquals("flutter_home", home.getUrl());
        // The login reply reaches the Flutter page as the loginInfo map in its url params.
        assertEquals("s-2002", ((Map<?, ?>) home.getUrlParams().get("loginInfo")).get("sessionid"));
        assertTrue(server.body("/ftapi/comm/p/vdoctor/smsTokenLogin").contains("smsToken=654321"));
        // The doctor ends up logged in but not verified.
        assertTrue(AppStateManager.isLogin());
        assertFalse(AppStateManager.isUserVerified());
        StandInReplies.run(1200);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aKickedOutDoctorIsToldWhyOnTheLogin() {
        // A stored session that the kick-out path must wipe.
        CommonSharePreference.set("sessionId", "s-1001");
        Robolectric.buildActivity(VerificationCodeLoginActivity.class,
                new Intent().putExtra("is_be_kick", true).putExtra("title", "您的账号在其他设备登录")).setup();
        StandInReplies.run(300);
        // The title extra appears in the dialog the login screen shows.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的账号在其他设备登录"));
        // The session is cleared back to the empty default.
        assertEquals("", CommonSharePreference.get("sessionId", ""));
        Screens.press("确定");
        // Confirming just dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theLoginsLinksOpenTheirPages() {
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(login);
        login.findViewById(R.id.tv_pass_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        Screens.click(login.findViewById(R.id.tv_btn_terms_of_service));
        Intent terms = shadow.getNextStartedActivity();
        assertEquals(ServiceClauseActivity.class.getName(), terms.getComponent().getClassName());
        // Terms and privacy both open ServiceClauseActivity and are told apart by type: D001 for
        // terms, D002 for privacy.
        assertEquals("D001", terms.getStringExtra("type"));
        Screens.click(login.findViewById(R.id.tv_btn_privacy_policy));
        assertEquals("D002", shadow.getNextStartedActivity().getStringExtra("type"));
        Screens.click(login.findViewById(R.id.tv_register));
        Intent register = shadow.getNextStartedActivity();
        assertEquals(BizBoostActivity.class.getName(), register.getComponent().getClassName());
        // Register opens a Flutter page, checked by building it and reading its url.
        assertEquals("flutter_register", Robolectric.buildActivity(BizBoostActivity.class, register).setup().get().getUrl());
    }
}
