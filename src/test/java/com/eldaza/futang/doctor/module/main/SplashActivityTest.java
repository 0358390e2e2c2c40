package com.eldaza.futang.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.utils.AppStateManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: update check, agreement, then the SMS login for a new user. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        AppStateManager.loggedOut();
    }

    @Test
    public void newUserAcceptsTheAgreementAndReachesTheSmsLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInReplies.run(1000);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.tv_sure).performClick();
        StandInReplies.run(2000);

        assertTrue(CommonMainSharePreference.getShowSplashAgreement());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VerificationCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedUpdateCheckStillLeadsToTheAgreement() {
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
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewVersionIsOfferedAndDecliningItRemembersItAndGoesOn() {
        server.replyData("/ftapi/pub/q/common/checkDoctorUpdate",
                "{\"result\":1,\"versionCode\":999,\"marketSupport\":0,\"versionName\":\"9.9.0\",\"downUrl\":\"\",\"updateLog\":\"修复问题\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        StandInReplies.run(1000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(update.getWindow().getDecorView()).contains("新版本:9.9.0"));

        Screens.press("暂不更新");
        assertEquals("9.9.0", CommonMainSharePreference.getIsUpdateDialog());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement != update && agreement.isShowing());
    }
}
