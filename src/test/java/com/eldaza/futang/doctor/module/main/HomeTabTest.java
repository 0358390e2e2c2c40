package com.eldaza.futang.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zq.mobile.common.storage.CommonMainSharePreference;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.followup.PatientFollowUpPlanInfoActivity;
import com.eldaza.futang.doctor.module.main.referral.HospitalListActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemotePayActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import java.util.ArrayList;
import java.util.List;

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
    public void newestSessionComesFirstWhenSessionsAreAMonthApart() {
        server.replyData("/ftapi/ihos/q/message/doctorRecentMessages", "[{\"targetId\":\"g9002\",\"sessionId\":9002,\"sessionTitle\":\"李小红\","
                + "\"lastMsgTime\":1712365200000},{\"targetId\":\"g9001\",\"sessionId\":9001,\"sessionTitle\":\"王小明\",\"lastMsgTime\":1714957200000}]");
        reopen();
        View first = row(main.findViewById(R.id.new_home_vp), R.id.recent_list_ptrv, 0);
        assertEquals("王小明", ((TextView) first.findViewById(R.id.tv_session_title)).getText().toString());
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

    @Test
    public void noticeLinksOpenTheirPages() {
        String[] links = {"https://app.example/docpage/sessionConversation/9001?patId=7", "https://app.example/docpage/hospVisitInfo/55",
                "https://app.example/docpage/practiceInfo", "https://app.example/docpage/cliDoctorOrder/12",
                "https://app.example/docpage/pesDoctorOrder/13", "https://web.example/pubweb/help.html"};
        StringBuilder notices = new StringBuilder();
        for (int i = 0; i < links.length; i++) {
            notices.append(i > 0 ? "," : "[").append("{\"id\":").append(400 + i).append(",\"noticeType\":1,\"title\":\"通知")
                    .append(i).append("\",\"readStatus\":1,\"serviceId\":1,\"contentUrl\":\"").append(links[i]).append("\"}");
        }
        server.replyData("/ftapi/comm/q/notice/doctorNotices", notices + "]");
        main.findViewById(R.id.rb_noti).performClick();
        StandInReplies.run(1500);
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < links.length; i++) {
            row(main.findViewById(R.id.new_home_vp), R.id.home_recy_noti, i).performClick();
            opened.add(shadowOf(main).getNextStartedActivity());
        }

        assertEquals(PatientDetailActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(7, opened.get(0).getIntExtra("patId", 0));
        assertEquals(9001, opened.get(0).getIntExtra("KEY_IM_SESSION_ID", 0));
        assertEquals(55, opened.get(1).getIntExtra("patientPlanId", 0));
        assertEquals(PatientFollowUpPlanInfoActivity.class.getName(), opened.get(1).getComponent().getClassName());
        String[] flutter = {"flutter_doctor_collect_message", "flutter_prescription_clinic_prescribe_application_detail", "flutter_accompany_order_info"};
        for (int i = 0; i < flutter.length; i++) {
            assertEquals(flutter[i], Robolectric.buildActivity(BizBoostActivity.class, opened.get(2 + i)).setup().get().getUrl());
        }
        assertEquals(12, Robolectric.buildActivity(BizBoostActivity.class, opened.get(3)).setup().get().getUrlParams().get("clinicId"));
        assertEquals(13, Robolectric.buildActivity(BizBoostActivity.class, opened.get(4)).setup().get().getUrlParams().get("pesId"));
        assertEquals(HomeWebActivity.class.getName(), opened.get(5).getComponent().getClassName());
        assertEquals(links[5], opened.get(5).getStringExtra("web_url"));
    }

    /** The main screen opened again, so the home loads the replies the test set. */
    private void reopen() {
        MainActivityTest.freshMain();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1500);
    }

    /** The screen the home started last: its class, and the Flutter page if it is one. */
    private String started() {
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return "none";
        return next.getComponent().getClassName().replaceFirst(".*\\.", "") + (next.hasExtra("url") ? " " + next.getStringExtra("url") : "");
    }

    @Test
    public void inquiryTilesOpenTheirServicesAndAClosedOneOffersSupport() {
        server.replyData("/ftapi/comm/q/doctor/homePageInfo", "{\"inqDredge\":1,\"phoneDredge\":0,\"facedPrescDredge\":1,"
                + "\"remconsDredge\":1,\"checkInDredge\":1,\"clinicDredge\":1,\"pesDredge\":1,\"imitateLianouBtnShow\":1}");
        reopen();
        RecyclerView tiles = main.findViewById(R.id.new_home_vp).findViewById(R.id.home_RecyclerView);
        String[] words = {"图文", "电话", "面对面", "开药", "会诊", "报到", "开方", "陪诊"};
        String[] opens = {"AdvisoryListActivity", null, "FacingEachOtherActivity", "BizBoostActivity flutter_prescription_clinic",
                "RemoteOrderListActivity", "PatientReportActivity", "PrescribingListActivity", "BizBoostActivity flutter_accompany_list"};
        for (int i = 0; i < opens.length; i++) {
            assertTrue(PatientTabTest.texts(Screens.row(tiles, i)).startsWith(words[i]));
            if (opens[i] != null) {
                Screens.click(Screens.row(tiles, i));
                assertEquals(opens[i], started());
            }
        }

        // 电话 is not opened: its dialog offers the customer service of that service
        Screens.click(Screens.row(tiles, 1));
        Screens.press("去联系");
        assertTrue(server.body("/ftapi/comm/q/doctor/getServiceInfo").contains("serviceType=9"));
    }

    @Test
    public void waitPayBannerCountsDownAndOpensThePayment() {
        server.replyData("/ftapi/ihos/q/remcons/queryOrders", "[{\"orderId\":\"r7\",\"payTimeLeft\":600000,\"hospType\":2}]");
        reopen();
        View banner = main.findViewById(R.id.relative_remote_wait_pay);
        assertEquals(View.VISIBLE, banner.getVisibility());
        String left = ((TextView) main.findViewById(R.id.tv_wait_pay_time)).getText().toString();
        assertTrue(left, left.startsWith("9分钟"));

        Screens.click(banner);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(RemotePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("r7", pay.getStringExtra("orderId"));
    }

    @Test
    public void leavingARemotePaymentTurnsTheHomeBackToItsFirstPage() {
        main.findViewById(R.id.rb_noti).performClick();
        StandInReplies.run(500);
        ViewPager pages = main.findViewById(R.id.new_home_vp);
        assertEquals(2, pages.getCurrentItem());

        RemotePayActivity pay = Screens.open(RemotePayActivity.class, new Intent().putExtra("orderId", "r1").putExtra("form", 1));
        pay.onBackPressed();
        StandInReplies.run(300);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void firstOpenAsksForAutoStartThenShowsTheAdAndTheServicePhoneDials() {
        server.replyData("/ftapi/pub/q/common/homeAdvertisement",
                "{\"adId\":7,\"showAdEnable\":1,\"pictureUrl\":\"\",\"payload\":{\"webUrl\":\"https://ad.example/7\"}}");
        Screens.press("去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals("true", CommonMainSharePreference.getIsDialog());

        ShadowDialog.getLatestDialog().findViewById(R.id.imv_ad_view).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://ad.example/7", ad.getStringExtra("web_url"));
        assertTrue(CommonMainSharePreference.get("7", false));

        Screens.click(main.findViewById(R.id.iv_phone));
        Screens.clickPopup("平台客服:4000000000");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
