package com.eldaza.futang.doctor.module.main;

import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.main.HomeTabTest.row;
import static com.eldaza.futang.doctor.module.main.PatientTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens the home page leads to: notice detail, praise, live broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void noticeOfAnOngoingInquiryLeadsToThePatient() {
        HomeNotiInfoActivity info = open(HomeNotiInfoActivity.class, new Intent().putExtra("title", "新的电话问诊订单")
                .putExtra("content", "王小明申请了电话问诊").putExtra("serviceOrderId", "o9001"));
        assertEquals("新的电话问诊订单", ((TextView) info.findViewById(R.id.tv_title_noti)).getText().toString());
        View go = info.findViewById(R.id.tv_go_phone_inq);
        assertEquals(View.VISIBLE, go.getVisibility());

        go.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2001, next.getIntExtra("patId", 0));
    }

    @Test
    public void praiseShowsTheRatingAndComments() {
        MyPraiseActivity praise = open(MyPraiseActivity.class, new Intent());
        assertEquals("4.9", ((TextView) praise.findViewById(R.id.tv_favorable_rate)).getText().toString());
        assertTrue(texts(row(praise.getWindow().getDecorView(), R.id.praise_RecycleView, 0)).contains("医生很耐心"));
    }

    @Test
    public void liveBroadcastOpensItsPage() {
        HomeLiveBroadcastActivity live = open(HomeLiveBroadcastActivity.class, new Intent());
        View first = row(live.getWindow().getDecorView(), R.id.recyclerview, 0);
        assertTrue(texts(first).contains("儿童哮喘的家庭管理"));

        first.performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://live.example/room/1", next.getStringExtra("web_url"));
    }

    @Test
    public void liveBroadcastsLoadTheNextPageWhenPulledUpAtTheEnd() {
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"title\":\"第").append(i + 1).append("讲\",\"liveUrl\":\"https://live.example/room/").append(i + 1).append("\"}");
        }
        server.replyData("/ftapi/pub/q/live/queryList", page + "]");
        HomeLiveBroadcastActivity live = open(HomeLiveBroadcastActivity.class, new Intent());
        server.replyData("/ftapi/pub/q/live/queryList", "[{\"title\":\"新生儿黄疸\",\"liveUrl\":\"https://live.example/room/11\"}]");

        View refresh = live.findViewById(R.id.refreshLayout);
        Screens.layOut(live.getWindow().getDecorView());
        // the list at its end, then a swipe up
        live.findViewById(R.id.recyclerview).scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 100, 0));
        StandInReplies.run(1000);

        assertTrue(server.body("/ftapi/pub/q/live/queryList").contains("page=2"));
        assertTrue(texts(live.findViewById(R.id.recyclerview)).contains("新生儿黄疸"));
    }
}
