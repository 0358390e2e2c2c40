/*
 * Invokes the "com.eldaza.futang.doctor/method" channel on FlutterBoost's engine the way Dart
 * does, then checks the replies and their effects. Those effects are dialogs, started activities,
 * the stored login and preferences, requests recorded by the StandInReplies rule, toasts and
 * window flags. setUp builds a "flutter_home" BizBoostActivity each time, and the tests read the
 * screens it starts. call returns a list that collects the replies. One element means a single
 * success value, "error" or "notImplemented". An empty list means the handler answers later, so
 * the test runs queued work with StandInReplies.run and checks again.
 */
package com.eldaza.futang.doctor.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.blankj.utilcode.util.SPUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.template.PrescriptionTemplateEditActivity;
import com.eldaza.futang.doctor.module.template.PrescriptionTemplateListActivity;
import com.eldaza.futang.doctor.module.user.BehaviorCodeShowDialogActivity;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.utils.AppStateManager;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Flutter's calls on the app's method channel, made as the Flutter side makes them. */
@RunWith(RobolectricTestRunner.class)
public class MethodCallHandlerTest {
    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * A new page for each test, built in setUp.
     */
    private BizBoostActivity page;

    @Before
    public void setUp() {
        // Most tests read started activities from this page through shadowOf(page).
        page = flutterPage("flutter_home");
    }

    @After
    public void tearDown() {
        // Clears any login that a call stored, such as the ones from saveAndPushAfterRegister and
        // the silent login.
        AppStateManager.loggedOut();
    }

    /**
     * Each page built here is set up on top of the ones built before it. The page-closing test
     * relies on that order.
     */
    private static BizBoostActivity flutterPage(String url) {
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(BizBoostActivity.class)
                .url(url).build(ApplicationProvider.getApplicationContext());
        return Robolectric.buildActivity(BizBoostActivity.class, intent).setup().get();
    }

