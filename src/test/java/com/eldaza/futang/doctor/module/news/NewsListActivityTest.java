/*
 * Runs NewsListActivity under Robolectric with replies from the StandInReplies rule and checks
 * three steps in order: the tab bar holds one tab per news type, the refreshable list fills with
 * the first type's items, and clicking the first item starts HomeWebActivity with that item's page
 * address in the web_url extra.
 */
package com.eldaza.futang.doctor.module.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hospital news (from the home functions): a tab per news type, the first type's list, and a
 * news item opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void showsATabPerTypeAndOpensANewsPage() {
        NewsListActivity screen = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        // Lets the pending replies run before the tabs are read. A count of 2 means exactly two
        // news types arrived, and index 1 is the second type.
        StandInReplies.run(500);
        assertEquals(2, screen.mNewListTabs.getTabCount());
        assertEquals("健康科普", screen.mNewListTabs.getTabAt(1).getText().toString());

        RecyclerView list = ((PullToRefreshRecycleView) screen.findViewById(R.id.news_list_ptrv)).getRefreshableView();
        // Polls with run(50) for at most 40 rounds and stops as soon as the list holds a child
        // row, so the check at position 0 doesn't depend on exact reply timing.
        for (int i = 0; i < 40 && list.getChildCount() == 0; i++) {
            StandInReplies.run(50);
        }
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("我院开展高血压义诊活动", ((TextView) first.findViewById(R.id.news_item_title_tv)).getText().toString());
        first.performClick();
        // Robolectric records started activities instead of launching them, so the intent the
        // click produced is read back here.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://web.example/news/51", next.getStringExtra("web_url"));
    }
}
