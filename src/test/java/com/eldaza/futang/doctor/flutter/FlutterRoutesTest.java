/*
 * Drives FlutterBoost routing in both directions under Robolectric, with the StandInReplies rule
 * applied to each test. In the first test, an unverified login is stored and SplashActivity starts
 * a BizBoostActivity for "flutter_home" after its delayed work runs. That activity carries the
 * login as a "loginInfo" map, and later the splash finishes. In the second test, a single Flutter
 * page pushes each native route name through FlutterBoost. open then reads the intent that the
 * page started and checks which screen it targets and which extras it carries. tearDown logs out
 * so a stored login does not reach later tests.
 */
package com.eldaza.futang.doctor.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.HomeLiveBroadcastActivity;
import com.eldaza.futang.doctor.module.main.SplashActivity;
import com.eldaza.futang.doctor.module.mine.GuideUseActivity;
import com.eldaza.futang.doctor.module.mine.LogoutActivity;
import com.eldaza.futang.doctor.module.mine.ServiceClauseActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.user.AccountSettingActivity;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.utils.AppStateManager;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pages across the FlutterBoost boundary: native screens opening Flutter routes and back. */
@RunWith(RobolectricTestRunner.class)
public class FlutterRoutesTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @After
    public void tearDown() throws Exception {
        // The first test stores a login through AppStateManager, and this clears it again.
        AppStateManager.loggedOut();
    }

    @Test
    public void anUnverifiedDoctorsStartOpensTheFlutterHomeWithHisLoginInfo() {
        // The flag is set before the splash is built so that it applies when the splash decides
        // where to go next.
        CommonMainSharePreference.setShowSplashAgreement(true);
        UnVerifiedLoginBean login = new UnVerifiedLoginBean();
        login.id = "1001";
        login.sessionid = "s-9";
        AppStateManager.loggedIn(login);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances 2000 ms of queued and delayed work, so the splash makes its start call.
        StandInReplies.run(2000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BizBoostActivity.class.getName(), next.getComponent().getClassName());
        BizBoostActivity home = Robolectric.buildActivity(BizBoostActivity.class, next).setup().get();
        assertEquals("flutter_home", home.getUrl());
        // The login arrives nested under "loginInfo", not as top-level params. Its sessionid "s-9"
        // comes from the bean stored above.
        assertEquals("s-9", ((Map<?, ?>) home.getUrlParams().get("loginInfo")).get("sessionid"));
        // the Flutter home becomes the root: the splash under it closes
        StandInReplies.run(1200);
        // This check comes after a further 1200 ms of delayed work has run.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void flutterOpensEachNativeRoutesScreen() {
        // Builds the intent FlutterBoost uses for a page on its cached engine. The page is set up
        // so that routes pushed afterwards start their screens from it.
        Intent pageIntent = new FlutterBoostActivity.CachedEngineIntentBuilder(BizBoostActivity.class)
                .url("flutter_home").build(ApplicationProvider.getApplicationContext());
        BizBoostActivity page = Robolectric.buildActivity(BizBoostActivity.class, pageIntent).setup().get();

        // The argument keys are renamed on the way: patId 7 stays "patId", sessionId 8 becomes
        // "KEY_IM_SESSION_ID", and index 1 becomes "status".
        Intent patient = open(page, "native_patient_info", map("patId", 7, "sessionId", 8, "index", 1));
        assertEquals(PatientDetailActivity.class.getName(), patient.getComponent().getClassName());
        assertEquals(7, patient.getIntExtra("patId", 0));
        assertEquals(8, patient.getIntExtra("KEY_IM_SESSION_ID", 0));
        assertEquals(1, patient.getIntExtra("status", 0));
        Intent terms = open(page, "native_settings_terms_of_service", null);
        assertEquals(ServiceClauseActivity.class.getName(), terms.getComponent().getClassName());
        // The terms route sends type "D001", and the privacy route below sends "D002". The privacy
        // route's target screen is not checked.
        assertEquals("D001", terms.getStringExtra("type"));
        assertEquals("D002", open(page, "native_settings_privacy_policy", null).getStringExtra("type"));
        Intent account = open(page, "native_settings_account_settings", map("phone", "13800000000"));
        assertEquals(AccountSettingActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("13800000000", account.getStringExtra("phone"));
        Intent guide = open(page, "native_settings_guide", null);
        assertEquals(GuideUseActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra("isFlutterCall", false));
        // doctorId is sent but not checked. isFromFlutter is set to true even though the arguments
        // do not contain it.
        Intent cancel = open(page, "native_cancel_account", map("doctorId", 1001, "doctorPhone", "13800000000", "isVerified", true));
        assertEquals(LogoutActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("13800000000", cancel.getStringExtra("doctorPhone"));
        assertTrue(cancel.getBooleanExtra("isVerified", false) && cancel.getBooleanExtra("isFromFlutter", false));
        assertEquals(HomeLiveBroadcastActivity.class.getName(), open(page, "native_live", null).getComponent().getClassName());
        // Both route names must open HomeWebActivity and pass "url" on as the "web_url" extra.
        for (String web : new String[]{"native_webview", "native_main_web_view"}) {
            Intent webView = open(page, web, map("url", "https://app.example/help"));
            assertEquals(HomeWebActivity.class.getName(), webView.getComponent().getClassName());
            assertEquals("https://app.example/help", webView.getStringExtra("web_url"));
        }
    }

    /** Pushes a route as the Flutter side does and returns the screen the page then starts. */
    private static Intent open(BizBoostActivity page, String route, HashMap<String, Object> arguments) {
        // getNextStartedActivity removes the intent it returns. Because of that, each open reads
        // only the start caused by its own route.
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(route).arguments(arguments).build());
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Reads its arguments as key and value pairs. For example, map("phone", "13800000000") gives
     * {phone=13800000000}. An odd count throws ArrayIndexOutOfBoundsException, and a key that is
     * not a String throws ClassCastException.
     */
    private static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
