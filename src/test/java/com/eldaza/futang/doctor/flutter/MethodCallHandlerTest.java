package com.eldaza.futang.doctor.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.module.template.PrescriptionTemplateEditActivity;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.module.user.entity.UnVerifiedLoginBean;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Flutter's calls on the app's method channel, made as the Flutter side makes them. */
@RunWith(RobolectricTestRunner.class)
public class MethodCallHandlerTest {
    private BizBoostActivity page;

    @Before
    public void setUp() {
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(BizBoostActivity.class)
                .url("flutter_home").build(ApplicationProvider.getApplicationContext());
        page = Robolectric.buildActivity(BizBoostActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        RetrofitHelper.setBaseUrl(RetrofitHelper.DEFAULT_BASE_URL);
    }

    @Test
    public void showsAndHidesTheLoadingOnTheFlutterPage() {
        assertEquals(Collections.singletonList(0), call("showLoading", null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Collections.singletonList(0), call("hideLoading", null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutAndOfflineOpenTheLogin() {
        assertEquals(Collections.singletonList(0), call("logout", null));
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        UnVerifiedLoginBean login = new UnVerifiedLoginBean();
        login.sessionid = "s-1";
        AppStateManager.loggedIn(login);
        assertEquals(Collections.singletonList(0), call("userOffline", null));
        assertFalse(AppStateManager.isLogin());
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyCallGetsOneReply() {
        HashMap<String, Object> none = new HashMap<>();
        assertEquals(Collections.singletonList(-1), call("choosePrescriptionTemplate", none));
        assertEquals(Collections.singletonList(-1), call("installAPK", none));
        assertEquals(Collections.singletonList(-1), call("startAliFaceCertification", none));
        assertEquals(Collections.singletonList(-1), call("resetRootPageToNativeHomeAfterSilentLogin", null));
        assertEquals(Collections.singletonList("error"), call("reportNetworkException", none));
        assertEquals(Collections.singletonList("notImplemented"), call("openSomethingNew", none));

        HashMap<String, Object> drug = new HashMap<>();
        drug.put("code", "D1");
        drug.put("name", "阿莫西林胶囊");
        HashMap<String, Object> template = new HashMap<>();
        template.put("medicines", new ArrayList<>(Arrays.asList(drug)));
        template.put("medicineSource", 1);
        assertEquals(Collections.singletonList(0), call("addPrescriptionTemplateWithMedicines", template));
        Intent editor = shadowOf(page).getNextStartedActivity();
        assertEquals(PrescriptionTemplateEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("templateType", 0));
    }

    @Test
    public void installApkHandsTheDownloadedFileToTheInstaller() throws Exception {
        File apk = new File(page.getExternalCacheDir(), "doctor-2.0.apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        HashMap<String, Object> args = new HashMap<>();
        args.put("filePath", apk.getPath());
        assertEquals(Collections.singletonList(0), call("installAPK", args));

        Intent install = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.eldaza.futang.doctor.utilcode.fileprovider", install.getData().getAuthority());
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
