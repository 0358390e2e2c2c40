package com.eldaza.futang.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.referral.HospitalListActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tab 0: the doctor header and its three pages (inquiry, functions, notices), and the home ad. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final StandInReplies server = new StandInReplies();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        MainActivityTest.freshMain();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1500);
    }

    public static View row(View root, int listId, int position) {
        View view = root.findViewById(listId);
        RecyclerView list = view instanceof PullToRefreshRecycleView ? ((PullToRefreshRecycleView) view).getRefreshableView() : (RecyclerView) view;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void inquiryPageListsRecentSessionsAndDeletesOneOnLongPress() {
        assertTrue(((TextView) main.findViewById(R.id.tv_patient_time)).getText().toString().contains("10分钟"));
        View session = row(main.findViewById(R.id.new_home_vp), R.id.recent_list_ptrv, 0);
        assertEquals("王小明", ((TextView) session.findViewById(R.id.tv_session_title)).getText().toString());

        session.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.comm_dialog_dismiss_tv).performClick();

        String sent = server.body("/ftapi/ihos/p/message/deleteConv");
        assertTrue(sent.contains("sessionId=9001") && sent.contains("targetId=g9001"));
    }

    @Test
    public void theHomeAdOpensItsPage() throws Exception {
        String ad = new String(Files.readAllBytes(Paths.get("stubs/server/data/ftapi/pub/q/common/homeAdvertisement.json")),
                StandardCharsets.UTF_8).replace("\"showAdEnable\": 0", "\"showAdEnable\": 1");
        server.replyData("/ftapi/pub/q/common/homeAdvertisement", ad);
        // the notification-settings prompt comes first; closing it loads the ad
        ShadowDialog.getLatestDialog().findViewById(R.id.setting_cancel).performClick();
        StandInReplies.run(500);

        ShadowDialog.getLatestDialog().findViewById(R.id.imv_ad_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/ad/1", next.getStringExtra("web_url"));
    }

    @Test
    public void functionPageOpensTheReferralHospitals() {
        main.findViewById(R.id.rb_function).performClick();
        StandInReplies.run(500);
        row(main.findViewById(R.id.new_home_vp), R.id.home_on_line_function_service, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HospitalListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappingAnUnreadNoticeMarksItReadAndOpensIt() {
        main.findViewById(R.id.rb_noti).performClick();
        StandInReplies.run(1500);
        View notice = row(main.findViewById(R.id.new_home_vp), R.id.home_recy_noti, 0);
        notice.performClick();
        StandInReplies.run(500);

        assertTrue(server.body("/ftapi/comm/p/doctor/sysNoticeStatus").contains("301"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeNotiInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o9001", next.getStringExtra("serviceOrderId"));
    }
}
