/*
 * Drives the three tabs of the check-in screen with doctor 1001 connected: tab 0 holds new
 * applications, tab 1 the follow-up chats and tab 2 the ended ones, and each loads checkInOrders
 * with its own type. show() switches the pager and returns that tab's fragment, list() reaches the
 * rows inside its pull-to-refresh wrapper, and pick() taps an entry in the latest filter popup.
 * Where a test needs an empty list, it sets that reply just before the action, so the first load
 * still shows the stored rows.
 */
package com.eldaza.futang.doctor.module.report;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.find;
import static com.eldaza.futang.doctor.module.Screens.press;
import static com.eldaza.futang.doctor.module.Screens.row;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 诊后报到's tabs: batch accept and refuse of the new applications; 回访中 and 已完成 rows, a filter each, and the chat tab a row opens. */
@RunWith(RobolectricTestRunner.class)
public class PatientReportTabsTest {
    @Rule
    public final StandInReplies server = new StandInReplies().connected("1001");

    private Fragment show(PatientReportActivity report, int tab) {
        // After switching, the pager is measured and laid out at a fixed 1080 by 1920 so the
        // selected page has a size and views; then pending work runs for 1500 ms.
        report.viewPager.setCurrentItem(tab);
        report.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        report.viewPager.layout(0, 0, 1080, 1920);
        StandInReplies.run(1500);
        // report.fragments is indexed by tab position, the same index given to setCurrentItem.
        return report.fragments.get(tab);
    }

    private static RecyclerView list(Fragment tab) {
        return ((PullToRefreshRecycleView) tab.getView().findViewById(R.id.patient_RecycleView)).getRefreshableView();
    }

    /** Taps the item showing text in the filter popup shown last. */
    private static void pick(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(
                popup.getContentView().findViewById(R.id.disease_RecyclerView) != null ? R.id.disease_RecyclerView : R.id.status_RecyclerView);
        // Clicks the first row holding the text and returns; if no row holds it, the test fails.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View found = find(row(items, i), text);
            if (found != null) {
                click(found);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void newApplicationsAreAcceptedOrRefusedAllAtOnce() {
        PatientReportActivity report = Screens.open(PatientReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientReportActivity.class));
        Fragment apply = report.fragments.get(0);

        // Set before the accept so the reload it triggers returns no rows.
        server.reply("/ftapi/ihos/q/outline/checkInOrders", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        click(apply.getView().findViewById(R.id.lin_Batch_Processing));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all_accept));
        press("确定");
        String sent = server.body("/ftapi/ihos/p/outline/acceptOrder");
        assertTrue(sent, sent.contains("batch=1") && sent.contains("doctorid=1001"));
        // all accepted: the reloaded list is empty
        assertTrue(server.body("/ftapi/ihos/q/outline/checkInOrders").contains("type=1"));
        assertTrue(texts(apply.getView()).contains("当前无新申请"));

        click(apply.getView().findViewById(R.id.lin_Batch_Processing));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all_refuse));
        press("确定");
        // A batch refuse names no order: orderId is empty and batch is 1.
        assertEquals("doctorid=1001&orderId=&batch=1", server.body("/ftapi/ihos/p/outline/refuseOrder"));
    }

    @Test
    public void followUpTabFiltersByDiseaseAndOpensTheChat() {
        PatientReportActivity report = Screens.open(PatientReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientReportActivity.class));
        Fragment message = show(report, 1);
        assertTrue(texts(message.getView()).contains("医生您好，孩子咳嗽三天了"));

        click(message.getView().findViewById(R.id.lin_disease));
        pick("支气管哮喘");
        // The pick is confirmed with the popup's sure button, and the filtered load runs in the
        // 800 ms after.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_tv));
        StandInReplies.run(800);
        String sent = server.body("/ftapi/ihos/q/outline/checkInOrders");
        // The trailing & checks that the whole value is 12, so a body carrying 123 or 12,13 would
        // not pass.
        assertTrue(sent, sent.contains("type=2") && sent.contains("diseaseIds=12&"));

        click(row(list(message), 0));
        Intent chat = shadowOf(report).getNextStartedActivity();
        assertEquals(1, chat.getIntExtra("status", 0));
        assertEquals(2001, chat.getIntExtra("patId", 0));
        assertEquals(7001, chat.getIntExtra("KEY_IM_SESSION_ID", 0));
    }

    @Test
    public void followUpTabReloadsWhenAPatientWrites() throws Exception {
        PatientReportActivity report = Screens.open(PatientReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientReportActivity.class));
        Fragment message = show(report, 1);
        String orders = new String(Files.readAllBytes(Paths.get("stubs/server/data/ftapi/ihos/q/outline/checkInOrders.json")),
                StandardCharsets.UTF_8);
        // Only the last message text changes, so the row shown after the reload can be told apart
        // from the first load.
        server.replyData("/ftapi/ihos/q/outline/checkInOrders", orders.replace("医生您好，孩子咳嗽三天了", "孩子今天退烧了"));

        // the patient writes in the group while the doctor is away; the message arrives when the doctor is back
        RongIM.getInstance().logout();
        // u2001 writes to group g2001 while the doctor is logged out; reconnecting as 1001 below
        // delivers the message.
        RongIM.connect("u2001", null);
        RongIM.getInstance().sendMessage(Message.obtain("g2001", Conversation.ConversationType.GROUP,
                TextMessage.obtain("孩子今天退烧了")), null, null, null);
        RongIM.getInstance().logout();
        RongIM.connect("1001", null);
        StandInReplies.run(800);

        // The incoming message makes the tab reload checkInOrders with type=2, and that reload
        // gets the edited reply.
        assertTrue(server.body("/ftapi/ihos/q/outline/checkInOrders").contains("type=2"));
        assertTrue(texts(message.getView()).contains("孩子今天退烧了"));
    }

    @Test
    public void endedTabShowsTheRefusedAndSaysWhenThereAreNone() {
        PatientReportActivity report = Screens.open(PatientReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientReportActivity.class));
        Fragment ended = show(report, 2);
        assertTrue(texts(ended.getView()).contains("李朵朵"));
        // The ended tab's first load uses type=4.
        assertTrue(server.body("/ftapi/ihos/q/outline/checkInOrders").contains("type=4"));
        click(row(list(ended), 1));
        // Row 1 is the second patient, 2002.
        assertEquals(2002, shadowOf(report).getNextStartedActivity().getIntExtra("patId", 0));

        // Set after the first load, so only the refused filter's load comes back empty.
        server.reply("/ftapi/ihos/q/outline/checkInOrders", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        click(ended.getView().findViewById(R.id.lin_report_end));
        pick("已拒绝申请");
        StandInReplies.run(800);
        // Picking the refused entry switches the load to type=5, and the empty list then shows its
        // own empty text.
        assertTrue(server.body("/ftapi/ihos/q/outline/checkInOrders").contains("type=5"));
        assertTrue(texts(ended.getView()).contains("当前无已拒绝申请"));
    }
}
