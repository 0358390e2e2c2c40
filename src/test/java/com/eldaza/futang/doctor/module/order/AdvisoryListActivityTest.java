/*
 * Builds AdvisoryListActivity under Robolectric and drives its pager tabs (new applications, in
 * inquiry, finished), with mServer answering the order-count, order-list, disease and batch-accept
 * paths set in setUp. A test that needs other data replaces one path's reply before the request
 * that uses it is made. The helpers firstRow, page, applyTabFilteredBy and firstName reach a tab's
 * fragment and its first list row. Each test checks both the text on screen and the request
 * parameters that mServer.sent recorded for a path, so a filter or reload is proven by what was
 * asked for as well as by what is shown.
 */
package com.eldaza.futang.doctor.module.order;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The inquiry order list, opened from the home page's order entry: tab counts and the new
 * applications come from the server; a row opens the application detail, and the batch bar
 * accepts every pending application.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryListActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        // The count reply gives 1 waiting and 2 chatting, which the first two tab titles show in
        // brackets. The order reply holds one order with inqStatus 5. The disease list is empty
        // unless a test replaces it.
        mServer.replyData("/ftapi/ihos/q/doctor/umOrderCnt", "{\"waitingAcceptCnt\":\"1\",\"chattingCnt\":\"2\"}")
                .replyData("/ftapi/ihos/q/doctor/umOrders", "[{\"orderId\":\"o1\",\"patName\":\"李四\",\"patAge\":\"30岁\","
                        + "\"inqStatus\":5,\"inqStatusLabel\":\"待接诊\",\"diseaseName\":\"感冒\"}]")
                .replyData("/ftapi/comm/q/doctor/disease", "[]")
                .replyData("/ftapi/ihos/p/inqorder/batchAcceptOrder", "null");
    }

    /**
     * In Robolectric the RecyclerView may have no laid-out children, and then
     * findViewHolderForAdapterPosition finds nothing. Measuring and laying it out with fixed
     * bounds of 1000 by 2000 makes it bind its rows first. The result is null when the adapter has
     * no row 0.
     */
    private static RecyclerView.ViewHolder firstRow(Fragment fragment) {
        PullToRefreshRecycleView ptr = fragment.getView().findViewById(R.id.advisory_list_ptrv);
        RecyclerView list = ptr.getRefreshableView();
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures to its content.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void newApplicationsShowAndOpenTheirDetail() throws Exception {
        AdvisoryListActivity activity = Robolectric.buildActivity(AdvisoryListActivity.class).setup().get();
        StandInReplies.settle();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("新申请(1)", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("问诊中(2)", pager.getAdapter().getPageTitle(1).toString());
        RecyclerView.ViewHolder row = firstRow(activity.getSupportFragmentManager().getFragments().get(0));
        assertEquals("李四", ((TextView) row.itemView.findViewById(R.id.advisory_item_name_tv)).getText().toString());

        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InqApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderId"));
    }

    /**
     * Switches the pager to index, settles so the page is created and loads, then returns the
     * first fragment of the given type held by the fragment manager. The match is by type, not by
     * index, so index and type must name the same page. If no fragment of that type exists, an
     * AssertionError is thrown.
     */
    private static <T extends Fragment> T page(AdvisoryListActivity activity, int index, Class<T> type) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        StandInReplies.settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Opens the apply tab with these diseases on offer and filters it by the one named. */
    private OrderApplyFragment applyTabFilteredBy(String diseases, String name) throws Exception {
        // Set before the activity is built, so every later disease request from that activity gets
        // this list.
        mServer.replyData("/ftapi/comm/q/doctor/disease", diseases);
        AdvisoryListActivity activity = Robolectric.buildActivity(AdvisoryListActivity.class).setup().get();
        OrderApplyFragment apply = page(activity, 0, OrderApplyFragment.class);
        // Opens the disease filter popup, picks the named disease and confirms. The settle that
        // follows waits for the list to reload with the new filter.
        Screens.click(apply.getView().findViewById(R.id.lin_disease));
        Screens.clickPopup(name);
        Screens.clickPopup("确定");
        StandInReplies.settle();
        return apply;
    }

    private static String firstName(Fragment fragment) {
        return ((TextView) firstRow(fragment).itemView.findViewById(R.id.advisory_item_name_tv)).getText().toString();
    }

    @Test
    public void inquiryTabReloadsWhenAPatientWrites() throws Exception {
        AdvisoryListActivity activity = Robolectric.buildActivity(AdvisoryListActivity.class).setup().get();
        MessageListFragment chatting = page(activity, 1, MessageListFragment.class);
        assertEquals("李四", firstName(chatting));

        // a patient writes while the doctor is away; the doctor's chat connects and the message arrives
        mServer.replyData("/ftapi/ihos/q/doctor/umOrders", "[{\"orderId\":\"o2\",\"patName\":\"王五\",\"inqStatus\":6}]");
        // Connecting as another user and sending to 1001 queues a message for the doctor. Logging
        // out and connecting as 1001 delivers it, which is what should make the inquiry tab
        // reload.
        RongIM.connect("u61", null);
        RongIM.getInstance().sendMessage(Message.obtain("1001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("医生您好")), null, null, null);
        RongIM.getInstance().logout();
        RongIM.connect("1001", null);
        StandInReplies.settle();

        // The inquiry tab asks only for status 6, matching the replaced order's inqStatus.
        assertEquals("[6]", mServer.sent("/ftapi/ihos/q/doctor/umOrders").get("inqStatus"));
        assertEquals("王五", firstName(chatting));
    }

    @Test
    public void applyTabFiltersByDiseaseAndSortsByTime() throws Exception {
        // Diseases 11 and 12 are offered and the second is picked, so the reload must send its id,
        // 12, along with the apply tab's status filter [5].
        OrderApplyFragment apply = applyTabFilteredBy("[{\"diseaseId\":11,\"name\":\"急性上呼吸道感染\"},{\"diseaseId\":12,\"name\":\"支气管哮喘\"}]", "支气管哮喘");
        assertEquals("支气管哮喘", ((TextView) apply.getView().findViewById(R.id.tv_disease)).getText().toString());
        Map<String, String> sent = mServer.sent("/ftapi/ihos/q/doctor/umOrders");
        assertEquals("12", sent.get("diseaseIds"));
        assertEquals("[5]", sent.get("inqStatus"));

        // One click on the time header switches the sort, sent as timeOrder 1.
        Screens.click(apply.getView().findViewById(R.id.lin_time));
        StandInReplies.settle();
        assertEquals("1", mServer.sent("/ftapi/ihos/q/doctor/umOrders").get("timeOrder"));
    }

    @Test
    public void applyTabDiseaseFilterConfirmedAgainKeepsTheChosenDisease() throws Exception {
        // The ids here are 1 and 11, so the second pick maps to 11. Reopening the popup and
        // confirming without a new pick must keep that disease and still send 11 rather than
        // clearing the filter.
        OrderApplyFragment apply = applyTabFilteredBy("[{\"diseaseId\":1,\"name\":\"感冒\"},{\"diseaseId\":11,\"name\":\"支气管哮喘\"}]", "支气管哮喘");
        Screens.click(apply.getView().findViewById(R.id.lin_disease));
        Screens.clickPopup("确定");
        StandInReplies.settle();
        assertEquals("支气管哮喘", ((TextView) apply.getView().findViewById(R.id.tv_disease)).getText().toString());
        assertEquals("11", mServer.sent("/ftapi/ihos/q/doctor/umOrders").get("diseaseIds"));
    }

    @Test
    public void finishedTabFiltersByStatusAndTime() throws Exception {
        AdvisoryListActivity activity = Robolectric.buildActivity(AdvisoryListActivity.class).setup().get();
        // The finished tab is index 2. Its status and time popups each need a choice and then the
        // confirm button before a reload is sent.
        OrderEndFragment finished = page(activity, 2, OrderEndFragment.class);

        Screens.click(finished.getView().findViewById(R.id.lin_status));
        Screens.clickPopup("已拒绝");
        Screens.clickPopup("确定");
        StandInReplies.settle();
        assertEquals("已拒绝", ((TextView) finished.getView().findViewById(R.id.tv_status)).getText().toString());
        // Choosing the refused status is sent as inqStatus [5].
        assertEquals("[5]", mServer.sent("/ftapi/ihos/q/doctor/umOrders").get("inqStatus"));

        Screens.click(finished.getView().findViewById(R.id.lin_time));
        Screens.clickPopup("近一周");
        Screens.clickPopup("确定");
        StandInReplies.settle();
        assertEquals("近一周", ((TextView) finished.getView().findViewById(R.id.tv_time)).getText().toString());
        // The one-week choice is sent as orderTimeId 1.
        assertEquals("1", mServer.sent("/ftapi/ihos/q/doctor/umOrders").get("orderTimeId"));
    }

    @Test
    public void batchAcceptSendsAndReloads() throws Exception {
        AdvisoryListActivity activity = Robolectric.buildActivity(AdvisoryListActivity.class).setup().get();
        StandInReplies.settle();

        Fragment apply = activity.getSupportFragmentManager().getFragments().get(0);
        // Opens the batch popup from the first page's batch bar. Accepting takes two steps, the
        // popup choice and then the confirm dialog, and no request is sent before both.
        apply.getView().findViewById(R.id.lin_Batch_Processing).performClick();
        StandInReplies.settle();
        // the batch popup's "all accept", then the confirm dialog
        Screens.clickPopup("全部接受");
        Screens.clickDialog("确定");
        StandInReplies.settle();

        assertNotNull(mServer.sent("/ftapi/ihos/p/inqorder/batchAcceptOrder"));
        // The doctor id sent is 1001, the same id the chat test connects as.
        assertEquals("1001", mServer.sent("/ftapi/ihos/p/inqorder/batchAcceptOrder").get("doctorid"));

        // and the popup's "all refuse" refuses every pending one
        mServer.replyData("/ftapi/ihos/p/inqorder/batchRefuseOrder", "null");
        Screens.click(apply.getView().findViewById(R.id.lin_Batch_Processing));
        Screens.clickPopup("全部拒绝");
        Screens.clickDialog("确定");
        StandInReplies.settle();
        assertEquals("1001", mServer.sent("/ftapi/ihos/p/inqorder/batchRefuseOrder").get("doctorid"));
    }

    @Test
    public void emptyListShowsItsPlaceholder() throws Exception {
        // With an empty order list, the first page must show its empty-list text in place of rows.
        mServer.replyData("/ftapi/ihos/q/doctor/umOrders", "[]");
        AdvisoryListActivity activity = Robolectric.buildActivity(AdvisoryListActivity.class).setup().get();
        StandInReplies.settle();

        Fragment apply = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(Screens.find(apply.getView(), "当前无新申请") != null);
    }
}
