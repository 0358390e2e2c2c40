/*
 * Drives the article-message screen under Robolectric against StandInReplies, which answers each
 * request from a data file or a reply set by the test and records the form bodies. Two tests reach
 * the screen the way the group's message list launches it, so its intent carries the list's
 * extras; the third builds it with only a group id. The tests then click rows and the title's
 * right text, and compare the recorded update body and the latest toast. StandInReplies.run
 * follows each build so that replies posted from io threads reach the main looper before rows are
 * read.
 */
package com.eldaza.futang.doctor.module.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.doctorhelp.EditAutomaticMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The article of an automatic message, opened from the group's message list: choosing another
 * article, or reading one and choosing it from its page.
 */
@RunWith(RobolectricTestRunner.class)
public class AeticleMessageActivityTest {
    /**
     * As a rule, the server starts before each test, which sets the base URL and user id 1001, and
     * shuts down after it, so each test gets a fresh request log and its own per-path replies.
     */
    @Rule
    public final StandInReplies server = new StandInReplies();

    /** The group's article message (row 2 of group 11's messages), as its list opens it. */
    private AeticleMessageActivity openArticleMessage() {
        // groupId 11 picks the group whose messages the list loads. The row at adapter position 1
        // is expected to be the article message.
        Intent intent = new Intent().putExtra("groupId", 11);
        EditAutomaticMessageActivity messages = Robolectric.buildActivity(EditAutomaticMessageActivity.class, intent).setup().get();
        // 500 ms of looper time lets the list's request answer and its rows bind. Without it,
        // findViewHolderForAdapterPosition can return null and the next line throws.
        StandInReplies.run(500);
        View row = ((androidx.recyclerview.widget.RecyclerView) messages.findViewById(R.id.edit_automatic_message_recycle))
                .findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        // getNextStartedActivity returns the intent the row click started. The article screen is
        // built from that intent, so it gets the extras the list passed, such as the msgId=22 seen
        // in the body later.
        Intent next = shadowOf(messages).getNextStartedActivity();
        AeticleMessageActivity screen = Robolectric.buildActivity(AeticleMessageActivity.class, next).setup().get();
        StandInReplies.run(500);
        return screen;
    }

    private static View row(AeticleMessageActivity screen, int position) {
        // Only laid-out positions have a view holder. A position that is not bound gives null, and
        // reading itemView throws.
        return screen.mContentPtrrv.getRefreshableView().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void choosesAnotherArticleForTheMessage() {
        AeticleMessageActivity screen = openArticleMessage();
        assertEquals("如何正确测量血压", ((TextView) row(screen, 1).findViewById(R.id.tv_title)).getText().toString());
        // Selecting row 1 picks the article that shows up as articleId=32 in the expected body.
        row(screen, 1).findViewById(R.id.iv_select).performClick();
        screen.mCommonTitleView.mRightTextTv.performClick();
        // body() runs the looper for 300 ms before reading the last request, so the click's
        // request has been sent. The match is on the whole string, so any change to field order, a
        // new field or a change of encoding fails it. doctorid=1001 comes from the rule's user id,
        // and msgId=22 from the list's intent.
        assertEquals("doctorid=1001&groupId=11&ctrlType=2&msgType=ARTICLE&content=&msgId=22&articleId=32&voteId=0",
                server.body("/ftapi/ihos/p/outline/message"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void readsAnArticleAndChoosesItFromItsPage() {
        // The reply is set before the screen opens, so the first load returns one published
        // article (id 33) with a known page URL at row 0.
        server.reply("/ftapi/ihos/q/outline/articles", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"articleId\":\"33\","
                + "\"articleTitle\":\"低盐饮食\",\"publish\":0,\"publishUrl\":\"https://web.example/article/33\"}]}");
        AeticleMessageActivity screen = openArticleMessage();
        row(screen, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        AeticleMessageDetailActivity detail = Robolectric.buildActivity(AeticleMessageDetailActivity.class, next).setup().get();
        // The detail page loads the article's publishUrl into its web view, and the shadow reports
        // the last URL loaded.
        assertEquals("https://web.example/article/33", shadowOf(detail.mContentWv).getLastLoadedUrl());
        detail.mCommonTitleView.mRightTextTv.performClick();
        // Choosing from the detail page sends the same update as choosing in the list; only
        // articleId differs, and 33 comes from the reply above.
        assertEquals("doctorid=1001&groupId=11&ctrlType=2&msgType=ARTICLE&content=&msgId=22&articleId=33&voteId=0",
                server.body("/ftapi/ihos/p/outline/message"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void confirmingWithNoArticleChosenAsksForOne() {
        // Built without the message list, the intent carries only groupId, so nothing is
        // preselected and no message id is passed.
        AeticleMessageActivity screen = Robolectric.buildActivity(AeticleMessageActivity.class,
                new Intent().putExtra("groupId", 11)).setup().get();
        StandInReplies.run(500);
        screen.mCommonTitleView.mRightTextTv.performClick();
        assertEquals("请先选择要发表的文章", ShadowToast.getTextOfLatestToast());
    }
}
