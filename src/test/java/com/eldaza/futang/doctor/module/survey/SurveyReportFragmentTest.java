/*
 * Robolectric test of the survey report list fragment, placed in a bare activity of the app. The
 * fragment takes its status filter and time order from its arguments and sends both to umOrders
 * when it loads. It binds one row per order in the reply, and a row click starts a detail screen
 * chosen by that order's inqStatus, with the order id under KEY_SURVEY_REPORT_ORDER_ID.
 */
package com.eldaza.futang.doctor.module.survey;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.survey.fragment.SurveyReportFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report-order list by status (nothing in the app hosts it yet, so a plain activity does): it
 * asks for its status and time order, and a row opens the detail screen its order's status calls for.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyReportFragmentTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies();

    /** A bare screen of the app to hold the list. */
    public static class Host extends BchBaseActivity {
        /**
         * initViews is left empty because the host shows nothing of its own; the fragment is added
         * later into android.R.id.content.
         */
        @Override
        public void initViews() {
        }
    }

    @Test
    public void ordersListAndOpenByTheirStatus() throws Exception {
        mServer.replyData("/ftapi/ihos/q/doctor/umOrders", "[{\"orderId\":\"s7\",\"patName\":\"钱七\",\"inqStatus\":5},"
                + "{\"orderId\":\"s8\",\"patName\":\"孙八\",\"inqStatus\":6},{\"orderId\":\"s9\",\"patName\":\"周九\",\"inqStatus\":7}]");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SurveyReportFragment list = new SurveyReportFragment();
        Bundle args = new Bundle();
        // status is passed as an array written as a string and timeOrders as an int; both reach
        // the request as text, so timeOrders is checked as "1".
        args.putString("status", "[5,6,7]");
        args.putInt("timeOrders", 1);
        list.setArguments(args);
        // commitNow attaches the fragment at once, so its view exists and its load has started
        // before settle() lets the reply arrive.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        StandInReplies.settle();

        Map<String, String> sent = mServer.sent("/ftapi/ihos/q/doctor/umOrders");
        assertEquals("[5,6,7]", sent.get("status"));
        assertEquals("1", sent.get("timeOrders"));
        RecyclerView rows = ((PullToRefreshRecycleView) list.getView().findViewById(R.id.survey_list_ptrv)).getRefreshableView();
        // Rows keep the reply's order, so row 1 is the second order in the reply.
        assertEquals("孙八", ((TextView) Screens.row(rows, 1).findViewById(R.id.survey_item_name_tv)).getText().toString());

        // Row i holds order s(7+i) with inqStatus 5, 6 and 7; status 5 must open the apply screen,
        // 6 the dispose screen and 7 the disposed screen. getNextStartedActivity removes the
        // intent it returns, so each pass of the loop sees only its own row's intent.
        Class<?>[] screens = {SurveyReportApplyActivity.class, SurveyReportDisposeActivity.class, SurveyReportDisposedActivity.class};
        for (int i = 0; i < 3; i++) {
            Screens.click(Screens.row(rows, i));
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("s" + (7 + i), next.getStringExtra("KEY_SURVEY_REPORT_ORDER_ID"));
        }
    }
}
