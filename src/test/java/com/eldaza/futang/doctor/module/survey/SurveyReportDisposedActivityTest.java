/*
 * Robolectric test of the screen for a finished report-interpretation order. The rule answers the
 * order info, with status 8, a dispose result and a phone number, and an empty recipe list. The
 * activity is built with the order id extra and settled. The test checks the shown result, then
 * taps the phone entry, picks the number in the popup and reads the dial intent the activity
 * started.
 */
package com.eldaza.futang.doctor.module.survey;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A finished report-interpretation order, opened with its id: the server's result shows, and the
 * patient's number opens the dialer with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyReportDisposedActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        // inqStatus 8 is a finished status; the same status opens this screen from the history
        // list.
        mServer.replyData("/ftapi/ihos/q/survey/orderInfo", "{\"orderId\":\"s3\",\"patName\":\"王五\",\"inqStatus\":8,"
                        + "\"disposeResult\":\"指标正常\",\"telNumber\":\"13800000000\"}")
                .replyData("/ftapi/ihos/q/presc/recipes", "[]");
    }

    @Test
    public void callingThePatientOpensTheDialer() throws Exception {
        Intent intent = new Intent().putExtra("KEY_SURVEY_REPORT_ORDER_ID", "s3");
        SurveyReportDisposedActivity activity = Robolectric.buildActivity(SurveyReportDisposedActivity.class, intent).setup().get();
        StandInReplies.settle();
        assertEquals("指标正常", ((TextView) activity.findViewById(R.id.survey_dispose_disease_name_tv)).getText().toString());

        activity.findViewById(R.id.survey_dispose_tel_tv).performClick();
        // The popup item's label starts with a space before the number and the match is exact; the
        // tel: URI checked below carries the number without that space.
        Screens.clickPopup(" 13800000000");

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }
}
