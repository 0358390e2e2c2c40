/*
 * Checks the account screens under Robolectric: the slider check's JavaScript bridge, password
 * reset, settlement password and the account page. Requests go through the StandInReplies rule,
 * and the tests inspect its recorded bodies after StandInReplies.run. Only the slider test listens
 * on the default EventBus. It registers just around the bridge call and reads the posted verify id
 * from the certified field. The private texts helper flattens a view tree into one string for
 * content checks.
 */
package com.eldaza.futang.doctor.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The account screens: slider check, password reset, settlement password, account page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * Holds the verify id from the last SliderCertSuccessEvent. It stays null in every other test,
     * since only the slider test registers this instance.
     */
    private String certified;

    @Subscribe
    public void onSliderCertSuccess(BehaviorCodeShowDialogActivity.SliderCertSuccessEvent event) {
        certified = event.verifyId;
    }

    @Test
    public void thePassedSliderCheckReturnsItsVerifyId() throws Exception {
        Intent start = new Intent().putExtra("phone", "13800000001");
        BehaviorCodeShowDialogActivity slider = Robolectric.buildActivity(BehaviorCodeShowDialogActivity.class, start).setup().get();
        // Registered after setup and only around the bridge call, so the event caught is the one
        // that call posts.
        EventBus.getDefault().register(this);
        // Fetches the JavaScript interface added under the name "cwv". Calling it by reflection
        // acts as page script would, with no page loaded.
        Object bridge = ((ShadowWebView) shadowOf((android.webkit.WebView) slider.findViewById(R.id.web_content_wv))).getJavascriptInterface("cwv");
        bridge.getClass().getMethod("getCodeVerifyId", String.class).invoke(bridge, "v-9");
        EventBus.getDefault().unregister(this);

        // The single bridge call gives three results: the event, RESULT_OK, and the id in the
        // result intent.
        assertEquals("v-9", certified);
        assertEquals(Activity.RESULT_OK, shadowOf(slider).getResultCode());
        assertEquals("v-9", shadowOf(slider).getResultIntent().getStringExtra("verifyId"));
    }

    @Test
    public void passwordResetHandsThePhoneAndPasswordBack() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.username_et)).setText("13800000001");
        ((EditText) reset.findViewById(R.id.code_et)).setText("123456");
        ((EditText) reset.findViewById(R.id.new_pwd_et)).setText("abc123");
        ((EditText) reset.findViewById(R.id.confirm_pwd_et)).setText("abc123");
        reset.findViewById(R.id.submit_btn).performClick();
        StandInReplies.run(1000);

        // The reset request must carry the typed phone number.
        assertTrue(server.body("/ftapi/comm/p/doctor/resetPassword").contains("13800000001"));
        ShadowActivity shadow = shadowOf(reset);
        // 10001 is the result code set on success. The new password is handed back as the pwd
        // extra.
        assertEquals(10001, shadow.getResultCode());
        assertEquals("abc123", shadow.getResultIntent().getStringExtra("pwd"));
    }

    @Test
    public void aWeakNewPasswordIsNotSent() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.username_et)).setText("13800000001");
        ((EditText) reset.findViewById(R.id.code_et)).setText("123456");
        ((EditText) reset.findViewById(R.id.new_pwd_et)).setText("abcdef");
        ((EditText) reset.findViewById(R.id.confirm_pwd_et)).setText("abcdef");
        // The input matches the reset test except the new password, which has no digit. The screen
        // must stop before asking for a reset token.
        reset.findViewById(R.id.submit_btn).performClick();
        // body returns null for a path that received no request.
        assertEquals(null, server.body("/ftapi/comm/p/doctor/getResetpasswdToken"));
    }

    @Test
    public void settlementPasswordIsSetWithTheLoginPassword() {
        SettlePasswordActivity settle = Robolectric.buildActivity(SettlePasswordActivity.class).setup().get();
        ((EditText) settle.findViewById(R.id.settle_login_et)).setText("secret1");
        ((EditText) settle.findViewById(R.id.settle_password_et)).setText("8888");
        ((EditText) settle.findViewById(R.id.settle_confirm_et)).setText("8888");
        settle.findViewById(R.id.settle_submit_btn).performClick();
        StandInReplies.run(500);
        // The request carries doctorid=1001, and the screen finishes once the reply is in.
        assertTrue(server.body("/ftapi/comm/p/doctor/settlePassword").contains("doctorid=1001"));
        assertTrue(settle.isFinishing());
    }

    @Test
    public void theSettlementPasswordSwitchShowsItsState() {
        Intent start = new Intent().putExtra("source", 1);
        // With source 1, once the reply is in, the title reads as changing the password.
        SettlePasswordActivity settle = Robolectric.buildActivity(SettlePasswordActivity.class, start).setup().get();
        StandInReplies.run(500);
        assertEquals("修改独立密码", ((TextView) settle.findViewById(R.id.settle_title_tv)).getText().toString());
    }

    @Test
    public void theAccountPageShowsTheStoredDoctor() {
        // The account page reads these stored values when it is created, so they are set before
        // the page is built.
        CommonSharePreference.set("login_id", "13800000001");
        CommonSharePreference.set("doctor_name", "王医生");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        View root = account.getWindow().getDecorView();
        assertTrue(texts(root).contains("13800000001"));
        assertTrue(texts(root).contains("王医生"));
    }

    /**
     * Walks the tree depth-first in pre-order. Each TextView, including Buttons and EditTexts,
     * adds its text and '|'. Each ViewGroup then adds its children in index order. A TextView "a"
     * followed by a group holding a Button "b" gives "a|b|". A tree with no text gives "".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
