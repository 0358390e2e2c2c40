/*
 * Robolectric tests of the inquiry-form screens reached from a chat: the form list, the form
 * search and the form preview. open() starts the list as the chat does, through ActivityJumpUtils
 * with order o3001, and builds the activity from the intent that call started. openSearch() goes
 * one step further through the list's title icon. Three of the tests read back the form-encoded
 * body that a send or search request carried; the listed forms come from the JUnit rule's replies.
 */
package com.eldaza.futang.doctor.module.takeinq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import org.robolectric.shadows.ShadowToast;

/** The chat's inquiry-form plugin: pick forms of the order and send them, search them, preview one and send it. */
@RunWith(RobolectricTestRunner.class)
public class InqSurfaceListActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    /**
     * A bare activity plays the chat, so the list receives exactly the extras ActivityJumpUtils
     * puts on its intent.
     */
    private InqSurfaceListActivity open() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openInqSurfaceListActivity(chat, "o3001", 5);
        InqSurfaceListActivity screen = Robolectric.buildActivity(InqSurfaceListActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        // run(500) is called before returning so the form list has been answered and bound by the
        // time a test reads its rows.
        StandInReplies.run(500);
        return screen;
    }

    /** The form search, opened from the list's title icon. */
    private SearchInqSurfaceActivity openSearch() {
        InqSurfaceListActivity list = open();
        // The search screen is built from the intent the title icon starts, so it receives
        // whatever the list passes on; the search test later finds orderId o3001 in its request.
        Screens.click(list.commonTitleView.mRightIv);
        return Robolectric.buildActivity(SearchInqSurfaceActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void sendsTheFormsPicked() {
        InqSurfaceListActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.inq_surface_recyclerView);
        // getChildAt reads laid-out children, so this depends on open() having bound the list; row
        // 0 is the first form of the reply.
        assertEquals("儿童发热问诊表", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.image_select).performClick();
        // A short run lets the selection take effect before the send button is tapped.
        StandInReplies.run(100);
        screen.findViewById(R.id.tv_inq_send_num).performClick();
        // Sending asks for a 是 confirmation; the body is read only after it is pressed.
        Screens.press("是");

        String body = server.body("/ftapi/ihos/p/inqorder/sendQFormInq");
        // Only the picked form may go out: f1 is the first row's form, and f2, the second form as
        // the search test shows, must be absent.
        assertTrue(body, body.contains("orderId=o3001") && body.contains("f1") && !body.contains("f2"));
    }

    @Test
    public void noFormsShowsTheEmptyView() {
        // This reply gives the whole response with an empty data array, and it is set before
        // open() because the list loads while open() runs.
        server.reply("/ftapi/ihos/q/inqorder/listQFormInqs", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        InqSurfaceListActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_no_data).getVisibility());
    }

    @Test
    public void searchesTheFormsAndOpensOnesPreview() {
        SearchInqSurfaceActivity search = openSearch();
        search.mEditSearch.setText("咳嗽");
        // The search is started by the keyboard's search action rather than a button, so
        // onEditorAction is called directly.
        search.mEditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        String body = server.body("/ftapi/ihos/q/inqorder/listQFormInqs");
        // The typed query must travel URL-encoded in the request body, together with the order id
        // the list passed on.
        assertTrue(body, body.contains("orderId=o3001") && body.contains("queryName=%E5%92%B3%E5%97%BD"));
        RecyclerView found = search.findViewById(R.id.label_recyclerView);
        assertEquals(View.VISIBLE, found.getVisibility());
        // Row 1 of the results is the second form; opening it passes f2 as qFormInqIds, a single
        // id in this case.
        View row = Screens.row(found, 1);
        assertEquals("儿童咳嗽问诊表", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        Intent preview = shadowOf(search).getNextStartedActivity();
        assertEquals(InqSurfaceInfoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("o3001", preview.getStringExtra("orderId"));
        assertEquals("f2", preview.getStringExtra("qFormInqIds"));
    }

    @Test
    public void theHistoryIconClearsEverySearch() {
        SearchInqSurfaceActivity search = openSearch();
        // Building a second screen from the same intent checks that the cleared history stays
        // hidden for a new instance too, so the clearing has to be stored and not only shown on
        // the first screen.
        Screens.clearHistoryAfterSearching(search, search.mEditSearch, "咳嗽");
        assertEquals(View.GONE, search.findViewById(R.id.lin_history).getVisibility());
        SearchInqSurfaceActivity again = Robolectric.buildActivity(SearchInqSurfaceActivity.class, search.getIntent()).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.lin_history).getVisibility());
    }

    @Test
    public void previewSendsTheFormIntoTheChat() {
        InqSurfaceListActivity list = open();
        ((RecyclerView) list.findViewById(R.id.inq_surface_recyclerView)).getChildAt(0).performClick();
        InqSurfaceInfoActivity preview = Robolectric.buildActivity(InqSurfaceInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Tapping row 0 opens the preview for form f1, and its web view must load that form's
        // page.
        assertEquals("https://web.example/qform/f1", shadowOf(preview.mContentWv).getLastLoadedUrl());
        assertEquals("发送", preview.commonTitleView.mRightTextTv.getText().toString());

        preview.commonTitleView.mRightTextTv.performClick();
        Screens.press("是");

        String body = server.body("/ftapi/ihos/p/inqorder/sendQFormInq");
        assertTrue(body, body.contains("orderId=o3001") && body.contains("qFormInqIds=f1"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // A successful send must close both the preview and the list it was opened from.
        assertTrue(preview.isFinishing() && list.isFinishing());
    }
}
