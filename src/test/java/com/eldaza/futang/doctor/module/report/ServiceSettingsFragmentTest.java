package com.eldaza.futang.doctor.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.StandInReplies;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The patient's service tab: the packages with their prices, and one package's price for this patient. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSettingsFragmentTest {
    private StandInReplies server;

    @Before
    public void setUp() throws Exception {
        server = new StandInReplies().start();
        RongIM.connect("1001", null);
    }

    @After
    public void tearDown() throws Exception {
        RongIM.getInstance().logout();
        server.stop();
    }

    @Test
    public void packagePriceOpensItsPriceChange() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientDetailActivity(from, 2001, 2, 7001);
        PatientDetailActivity patient = Robolectric.buildActivity(PatientDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        StandInReplies.run(1500);

        RecyclerView prices = patient.findViewById(R.id.recycler_Price_Change);
        assertEquals("图文问诊", ((TextView) prices.getChildAt(0).findViewById(R.id.tv_package_name)).getText().toString());
        prices.getChildAt(0).performClick();

        Intent change = shadowOf(patient).getNextStartedActivity();
        assertEquals(1, change.getIntExtra("packageId", 0));
        IndividualPriceChangeActivity price = Robolectric.buildActivity(IndividualPriceChangeActivity.class, change).setup().get();
        StandInReplies.run(500);
        assertTrue(server.body("/ftapi/ihos/q/outline/queryHisSpecPackInfo").contains("packageId=1"));
        assertEquals("您可为王小明设置专属价格和该价格有效期", ((TextView) price.findViewById(R.id.tv_patName)).getText().toString());
    }
}
