/*
 * Opens the article-sending screen with the service and order ids the chat passes, waits for the
 * article list to bind, then selects articles and confirms through the title's right text. The
 * URL-decoded body of the send request must carry the chosen ids joined by a comma, the order id
 * and the message type. Confirming with nothing selected shows a toast and leaves the screen open.
 */
package com.eldaza.futang.doctor.module.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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
 * Sending education articles into the chat (the chat's "article" tool passes the order's service
 * and id).
 */
@RunWith(RobolectricTestRunner.class)
public class RongSendArticleActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    private RongSendArticleActivity open() {
        // These extras are what the screen reads. The order id o3001 reappears in the sent body.
        Intent intent = new Intent().putExtra("serviceId", 5).putExtra("serviceOrderId", "o3001");
        RongSendArticleActivity screen = Robolectric.buildActivity(RongSendArticleActivity.class, intent).setup().get();
        // Polls in 50 ms steps, at most 40 times (about two seconds of looper time), until the
        // list has child views. It returns either way, so a list that never loads fails later on a
        // null view holder.
        for (int i = 0; i < 40 && screen.mContentPtrrv.getRefreshableView().getChildCount() == 0; i++) {
            StandInReplies.run(50);
        }
        return screen;
    }

    @Test
    public void sendsTheChosenArticles() throws Exception {
        RongSendArticleActivity screen = open();
        androidx.recyclerview.widget.RecyclerView list = screen.mContentPtrrv.getRefreshableView();
        assertEquals("高血压患者的日常饮食", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).performClick();
        // Lets the work posted by the first selection run before the second click.
        StandInReplies.run(50);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select).performClick();
        screen.mCommonTitleView.mRightTextTv.performClick();
        // Decoding first lets the checks below compare the comma and other characters as written,
        // instead of their %-escapes.
        String body = URLDecoder.decode(server.body("/ftapi/ihos/p/message/sendCustomMessage"), "UTF-8");
        // 31 and 32 are the ids of the two selected rows, so both choices reach entityInfo as one
        // comma-joined value.
        assertTrue(body, body.contains("entityInfo=31,32"));
        assertTrue(body, body.contains("serviceOrderId=o3001"));
        assertTrue(body, body.contains("msgType=article"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sendingWithNothingChosenAsksForAnArticle() {
        RongSendArticleActivity screen = open();
        screen.mCommonTitleView.mRightTextTv.performClick();
        assertEquals("请先选择文章", ShadowToast.getTextOfLatestToast());
        // A successful send finishes the screen; a send with no article chosen leaves it open.
        assertFalse(screen.isFinishing());
    }
}
