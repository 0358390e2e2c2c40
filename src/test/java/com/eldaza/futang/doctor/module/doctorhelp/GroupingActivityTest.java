/*
 * Drives the check-in screen's group entries under Robolectric and checks what each group screen
 * shows or sends. Two tests build PatientsReportActivity, click one of its entries, and use the
 * private open helper to check the started intent's target and build that screen from it; the
 * third builds the administration screen directly. The JUnit rule field sets replies per path and
 * returns what was posted, so the assertions read request bodies by path. Views are read straight
 * off activity fields, so those fields must stay reachable from this package.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import java.net.URLDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The group lists of the check-in service: which groups patients may join, the groups with
 * automatic messages, and the groups' administration.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupingActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    /**
     * Builds the next screen from the exact intent the click started, so any extras
     * PatientsReportActivity puts on it reach the new screen; it fails before building if the
     * click started a different class.
     */
    private static <T extends android.app.Activity> T open(PatientsReportActivity report, int entry, Class<T> type) {
        report.findViewById(entry).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        // Called after setup so that the screen's first load has come back before callers read its
        // rows; callers do not wait again.
        StandInReplies.run(500);
        return screen;
    }

    @Test
    public void groupingTogglesAGroupAndSavesTheGroups() throws Exception {
        PatientsReportActivity report = Robolectric.buildActivity(PatientsReportActivity.class).setup().get();
        GroupingActivity screen = open(report, R.id.relative_Grouping, GroupingActivity.class);
        View first = screen.mGroupRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("呼吸组", ((TextView) first.findViewById(R.id.tv_group_name)).getText().toString());

        // Tapping the first row flips its state, and the title's right-hand text then saves; both
        // must happen before the body is read, or the posted group still has its old status.
        first.performClick();
        screen.mCommonTitleView.mRightTextTv.performClick();
        // The group list goes out form-encoded, so it is decoded before matching; the match is on
        // exact key order and spacing of the JSON.
        String body = URLDecoder.decode(server.body("/ftapi/ihos/p/outline/groupVisible"), "UTF-8");
        assertTrue(body, body.contains("{\"id\":1,\"name\":\"呼吸组\",\"required\":0,\"status\":2}"));
    }

    @Test
    public void automaticMessageGroupOpensItsMessages() {
        PatientsReportActivity report = Robolectric.buildActivity(PatientsReportActivity.class).setup().get();
        GroupingAutomaticMessageActivity screen = open(report, R.id.relative_automatic, GroupingAutomaticMessageActivity.class);
        // Position 1 is the second row, and the expected groupId 2 checks that the row passes its
        // group's id, not its position.
        screen.mGroupRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditAutomaticMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("groupId", 0));
    }

    @Test
    public void administrationWithNoGroupsShowsTheEmptyView() {
        // The empty data array is set before the screen is built, so its very first load sees no
        // groups and must swap the list for the empty view.
        server.reply("/ftapi/ihos/q/outline/groups", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        GroupsAdministrationActivity screen = Robolectric.buildActivity(GroupsAdministrationActivity.class).setup().get();
        StandInReplies.run(500);
        assertEquals(View.VISIBLE, screen.linNoData.getVisibility());
        assertEquals(View.GONE, screen.mGroupRecyclerView.getVisibility());
    }
}
