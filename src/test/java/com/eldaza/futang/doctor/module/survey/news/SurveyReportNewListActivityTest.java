/*
 * Robolectric tests of the report-interpretation list screen and its two tab lists. The tests read
 * the activity's fragments by position: index 0 is the public pool and index 1 the doctor's own
 * patients, and both load their rows from umOrders. One test grabs a pool order and checks the
 * accept request. The other swaps the umOrders reply before grabbing, so the reload after the grab
 * shows the order among the doctor's patients, and then opens it.
 */
package com.eldaza.futang.doctor.module.survey.news;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import android.content.Intent;
import android.view.View;

import com.eldaza.futang.doctor.module.survey.SurveyReportDisposeActivity;
import com.eldaza.futang.doctor.module.survey.news.fragment.MyPatientFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report-interpretation lists: the public case pool shows the server's pending orders, and
 * grabbing one (after confirming) takes it for the doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyReportNewListActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        // The pool's order carries an inqStatusLabel but no inqStatus; both lists get this one
        // umOrders reply until a test registers another.
        mServer.replyData("/ftapi/ihos/q/doctor/umOrders", "[{\"orderId\":\"s5\",\"patName\":\"赵六\",\"inqStatusLabel\":\"待解读\"}]")
                .replyData("/ftapi/ihos/p/survey/acceptOrder", "null");
    }

    @Test
    public void poolOrderIsGrabbed() throws Exception {
        SurveyReportNewListActivity activity = Robolectric.buildActivity(SurveyReportNewListActivity.class).setup().get();
        StandInReplies.settle();

        // getFragments() is read by index, so these tests depend on the pool being added before
        // the patient list.
        Fragment pool = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = ((PullToRefreshRecycleView) pool.getView().findViewById(R.id.survey_list_ptrv)).getRefreshableView();
        // Layout is needed so that findViewHolderForAdapterPosition finds an attached holder for
        // row 0 instead of returning null.
        Screens.layOut(rows);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("赵六", ((TextView) row.itemView.findViewById(R.id.survey_item_name_tv)).getText().toString());

        // The grab button sits inside the row; it asks for confirmation, and the accept request is
        // read after 确定 is pressed and the replies settle.
        row.itemView.findViewById(R.id.survey_item_accept_tv).performClick();
        Screens.clickDialog("确定");
        StandInReplies.settle();
        assertEquals("s5", mServer.sent("/ftapi/ihos/p/survey/acceptOrder").get("orderId"));
    }

    @Test
    public void myPatientsReloadAfterAGrabAndOpenTheOrder() throws Exception {
        SurveyReportNewListActivity activity = Robolectric.buildActivity(SurveyReportNewListActivity.class).setup().get();
        StandInReplies.settle();
        Fragment pool = activity.getSupportFragmentManager().getFragments().get(0);
        MyPatientFragment mine = (MyPatientFragment) activity.getSupportFragmentManager().getFragments().get(1);

        // the grabbed order comes back among my patients, now being interpreted
        mServer.replyData("/ftapi/ihos/q/doctor/umOrders", "[{\"orderId\":\"s5\",\"patName\":\"赵六\",\"inqStatusLabel\":\"解读中\"}]");
        // Because the reply is swapped before the grab, the patient list's reload after the accept
        // receives the row labelled 解读中, which it must then show.
        RecyclerView poolRows = ((PullToRefreshRecycleView) pool.getView().findViewById(R.id.survey_list_ptrv)).getRefreshableView();
        Screens.row(poolRows, 0).findViewById(R.id.survey_item_accept_tv).performClick();
        Screens.clickDialog("确定");
        StandInReplies.settle();

        RecyclerView rows = ((PullToRefreshRecycleView) mine.getView().findViewById(R.id.survey_list_ptrv)).getRefreshableView();
        View row = Screens.row(rows, 0);
        // The status text comes from inqStatusLabel in the reply; the row has no inqStatus field,
        // yet clicking it must open the dispose screen with order s5.
        assertEquals("解读中", ((TextView) row.findViewById(R.id.survey_item_status_tv)).getText().toString());
        Screens.click(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurveyReportDisposeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s5", next.getStringExtra("KEY_SURVEY_REPORT_ORDER_ID"));
    }
}
