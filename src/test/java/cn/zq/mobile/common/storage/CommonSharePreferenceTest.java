package cn.zq.mobile.common.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.base.CommonContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonSharePreferenceTest {

    @Before
    public void setUp() {
        CommonContextUtils.init(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void keepsWhatLoginWritesUntilLogoutClearsIt() {
        // As the login saves the doctor.
        CommonSharePreference.setUserId("1024");
        CommonSharePreference.set("sessionId", "s-1");
        CommonSharePreference.set("doctor_hos_id", 7);
        CommonSharePreference.set("doctor_name", "王医生");
        CommonMainSharePreference.setShowSplashAgreement(true);

        assertEquals("1024", CommonSharePreference.getUserId());
        assertEquals("s-1", CommonSharePreference.get("sessionId", ""));
        assertEquals(7, CommonSharePreference.getUserHosp());
        assertEquals("王医生", CommonSharePreference.get("doctor_name", ""));

        CommonSharePreference.clear();

        assertEquals("", CommonSharePreference.getUserId());
        assertEquals("", CommonSharePreference.get("sessionId", ""));
        assertEquals(0, CommonSharePreference.get("doctor_hos_id", 0));
        assertTrue(CommonMainSharePreference.getShowSplashAgreement());
    }

    @Test
    public void savedPhoneIsWhereTheLoginScreenReadsIt() {
        CommonMainSharePreference.setUserPhone("13800000000");

        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("13800000000", context.getSharedPreferences("user_phone", Context.MODE_PRIVATE)
                .getString("login_phone", ""));
    }
}
