/*
 * Opens VideoSelectActivity with order o3001 and service id 5 under "status", and waits for the
 * first course rows. It then drives tag filtering, choosing, sending and a pull-to-refresh through
 * the activity's fields. Results are checked on the list adapter, the send label, a toast and the
 * giveVodCourse body that the StandInReplies rule records.
 */
package com.eldaza.futang.doctor.module.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import java.net.URLDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Course videos sent into a chat (the chat's course tool passes the order id, and its service id
 * under "status"): filtering by tag, choosing and sending, and a pull-down that starts the choice
 * afresh (a pull-down that brings no courses leaves no row to send).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    private VideoSelectActivity open() {
        // The value 5 under "status" comes back in the send request as msgSource=5.
        Intent intent = new Intent().putExtra("orderId", "o3001").putExtra("status", 5);
        VideoSelectActivity screen = Robolectric.buildActivity(VideoSelectActivity.class, intent).setup().get();
        // Polls at most 40 rounds of 50 ms until the list has child views. On timeout it returns
        // anyway, and the caller's assertions fail.
        for (int i = 0; i < 40 && screen.mContentPtrrv.getRefreshableView().getChildCount() == 0; i++) {
            StandInReplies.run(50);
        }
        return screen;
    }

    @Test
    public void filtersByTagAndSendsTheChosenVideo() throws Exception {
        VideoSelectActivity screen = open();
        RecyclerView list = screen.mContentPtrrv.getRefreshableView();
        assertEquals(2, list.getAdapter().getItemCount());

        // Child 1 is the second tag, and it narrows the two courses to one.
        screen.mVideoSelectLabelLl.getChildAt(1).performClick();
        StandInReplies.run(50);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("糖尿病饮食指导", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.video_item_name_tv)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The send label counts the chosen rows: one tap gives 发送（1）.
        assertEquals("发送（1）", screen.mVideoSelectSendTv.getText().toString());

        screen.mVideoSelectSendLl.performClick();
        // Decoded first because courseIds is a JSON array, and the brackets and quotes are escaped
        // in the raw body.
        assertEquals("doctorid=1001&courseIds=[\"72\"]&orderId=o3001&msgSource=5",
                URLDecoder.decode(server.body("/ftapi/ihos/p/inqorder/giveVodCourse"), "UTF-8"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTagsToFilterByAreShown() {
        VideoSelectActivity screen = open();
        assertEquals(View.VISIBLE, screen.mVideoSelectHsv.getVisibility());
        assertEquals(2, screen.mVideoSelectLabelLl.getChildCount());
    }

    @Test
    public void aPullDownThatBringsNoCoursesLeavesNothingToSend() {
        VideoSelectActivity screen = open();
        RecyclerView list = screen.mContentPtrrv.getRefreshableView();
        // The tag count is kept to show that the refresh leaves the tag row as it was.
        int tags = screen.mVideoSelectLabelLl.getChildCount();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("发送（1）", screen.mVideoSelectSendTv.getText().toString());

        // the server no longer lists any course: the old rows go and the choice starts afresh
        server.replyData("/ftapi/ihos/q/temp/queryCourses", "[]");
        screen.mContentPtrrv.doPullRefreshing(true, 0);
        StandInReplies.run(800);
        // A row was chosen before the refresh, yet the count returns to 0, so the choice does not
        // outlive the old rows.
        assertEquals("发送（0）", screen.mVideoSelectSendTv.getText().toString());
        assertEquals(tags, screen.mVideoSelectLabelLl.getChildCount());
        assertEquals(0, list.getAdapter().getItemCount());
        // nothing is chosen any more, so nothing is sent
        screen.mVideoSelectSendLl.performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        assertNull(server.body("/ftapi/ihos/p/inqorder/giveVodCourse"));
    }
}
