package com.eldaza.futang.doctor.module.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The members of a group chat (from the patient's chat menu), adding doctors from the hospital to
 * it and removing one.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    /**
     * Polls up to 40 × 50 ms for the list to get child views, then returns the holder at position,
     * or null if that position is not laid out.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        for (int i = 0; i < 40 && list.getChildCount() == 0; i++) {
            StandInReplies.run(50);
        }
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsTheMembersAndAddsADoctor() {
        // Extras as the chat menu passes them. KEY_IM_SESSION_ID 7001 becomes sessionId in both
        // the query and the change request.
        Intent intent = new Intent().putExtra("orderId", "o3001").putExtra("group_id", "g2001")
                .putExtra("inqStatus", 1).putExtra("controlType", 0).putExtra("KEY_IM_SESSION_ID", 7001);
        GroupMemberActivity screen = Robolectric.buildActivity(GroupMemberActivity.class, intent).setup().get();
        RecyclerView members = screen.mContentPtrrv.getRefreshableView();
        assertEquals("王医生", ((TextView) holder(members, 0).itemView.findViewById(R.id.group_member_name_tv)).getText().toString());
        // body() runs the looper for 300 ms, then returns the last query's body, which holds only
        // the session id.
        assertEquals("sessionId=7001", server.body("/ftapi/ihos/q/message/queryGroupMember"));
        // three members, then the add and remove tiles
        assertEquals(5, members.getAdapter().getItemCount());
        // a row of tiles wraps its height, so the second row (the remove tile) shows on the screen too
        Screens.layOut(screen.getWindow().getDecorView());
        assertTrue(holder(members, 4).itemView.getBottom() <= members.getHeight());

        // Position 3 is the add tile, right after the three members.
        holder(members, 3).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        DoctorSelectActivity select = Robolectric.buildActivity(DoctorSelectActivity.class, next).setup().get();
        RecyclerView doctors = select.mRecyclerView;
        assertEquals("赵医生", ((TextView) holder(doctors, 0).itemView.findViewById(R.id.doctor_name_tv)).getText().toString());
        holder(doctors, 0).itemView.performClick();
        // The title's right text counts the chosen doctors, so one click shows (1).
        assertEquals("完成(1)", select.mTitleView.mRightTextTv.getText().toString());
        select.mTitleView.mRightTextTv.performClick();
        String body = server.body("/ftapi/ihos/q/message/ctrlGroupMember");
        // URL-decoded, the value reads "2:104,". In the removal test the reply gives 赵医生 role 2
        // and id 104, and the same value is sent there.
        assertTrue(body, body.contains("members=2%3A104%2C"));
        assertTrue(body, body.contains("type=1"));
        assertTrue(body, body.contains("sessionId=7001"));
    }

    @Test
    public void removesADoctorThatMayBeRemoved() {
        // the hospital's own and default members can't be removed; 赵医生 can
        server.replyData("/ftapi/ihos/q/message/queryGroupMember", "[{\"id\": \"1001\", \"name\": \"王医生\", \"role\": 1, \"defaultMember\": 1},"
                + "{\"id\": \"102\", \"name\": \"李医生\", \"role\": 1, \"defaultMember\": 0},"
                + "{\"id\": \"104\", \"name\": \"赵医生\", \"role\": 2, \"defaultMember\": 0}]");
        Intent intent = new Intent().putExtra("orderId", "o3001").putExtra("group_id", "g2001")
                .putExtra("inqStatus", 1).putExtra("controlType", 0).putExtra("KEY_IM_SESSION_ID", 7001);
        GroupMemberActivity screen = Robolectric.buildActivity(GroupMemberActivity.class, intent).setup().get();
        RecyclerView members = screen.mContentPtrrv.getRefreshableView();
        holder(members, 0);
        assertEquals(5, members.getAdapter().getItemCount());
        // Position 4 is the remove tile.
        Screens.row(members, 4).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The remove tile starts the select screen with type 2, and that screen then shows the
        // removal title.
        assertEquals(2, next.getIntExtra("type", 0));
        DoctorSelectActivity select = Robolectric.buildActivity(DoctorSelectActivity.class, next).setup().get();
        assertEquals("删除成员", select.mTitleView.mMiddleTextTv.getText().toString());
        RecyclerView doctors = select.mRecyclerView;
        // Of the three members, only the one that is neither the hospital's own nor a default
        // member is offered.
        assertEquals(1, doctors.getAdapter().getItemCount());
        assertEquals("赵医生", ((TextView) holder(doctors, 0).itemView.findViewById(R.id.doctor_name_tv)).getText().toString());
        holder(doctors, 0).itemView.performClick();
        select.mTitleView.mRightTextTv.performClick();
        String body = server.body("/ftapi/ihos/q/message/ctrlGroupMember");
        assertTrue(body, body.contains("members=2%3A104%2C"));
        // type=2 marks a removal, the same value as the intent's type extra.
        assertTrue(body, body.contains("type=2"));
    }

    @Test
    public void withoutAnOrderTheScreenCloses() {
        // Only create() runs, with no start or resume, and the screen is already finishing, so the
        // missing order id is handled during creation.
        GroupMemberActivity screen = Robolectric.buildActivity(GroupMemberActivity.class,
                new Intent().putExtra("group_id", "g2001")).create().get();
        assertTrue(screen.isFinishing());
    }
}
