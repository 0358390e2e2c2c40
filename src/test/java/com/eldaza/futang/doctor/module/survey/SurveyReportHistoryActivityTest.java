/*
 * Robolectric test that reaches the history screen the way a doctor does. The new-list activity is
 * built and settled, its history link is tapped, and the history activity is built from the intent
 * that link started. The rule answers orderCondition with empty filter lists and umOrders with one
 * order of status 8, a reply shared by the list's own requests and the history's. The test checks
 * the statuses the history asks for, the row it shows and the screen that row opens.
 */
package com.eldaza.futang.doctor.module.survey;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.survey.news.SurveyReportNewListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Report-interpretation history, opened from the report list's history link: the server's orders
 * of the finished statuses show, and a finished row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyReportHistoryActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        // orderCondition gets empty status, complaint and time lists; the history screen is
        // expected to load and show its rows with them.
        mServer.replyData("/ftapi/ihos/q/inqorder/orderCondition", "{\"orderStatus\":[],\"complainStatus\":[],\"times\":[]}")
                .replyData("/ftapi/ihos/q/doctor/umOrders", "[{\"orderId\":\"s4\",\"patName\":\"王五\",\"inqStatus\":8,\"inqStatusLabel\":\"已完成\"}]");
    }

    @Test
    public void finishedOrdersShowAndOpen() throws Exception {
        SurveyReportNewListActivity list = Robolectric.buildActivity(SurveyReportNewListActivity.class).setup().get();
        // the list's own order requests land first, so the last one is the history's
        StandInReplies.settle();
        // Building the history from the intent the link started gives it the same extras the app
        // would pass.
        list.findViewById(R.id.vct_right_tv).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        SurveyReportHistoryActivity activity = Robolectric.buildActivity(SurveyReportHistoryActivity.class, intent).setup().get();
        StandInReplies.settle();

        // The history asks for statuses 6 through 12 under the key inqStatus, while the fragment
        // test's list sends its statuses under the key status.
        assertEquals("[6,7,8,9,10,11,12]", mServer.sent("/ftapi/ihos/q/doctor/umOrders").get("inqStatus"));
        RecyclerView rows = ((PullToRefreshRecycleView) activity.findViewById(R.id.inq_history_ptrv)).getRefreshableView();
        // Laying out the rows gives the RecyclerView attached holders;
        // findViewHolderForAdapterPosition returns null for a position with no attached holder.
        Screens.layOut(rows);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("王五", ((TextView) row.itemView.findViewById(R.id.survey_item_name_tv)).getText().toString());
        // A row of status 8 opens the disposed screen with its order id, as status 7 does in the
        // fragment test.
        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurveyReportDisposedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s4", next.getStringExtra("KEY_SURVEY_REPORT_ORDER_ID"));
    }
}
