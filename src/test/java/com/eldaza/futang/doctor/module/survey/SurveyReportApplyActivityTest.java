/*
 * Robolectric test of the accept screen for a pending report-interpretation order. The JUnit rule
 * answers the order-info and accept paths. The test builds the activity with the order id extra,
 * settles the replies and checks the patient name. It then taps accept, confirms, and reads back
 * the orderId the accept request carried.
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
import static org.junit.Assert.assertTrue;

/**
 * A pending report-interpretation order, opened with its id as the work plan's rows do: the
 * server's patient shows, and accepting takes the order and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyReportApplyActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        // inqStatus 5 is the status the list test routes to this screen; the accept path answers
        // with null data, so the test checks only what was sent and that the screen closes.
        mServer.replyData("/ftapi/ihos/q/survey/orderInfo", "{\"orderId\":\"s1\",\"patName\":\"王五\",\"patAge\":\"40岁\","
                        + "\"inqStatus\":5,\"diseaseDescri\":\"血常规异常\"}")
                .replyData("/ftapi/ihos/p/survey/acceptOrder", "null");
    }

    @Test
    public void acceptTakesTheOrder() throws Exception {
        Intent intent = new Intent().putExtra("KEY_SURVEY_REPORT_ORDER_ID", "s1");
        SurveyReportApplyActivity activity = Robolectric.buildActivity(SurveyReportApplyActivity.class, intent).setup().get();
        // settle() sits between setup and the name check so the order-info reply has been applied
        // before the field is read.
        StandInReplies.settle();
        assertEquals("王五", ((TextView) activity.findViewById(R.id.survey_detail_name_tv)).getText().toString());

        activity.findViewById(R.id.survey_detail_accept_tv).performClick();
        // The accept tap raises a confirmation dialog; the request is checked only after its 确定
        // button is pressed and the replies settle again.
        Screens.clickDialog("确定");
        StandInReplies.settle();

        assertEquals("s1", mServer.sent("/ftapi/ihos/p/survey/acceptOrder").get("orderId"));
        assertTrue(activity.isFinishing());
    }
}
