/*
 * Robolectric tests for SplashActivity starting from a logged-out state: the checkDoctorUpdate
 * call, the agreement dialog, and the start of VerificationCodeLoginActivity. Each test may set
 * the update reply, then builds the activity and calls StandInReplies.run.
 * CommonMainSharePreference holds the agreement flag and the declined update version across
 * starts. One test downloads an apk through the server rule and reads it back through the app's
 * FileProvider, and another catches System.exit with a SecurityManager.
 */
package com.eldaza.futang.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.utils.AppStateManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Permission;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: update check, agreement, then the SMS login for a new user. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        // Each test starts logged out, so a completed splash must lead to the SMS login.
        AppStateManager.loggedOut();
    }

    @Test
    public void newUserAcceptsTheAgreementAndReachesTheSmsLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInReplies.run(1000);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.tv_sure).performClick();
        // Accepting stores the agreement flag, and within 2000 ms the login is started.
        StandInReplies.run(2000);

        assertTrue(CommonMainSharePreference.getShowSplashAgreement());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VerificationCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedUpdateCheckStillLeadsToTheAgreement() {
        // A code 500 reply makes the check fail, yet the agreement must still be the latest dialog
        // shown.
        server.reply("/ftapi/pub/q/common/checkDoctorUpdate", "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        StandInReplies.run(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAcceptedAgreementIsNotAskedAgain() {
        CommonMainSharePreference.setShowSplashAgreement(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInReplies.run(2000);
        // This passes if no dialog was shown at all or if the latest one has been closed.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static final String CHECK = "/ftapi/pub/q/common/checkDoctorUpdate";

    @Test
    public void anOfferedUpdateDeclinedIsNotOfferedAgain() {
        // result 1 with versionCode 999 offers an optional update to 9.9.9, whose dialog has a
        // decline button.
        server.replyData(CHECK, "{\"result\":1,\"versionCode\":999,\"marketSupport\":0,\"versionName\":\"9.9.9\",\"updateLog\":\"修复问题\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        StandInReplies.run(1000);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新版本:9.9.9"));

        Screens.press("暂不更新");
        StandInReplies.run(500);
        // Declining stores the version name, not the code, as the version not to offer again.
        assertEquals("9.9.9", CommonMainSharePreference.getIsUpdateDialog());
        // the agreement follows; on the next start the declined version is not offered again
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        StandInReplies.run(1000);
        // On the second start the dialog shown is the agreement, with no decline button; find
        // returns null when no view has that text.
        assertNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不更新"));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
    }

    @Test
    public void aForcedUpdateDownloadsAndInstallsTheApk() throws Exception {
        String apk = "PK-apk-9.9.9";
        // BigInteger drops leading zeros, so %032x pads the hex digest back to 32 characters; a
        // digest whose first byte is 0x0a gives "0a..." and not "a...".
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk.getBytes(StandardCharsets.UTF_8))));
        server.reply("/app-9.9.9.apk", apk);
        // result 2 makes the update forced; downUrl points to the apk path on the same base URL,
        // and md5 is the digest of those exact bytes.
        server.replyData(CHECK, "{\"result\":2,\"versionCode\":999,\"marketSupport\":0,\"versionName\":\"9.9.9\",\"downUrl\":\""
                + RetrofitHelper.getBaseUrl() + "/app-9.9.9.apk\",\"md5\":\"" + md5 + "\",\"updateLog\":\"\"}");
        // Permissions are granted before the download writes its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInReplies.run(1000);
        // A forced update shows no decline button.
        assertNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不更新"));

        Screens.press("更新");
        StandInReplies.settle();
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        // The install Intent's data is a content Uri from the app's own provider, whose authority
        // is the package name plus ".FileProvider".
        assertEquals(splash.getPackageName() + ".FileProvider", uri.getAuthority());
        // the app's file provider serves the downloaded file
        try (Cursor file = splash.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            // The served file's name starts with the version name and code, and its size equals
            // the apk body's length: 12 bytes for "PK-apk-9.9.9".
            assertTrue(file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)).startsWith("app-release-v9.9.9-999-"));
            assertEquals(apk.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        // After it hands off the install, the splash finishes.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningTheAgreementEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInReplies.run(1000);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // exit stays at -1 until checkExit records a status, so 0 after the click shows that
        // System.exit(0) was called.
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // the app's System.exit is caught here instead of ending the test run
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                // Recording the status and then throwing keeps the exit from going ahead.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            agreement.findViewById(R.id.tv_cancel).performClick();
        } finally {
            // The previous manager is restored even if the click throws.
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        assertFalse(agreement.isShowing());
        // Declining leaves the agreement flag false, and nothing is started afterwards.
        assertFalse(CommonMainSharePreference.getShowSplashAgreement());
        StandInReplies.run(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
