package com.eldaza.futang.doctor.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The patient's service tab: the packages with their prices, and setting one package's price for this patient. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSettingsFragmentTest {
    @Rule
    public final StandInReplies server = new StandInReplies().connected("1001");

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
        assertEquals("20元", ((TextView) price.findViewById(R.id.tv_service_default_price)).getText().toString());

        // a typed price of its own, under the platform's, valid the default 30 days
        ((EditText) price.findViewById(R.id.price_edit)).setText("15");
        Screens.click(price.mCommonTitleView.mRightTextTv);
        Screens.press("确定");
        assertEquals("doctorid=1001&patId=2001&packageId=1&priceId=0&dayId=1&customPrice=15&customDay=0",
                server.body("/ftapi/ihos/p/doctor/changePckCharge"));
        assertTrue(price.isFinishing());
    }
}
