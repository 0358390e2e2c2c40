package com.eldaza.futang.doctor.module.patient.info;

import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A patient's information as PatientNewDetailActivity opens it ("patId" = the mcid): the visit card
 * tab and the health records tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientInformationActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void visitCardAndHealthRecordsOfTheCard() {
        PatientInformationActivity info = open(PatientInformationActivity.class, new Intent().putExtra("patId", "MC2001"));

        String card = texts(info.viewPager.getChildAt(0));
        assertTrue(card, card.contains("王小明") && card.contains("110101201902110012".substring(0, 14) + "****")
                && card.contains("北京市西城区"));
        assertTrue(server.body("/ftapi/bch/q/card/medCardInfo").contains("MC2001"));

        info.viewPager.setCurrentItem(1);
        StandInReplies.run(500);
        String records = texts(info.getWindow().getDecorView());
        assertTrue(records, records.contains("既往史") && records.contains("哮喘"));
        assertTrue(server.body("/ftapi/comm/q/patient/patHealthInfo").contains("medCardId=MC2001"));
    }
}