    @Test
    public void showsAndHidesTheLoadingOnTheFlutterPage() {
        // A reply of 0 is the success value the handler sends for calls that need no data.
        assertEquals(Collections.singletonList(0), call("showLoading", null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Collections.singletonList(0), call("hideLoading", null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutAndOfflineOpenTheLogin() {
        assertEquals(Collections.singletonList(0), call("logout", null));
        // No login is stored at this point, yet logout still opens the verification-code login
        // screen.
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        UnVerifiedLoginBean login = new UnVerifiedLoginBean();
        login.sessionid = "s-1";
        AppStateManager.loggedIn(login);
        // userOffline ends the stored login (isLogin becomes false) and also opens the login
        // screen.
        assertEquals(Collections.singletonList(0), call("userOffline", null));
        assertFalse(AppStateManager.isLogin());
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyCallGetsOneReply() {
        HashMap<String, Object> none = new HashMap<>();
        // Calls whose arguments are missing, here an empty map or null, still get a reply of -1
        // instead of no reply.
        assertEquals(Collections.singletonList(-1), call("choosePrescriptionTemplate", none));
        assertEquals(Collections.singletonList(-1), call("installAPK", none));
        assertEquals(Collections.singletonList(-1), call("startAliFaceCertification", none));
        assertEquals(Collections.singletonList(-1), call("resetRootPageToNativeHomeAfterSilentLogin", null));
        assertEquals(Collections.singletonList("error"), call("reportNetworkException", none));
        // A method name the handler does not know is answered with notImplemented.
        assertEquals(Collections.singletonList("notImplemented"), call("openSomethingNew", none));

        HashMap<String, Object> drug = new HashMap<>();
        drug.put("code", "D1");
        drug.put("name", "阿莫西林胶囊");
        HashMap<String, Object> template = new HashMap<>();
        // The medicines list holds drug maps. medicineSource 1 reaches the editor as its
        // "templateType" extra.
        template.put("medicines", new ArrayList<>(Arrays.asList(drug)));
        template.put("medicineSource", 1);
        assertEquals(Collections.singletonList(0), call("addPrescriptionTemplateWithMedicines", template));
        Intent editor = shadowOf(page).getNextStartedActivity();
        assertEquals(PrescriptionTemplateEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("templateType", 0));
    }

    @Test
    public void installApkHandsTheDownloadedFileToTheInstaller() throws Exception {
        // The file only needs to exist under the page's external cache dir. Only its path is
        // passed to the handler.
        File apk = new File(page.getExternalCacheDir(), "doctor-2.0.apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        HashMap<String, Object> args = new HashMap<>();
        args.put("filePath", apk.getPath());
        assertEquals(Collections.singletonList(0), call("installAPK", args));

        // The install intent is started from the application context, not the page, so it is read
        // from the application's shadow.
        Intent install = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content Uri of the app's FileProvider authority, not as a
        // file path.
        assertEquals("com.eldaza.futang.doctor.utilcode.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void aRegisteredDoctorGetsTheFlutterHomeAsRoot() {
        HashMap<String, Object> register = new HashMap<>();
        register.put("id", "2002");
        register.put("sessionid", "s-2002");
        // A registered doctor is stored as logged in but not verified. The session id "s-2002" is
        // kept from the arguments.
        assertEquals(Collections.singletonList(0), call("saveAndPushAfterRegister", register));
        assertTrue(AppStateManager.isLogin());
        assertFalse(AppStateManager.isUserVerified());
        assertEquals("s-2002", AppStateManager.getLoginInfo().sessionid);
        Intent next = shadowOf(page).getNextStartedActivity();
        BizBoostActivity home = Robolectric.buildActivity(BizBoostActivity.class, next).setup().get();
        assertEquals("flutter_home", home.getUrl());
        // Here the session id arrives as a top-level url param, unlike the splash route, which
        // nests it under "loginInfo".
        assertEquals("s-2002", home.getUrlParams().get("sessionid"));
        // the pages under the new home close
        StandInReplies.run(1200);
        // This check comes after 1200 ms of delayed work has run.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSilentLoginStoresTheDoctorOpensTheNativeHomeAndConnectsTheChat() throws Exception {
        HashMap<String, Object> login = new HashMap<>();
        login.put("id", "1001");
        login.put("phone", "13800000003");
        login.put("sessionid", "s-1001");
        login.put("name", "张医生");
        login.put("avatar", "https://img.example/a.png");
        login.put("rongId", "d1001");
        login.put("deptId", "5");
        login.put("hosId", 7);
        assertEquals(Collections.singletonList(0), call("resetRootPageToNativeHomeAfterSilentLogin", login));

        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes MainActivity the root of a fresh task, so the Flutter
        // pages go.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("s-1001", CommonSharePreference.get("sessionId", ""));
        assertEquals("张医生", CommonSharePreference.get("doctor_name", ""));
        // The phone is saved under "login_phone" in the separate "user_phone" SPUtils store, not
        // in CommonSharePreference.
        assertEquals("13800000003", SPUtils.getInstance("user_phone").getString("login_phone"));
        assertTrue(AppStateManager.isLogin() && AppStateManager.isUserVerified());
        // Advances 500 ms so the chat token request is sent and the chat client connects.
        StandInReplies.run(500);
        // server.sent gives the form fields of the request recorded for that path. The doctor id
        // "1001" goes out as "doctorid".
        assertEquals("1001", server.sent("/ftapi/ihos/p/doctor/getRcUserToken").get("doctorid"));
        // The token from that request's reply is stored under "rong_token".
        assertEquals("d1001@stand-in", CommonSharePreference.get("rong_token", ""));
        assertEquals(io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, io.rong.imkit.RongIM.getInstance().getCurrentConnectionStatus());
        // Disconnects the chat client so the connection does not carry into other tests.
        io.rong.imkit.RongIM.getInstance().logout();
    }

    @Test
    public void aSilentLoginOfADoctorWithoutAnAvatarStillOpensTheNativeHome() {
        HashMap<String, Object> login = map("id", "1001", "phone", "13800000003", "sessionid", "s-1001",
                "name", "张医生", "rongId", "d1001", "deptId", "5", "hosId", 7);
        // The arguments contain no "avatar" key, and the call must still succeed and open
        // MainActivity.
        assertEquals(Collections.singletonList(0), call("resetRootPageToNativeHomeAfterSilentLogin", login));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        StandInReplies.run(500);
        // Logs the chat client out after the connection work has run, as the previous test does.
        io.rong.imkit.RongIM.getInstance().logout();
    }

    @Test
    public void theSliderWindowAnswersFlutterWithTheVerifyId() throws Exception {
        // The reply is held back while the slider screen is open, so the list is still empty right
        // after the call.
        List<Object> replies = call("showSliderCertificationWindow", map("phone", "13800000001"));
        Intent start = shadowOf(page).getNextStartedActivity();
        assertEquals(BehaviorCodeShowDialogActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("13800000001", start.getStringExtra("phone"));
        assertTrue(replies.isEmpty());

        BehaviorCodeShowDialogActivity slider = Screens.open(BehaviorCodeShowDialogActivity.class, start);
        // Gets the object that the slider's WebView exposes to JavaScript as "cwv". Its
        // getCodeVerifyId is then called by reflection, as the page's script would call it.
        Object bridge = ((ShadowWebView) shadowOf((android.webkit.WebView) slider.findViewById(R.id.web_content_wv))).getJavascriptInterface("cwv");
        bridge.getClass().getMethod("getCodeVerifyId", String.class).invoke(bridge, "v-7");
        StandInReplies.run(100);
        // The verify id the slider reports becomes Flutter's reply, and the slider then closes.
        assertEquals(Collections.singletonList("v-7"), replies);
        assertTrue(slider.isFinishing());
    }

    @Test
    public void chosenDrugsGoToTheTemplateList() throws Exception {
        HashMap<String, Object> drug = new HashMap<>();
        drug.put("code", "D1");
        drug.put("quantity", 2);
        // The "drugs" list reaches the list screen as a JSON array string. medicineSource 2
        // becomes templateType 2, and isSelectUse is set.
        HashMap<String, Object> arguments = map("drugs", new ArrayList<>(Arrays.asList(drug)));
        arguments.put("medicineSource", 2);
        assertEquals(Collections.singletonList(0), call("choosePrescriptionTemplate", arguments));
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(PrescriptionTemplateListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("isSelectUse", false));
        assertEquals(2, list.getIntExtra("templateType", 0));
        assertEquals("D1", new org.json.JSONArray(list.getStringExtra("drugs")).getJSONObject(0).getString("code"));
    }

    @Test
    public void flutterClosesItsRecentPagesOrReturnsToTheClosestNativePage() {
        // Pages are built in this order: page from setUp, then this native screen, then first and
        // second. That gives four open pages with a native one between the Flutter pages.
        Activity nativeScreen = Robolectric.buildActivity(HomeWebActivity.class,
                new Intent().putExtra("web_url", "https://web.example/pubweb/help.html")).setup().get();
        BizBoostActivity first = flutterPage("flutter_a");
        BizBoostActivity second = flutterPage("flutter_b");
        // closing as many pages as are open would leave none
        assertEquals(Collections.singletonList(-1), call("closeRecentPages", map("pageCountToClose", 4)));
        // Closing one page finishes only the newest page, second.
        assertEquals(Collections.singletonList(0), call("closeRecentPages", map("pageCountToClose", 1)));
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());

        // Closes the Flutter pages above the nearest native screen. Only first is there, so the
        // native screen and the older page stay open.
        assertEquals(Collections.singletonList(0), call("popToClosestNativePage", null));
        assertTrue(first.isFinishing());
        assertFalse(nativeScreen.isFinishing() || page.isFinishing());
    }

    @Test
    public void theFaceCheckHandsOnTheMetaInfoAndANotPassedResult() throws Exception {
        // The meta info comes back as a JSON string that holds the app's package name and
        // "android" as the device type.
        JSONObject meta = new JSONObject((String) call("getAliFaceMetaInfo", null).get(0));
        assertEquals(page.getPackageName(), meta.getString("appName"));
        assertEquals("android", meta.getString("deviceType"));

        List<Object> replies = call("startAliFaceCertification", map("verifyToken", "cert-1"));
        // the answer comes when the check ends
        assertTrue(replies.isEmpty());
        StandInReplies.run(100);
        Map<?, ?> result = (Map<?, ?>) replies.get(0);
        // Under Robolectric the face check ends as not passed. The reply is a map with the
        // ZIMFacade code and a reason.
        assertEquals(com.aliyun.aliyunface.api.ZIMFacade.CODE_NOT_PASSED, result.get("code"));
        assertTrue(((String) result.get("reason")).contains("not passed"));
    }

    @Test
    public void aVirtualCallThatIsNotAllowedShowsTheServersReason() throws Exception {
        // Makes the call-permission request fail with code 3 and this message. The dialog must
        // then show the message.
        server.fail("/ftapi/ihos/q/telephone/checkCallEnable", 3, "该患者暂不支持电话联系");
        assertEquals(Collections.singletonList(0), call("callVirtualPhone", map("patName", "王小明", "phone", "13800000001")));
        StandInReplies.run(500);
        // The patient's name and phone are sent in the check request under the same keys they had
        // in the arguments.
        Map<String, String> sent = server.sent("/ftapi/ihos/q/telephone/checkCallEnable");
        assertEquals("王小明", sent.get("patName"));
        assertEquals("13800000001", sent.get("phone"));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该患者暂不支持电话联系"));
    }

    @Test
    public void anAllowedVirtualCallShowsTheDoctorsNumberAndStartsTheCallOrSavesANewNumberFirst() throws Exception {
        // No failure is set, so the call is allowed and a dialog shows the doctor's number
        // 13900000000.
        assertEquals(Collections.singletonList(0), call("callVirtualPhone", map("patName", "王小明", "phone", "13800000001")));
        StandInReplies.run(500);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("13900000000"));
        Screens.press("拨打电话");
        Map<String, String> started = server.sent("/ftapi/ihos/p/telephone/startMultiCall");
        assertEquals("2", started.get("organizerRole"));
        // The four sent fields are joined with "|" so that one comparison checks them all.
        // serviceId goes out as "0".
        assertEquals("王小明|13800000001|13900000000|0", started.get("patName") + "|" + started.get("patPhone") + "|" + started.get("doctorPhone") + "|" + started.get("serviceId"));
        assertEquals("正在拨打电话，请耐心等候。。。", ShadowToast.getTextOfLatestToast());

        // Second round: the same call, but this time the doctor enters a new number before
        // calling.
        call("callVirtualPhone", map("patName", "王小明", "phone", "13800000001"));
        StandInReplies.run(500);
        Screens.press("设置号码");
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_call_phone)).setText("13700000002");
        // Pressing call with the new number first saves it through upDoctorPhone as "realPhone".
        Screens.press("拨打电话");
        assertEquals("13700000002", server.sent("/ftapi/ihos/p/doctor/upDoctorPhone").get("realPhone"));
        // the saved number is followed by the call
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void theFlutterPageGetsItsStatusBarStyleBack() {
        // White is set first so that the check proves the call changed the status bar color.
        page.getWindow().setStatusBarColor(Color.WHITE);
        assertEquals(Collections.singletonList(0), call("resetStatusBarStyle", null));
        assertEquals(Color.TRANSPARENT, page.getWindow().getStatusBarColor());
        // Besides the transparent color, the light status bar flag is set on the decor view.
        assertTrue((page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    /**
     * Same pair reader as in the routes test. An odd argument count or a key that is not a String
     * throws.
     */
    private static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The replies Flutter gets to one call: values, "error" or "notImplemented". */
    private static List<Object> call(String method, Object arguments) {
        List<Object> replies = new ArrayList<>();
        FlutterBoost.instance().getEngine().getDartExecutor().invokeMethodFromDart("com.eldaza.futang.doctor/method",
                method, arguments, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        replies.add(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        replies.add("error");
                    }

                    @Override
                    public void notImplemented() {
                        replies.add("notImplemented");
                    }
                });
        return replies;
    }
}
