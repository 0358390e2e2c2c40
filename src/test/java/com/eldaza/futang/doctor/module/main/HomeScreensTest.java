package com.eldaza.futang.doctor.module.main;

import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.main.HomeTabTest.row;
import static com.eldaza.futang.doctor.module.main.PatientTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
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
}
