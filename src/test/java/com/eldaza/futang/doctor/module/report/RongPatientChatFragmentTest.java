/*
 * Opens the patient page on its chat tab, with the order's group g2001 already holding a message
 * from patient u2001, and checks what the tab shows and sends under different chatInfo replies.
 * setUp posts that message as u2001 and reconnects as the doctor d1001. openChat() starts the page
 * through the app's jump helper and keeps the controller so tearDown can destroy the activity.
 * Tests that change the page's starting state set the chatInfo reply before openChat; the quit
 * test changes it afterwards, for the re-check the quit action makes. Plugin actions are driven by
 * handing RongOnClickTypeEvent values straight to the chat fragment that chatTab finds, and sent
 * messages are read back with Screens.lastInGroup.
 */
package com.eldaza.futang.doctor.module.report;

import static com.eldaza.futang.doctor.module.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.commonwords.SelectCommonLanguageActivity;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.module.followup.MyFollowUpPlanActivity;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.report.fragment.RongPatientChatFragment;
import com.eldaza.futang.doctor.module.takeinq.InqSurfaceListActivity;
import com.eldaza.futang.doctor.module.phone.PhoneAppointmentTimeSettingActivity;
import com.eldaza.futang.doctor.rong.newmessage.BchNewSurfaceMessage;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The patient's chat tab: the patient's message in the order's group, and a common phrase picked from
 * the "+" panel going out through Rong with the order in its extra; a follow-up form card shows its
 * title; an image sent from the panel shows in the open chat at once; a closed order locks the input;
 * a phone slot is checked with the server before its times open; quitting is refused once something
 * was prescribed; a recalled message is reported to the server and turns into a notice that can
 * re-edit it.
 */
@RunWith(RobolectricTestRunner.class)
public class RongPatientChatFragmentTest {

    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * Set by openChat, which every test here calls, so tearDown can destroy it; a new test that
     * never opens the chat would leave it null when tearDown runs.
     */
    private ActivityController<PatientDetailActivity> opened;

    @Before
    public void setUp() throws Exception {
        // the patient writes in the order's group before the doctor opens the chat
        RongIM.connect("d1001", null);
        RongIM.getInstance().logout();
        RongIM.connect("u2001", null);
        RongIM.getInstance().sendMessage(Message.obtain("g2001", Conversation.ConversationType.GROUP,
                TextMessage.obtain("医生您好，孩子还在咳嗽。")), null, null, null);
        StandInReplies.run(100);
        RongIM.getInstance().logout();
        // The doctor is signed in last, so the chat opens on d1001's view of the group.
        RongIM.connect("d1001", null);
    }

    @After
    public void tearDown() throws Exception {
        // the chat tab listens on the app-wide EventBus until it is destroyed
        opened.destroy();
        RongIM.getInstance().logout();
    }

    private PatientDetailActivity openChat() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Status 1 and session 7001; the records-tab tests pass 0 as the status instead.
        ActivityJumpUtils.openPatientDetailActivity(from, 2001, 1, 7001);
        opened = Robolectric.buildActivity(PatientDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // Pending work runs for 1500 ms after setup, so the chat has loaded before the tests look
        // at it.
        StandInReplies.run(1500);
        return opened.get();
    }

    @Test
    public void panelPluginsOpenFollowUpFormsAndPrescribing() throws Exception {
        // an inquiry order (service 1), whose panel has all three
        server.replyData(CHAT_INFO, chatInfo().replace("\"serviceId\": 5", "\"serviceId\": 1"));
        PatientDetailActivity patient = openChat();
        View extension = patient.findViewById(R.id.rc_extension);
        // The plus button opens the plugin panel; each label is then looked up inside it.
        find(extension, "+").performClick();
        for (String plugin : new String[]{"随访管理", "问诊表", "下处方"}) {
            assertNotNull(plugin, find(extension, plugin));
        }
        RongPatientChatFragment chat = chatTab(patient);

        // 随访管理: the plans screen, with this checked-in patient chosen for sending
        chat.onRongOnClickTypeEvent(new RongOnClickTypeEvent(22));
        StandInReplies.run(300);
        Intent plans = shadowOf(patient).getNextStartedActivity();
        assertEquals(MyFollowUpPlanActivity.class.getName(), plans.getComponent().getClassName());
        // PatSelectUtils is reached through a shared getInstance, so the chosen patient is cleared
        // at once to keep it out of later tests.
        assertEquals("王小明", PatSelectUtils.getInstance().getPatNames());
        PatSelectUtils.getInstance().clearPatList();

        // 问诊表: the forms list for this order
        chat.onRongOnClickTypeEvent(new RongOnClickTypeEvent(23));
        StandInReplies.run(300);
        Intent forms = shadowOf(patient).getNextStartedActivity();
        assertEquals(InqSurfaceListActivity.class.getName(), forms.getComponent().getClassName());
        assertEquals(1, forms.getIntExtra("serviceId", 0));

        // 下处方: the signature is checked, then the doctor picks one of the two kinds of prescription
        server.replyData("/ftapi/ihos/q/presc/v2/queryCreateEntrance", "[{\"hasHistory\":true,\"hasMedCard\":true,"
                + "\"medicineSource\":1,\"channelCode\":\"1\",\"title\":\"院内处方\"},{\"hasHistory\":false,"
                + "\"hasMedCard\":true,\"medicineSource\":2,\"channelCode\":\"mixture\",\"title\":\"互联网处方\"}]");
        chat.onRongOnClickTypeEvent(new RongOnClickTypeEvent(2));
        StandInReplies.run(500);
        assertEquals("doctorid=1001", server.body("/ftapi/comm/q/doctor/signature"));
        assertEquals("doctorid=1001&patId=2001", server.body("/ftapi/ihos/q/presc/v2/queryCreateEntrance"));
        Screens.press("互联网处方");
        // The started intent is built into a BizBoostActivity so its url and parameters can be
        // read.
        BizBoostActivity page = Robolectric.buildActivity(BizBoostActivity.class, shadowOf(patient).getNextStartedActivity()).setup().get();
        assertEquals("flutter_prescribe", page.getUrl());
        // assertEquals compares the boxed Integer 2 with the map value, so a Long or String
        // parameter would fail.
        assertEquals(2, page.getUrlParams().get("medicineSource"));
        assertEquals(2001, page.getUrlParams().get("patId"));
    }

    @Test
    public void chatShowsThePatientAndSendsAPickedPhrase() {
        PatientDetailActivity patient = openChat();
        assertEquals("王小明", ((TextView) patient.findViewById(R.id.vct_mid_tv)).getText().toString());
        assertEquals("进行中", ((TextView) patient.findViewById(R.id.conversation_status_tv)).getText().toString());
        View chat = patient.findViewById(R.id.home_frameLayout);
        // The message posted in setUp is in the history when the tab opens.
        assertNotNull(find(chat, "医生您好，孩子还在咳嗽。"));

        View extension = patient.findViewById(R.id.rc_extension);
        assertEquals(View.VISIBLE, extension.getVisibility());
        find(extension, "+").performClick();
        ((View) find(extension, "常用语").getParent()).performClick();
        StandInReplies.run(100);
        Intent words = shadowOf(patient).getNextStartedActivity();
        assertEquals(SelectCommonLanguageActivity.class.getName(), words.getComponent().getClassName());
        // The phrase picker is built from the intent so its own list can be driven.
        SelectCommonLanguageActivity select = Robolectric.buildActivity(SelectCommonLanguageActivity.class, words).setup().get();
        RecyclerView phrases = ((PullToRefreshRecycleView) select.findViewById(R.id.common_language_ptrv)).getRefreshableView();
        // Waits in steps of 50 ms, at most 40 times (2 s in all), until at least two rows exist,
        // because the click below takes position 1.
        for (int i = 0; i < 40 && phrases.getChildCount() < 2; i++) {
            StandInReplies.run(50);
        }
        phrases.findViewHolderForAdapterPosition(1).itemView.performClick();
        find(extension, "发送").performClick();
        StandInReplies.run(300);
        // The text expected here is the phrase at position 1 picked above.
        assertNotNull(find(chat, "请按时服药，一周后复诊。"));

        // the patient gets it in the group, with the order in its extra
        RongIM.getInstance().logout();
        RongIM.connect("u2001", null);
        // Read as the patient, the latest group message is the doctor's phrase with its extra.
        Message got = Screens.lastInGroup("g2001");
        TextMessage sent = (TextMessage) got.getContent();
        assertEquals("请按时服药，一周后复诊。", sent.getContent());
        // The extra is a JSON string; only its orderId is checked, against o3001.
        assertTrue(sent.getExtra(), sent.getExtra().contains("\"orderId\":\"o3001\""));
    }

    @Test
    public void closedOrderHidesTheInputAndCountdown() throws Exception {
        // chatStatus 1 becomes 2 and the status text changes to match, so the page receives a
        // closed order.
        String info = new String(Files.readAllBytes(Paths.get("stubs/server/data/ftapi/ihos/q/doctor/doctorSessionChatInfo.json")),
                StandardCharsets.UTF_8).replace("\"chatStatus\": 1", "\"chatStatus\": 2").replace("进行中", "已结束");
        server.reply("/ftapi/ihos/q/doctor/doctorSessionChatInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":" + info + "}");
        PatientDetailActivity patient = openChat();
        assertEquals("已结束", ((TextView) patient.findViewById(R.id.conversation_status_tv)).getText().toString());
        assertEquals(View.GONE, patient.findViewById(R.id.conversation_cut_down_rl).getVisibility());
        assertEquals(View.GONE, patient.findViewById(R.id.rc_extension).getVisibility());
        // A closed order still shows the history.
        assertNotNull(find(patient.findViewById(R.id.home_frameLayout), "医生您好，孩子还在咳嗽。"));
    }

    @Test
    public void aDoctorOutsideTheGroupGetsNoInputBar() throws Exception {
        // groupMembers is a JSON array held in a string, so its quotes are escaped twice, once for
        // JSON and once for Java; the list leaves out d1001.
        server.replyData(CHAT_INFO, chatInfo().replace("\"groupMembers\": \"\"", "\"groupMembers\": \"[\\\"d1002\\\",\\\"u2001\\\"]\""));
        PatientDetailActivity patient = openChat();
        assertEquals("进行中", ((TextView) patient.findViewById(R.id.conversation_status_tv)).getText().toString());
        // The status is still 进行中, so the input is hidden because d1001 is missing from the member
        // list.
        assertEquals(View.GONE, patient.findViewById(R.id.rc_extension).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1920dp") // a screen tall enough for the chat to lay out both its rows
    public void aFollowUpFormCardShowsItsTitle() {
        // The card is sent as the patient, then the doctor signs back in before the page opens, as
        // in setUp.
        RongIM.getInstance().logout();
        RongIM.connect("u2001", null);
        BchNewSurfaceMessage card = new BchNewSurfaceMessage();
        card.setContent("{\"title\":\"哮喘复诊随访表\"}");
        RongIM.getInstance().sendMessage(Message.obtain("g2001", Conversation.ConversationType.GROUP, card), null, null, null);
        StandInReplies.run(100);
        RongIM.getInstance().logout();
        RongIM.connect("d1001", null);

        View chat = openChat().findViewById(R.id.home_frameLayout);
        assertNotNull(find(chat, "哮喘复诊随访表"));
        // Both rows must show: the card and the setUp message.
        assertNotNull(find(chat, "医生您好，孩子还在咳嗽。"));
    }

    @Test
    public void anImageFromThePanelShowsInTheOpenChat() {
        PatientDetailActivity patient = openChat();
        View chat = patient.findViewById(R.id.home_frameLayout);
        View extension = patient.findViewById(R.id.rc_extension);
        find(extension, "+").performClick();
        ((View) find(extension, "图片").getParent()).performClick();
        // The image plugin asks for a pick through ACTION_GET_CONTENT, and the test answers with a
        // content URI as the picked image.
        ShadowActivity.IntentForResult pick = shadowOf(patient).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(patient).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/41")));
        StandInReplies.run(300);
        assertNotNull(find(chat, "[ImageMessage]"));
    }

    @Test
    public void phoneSlotIsCheckedBeforeTheTimesOpen() {
        PatientDetailActivity patient = openChat();
        // Set after openChat, so only the check below gets this refusal with code 3.
        server.reply("/ftapi/ihos/q/telephone/checkAptEnable", "{\"code\":3,\"msg\":\"患者已预约通话时间\",\"data\":null}");
        RongPatientChatFragment chat = chatTab(patient);
        chat.onRongOnClickTypeEvent(new RongOnClickTypeEvent(12, "o3001"));
        assertTrue(server.body("/ftapi/ihos/q/telephone/checkAptEnable").contains("orderId=o3001"));
        // The refusal's msg text is shown in a dialog, and no activity is started.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "患者已预约通话时间"));
        assertNull(shadowOf(patient).getNextStartedActivity());

        // With the refusal reply cleared, the same event is expected to pass the check and open
        // the time settings for o3001.
        server.reply("/ftapi/ihos/q/telephone/checkAptEnable", null);
        chat.onRongOnClickTypeEvent(new RongOnClickTypeEvent(12, "o3001"));
        StandInReplies.run(300);
        Intent times = shadowOf(patient).getNextStartedActivity();
        assertEquals(PhoneAppointmentTimeSettingActivity.class.getName(), times.getComponent().getClassName());
        assertEquals("o3001", times.getStringExtra("orderId"));
    }

    @Test
    public void quittingIsRefusedOnceAPrescriptionOrProductWasIssued() throws Exception {
        PatientDetailActivity patient = openChat();
        RongPatientChatFragment chat = chatTab(patient);
        // Each pass sets one count to 1 while the other stays at 0, so either count alone has to
        // block quitting.
        for (String issued : new String[]{"recipeCount", "healthProductCount"}) {
            // reply() takes the whole envelope here, where replyData took only the data.
            server.reply(CHAT_INFO, "{\"code\":0,\"msg\":\"ok\",\"data\":" + chatInfo().replace("\"" + issued + "\": 0", "\"" + issued + "\": 1") + "}");
            chat.onRongOnClickTypeEvent(new RongOnClickTypeEvent(7, "o3001"));
            StandInReplies.run(300);
            assertEquals("已向患者开出营养品或处方，无法进行退诊", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(patient).getNextStartedActivity());
        }

        // nothing issued: the order's quit form opens, counts asked again for this session
        server.reply(CHAT_INFO, null);
        chat.onRongOnClickTypeEvent(new RongOnClickTypeEvent(7, "o3001"));
        StandInReplies.run(300);
        // sent() returns the last request's parameters by name, so sessionId and patId are read
        // without parsing the body.
        Map<String, String> asked = server.sent(CHAT_INFO);
        assertEquals("7001", asked.get("sessionId"));
        assertEquals("2001", asked.get("patId"));
        Intent quit = shadowOf(patient).getNextStartedActivity();
        assertEquals(RefuseActivity.class.getName(), quit.getComponent().getClassName());
        assertEquals("o3001", quit.getStringExtra("orderId"));
        assertEquals(5, quit.getIntExtra("type", 0));
        assertEquals(6, quit.getIntExtra("orderStatus", 0));
    }

    @Test
    public void aRecalledMessageIsReportedReplacedAndOfferedForReediting() throws Exception {
        PatientDetailActivity patient = openChat();
        View chat = patient.findViewById(R.id.home_frameLayout);
        RongExtension extension = (RongExtension) patient.findViewById(R.id.rc_extension);
        // Typed into the input and sent, so the chat holds a message of the doctor's own to
        // recall.
        extension.getInputEditText().setText("明天上午来复查");
        find(extension, "发送").performClick();
        StandInReplies.run(300);
        // The message's UId is kept to compare with the recall request.
        Message sent = Screens.lastInGroup("g2001");

        find(chat, "明天上午来复查").performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        // Every entry equal to 撤回 is clicked; the loop does not stop at the first.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("撤回".equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
            }
        }
        StandInReplies.run(300);
        // The recall is reported with the doctor id and the Rong UId of the sent message.
        Map<String, String> recalled = server.sent("/ftapi/ihos/p/message/recallMessage");
        assertEquals("1001", recalled.get("doctorid"));
        assertEquals(sent.getUId(), recalled.get("msgId"));
        assertNull(find(chat, "明天上午来复查"));
        assertNotNull(find(chat, "你撤回了一条消息"));

        // the notice's re-edit link puts the text back into the input
        extension.getInputEditText().setText("");
        chat.findViewById(R.id.tv_Reedit).performClick();
        StandInReplies.run(100);
        assertEquals("明天上午来复查", extension.getInputEditText().getText().toString());
    }

    /**
     * Used both as the request path and, with a .json suffix under stubs/server/data, as the
     * stored reply file that chatInfo() reads.
     */
    private static final String CHAT_INFO = "/ftapi/ihos/q/doctor/doctorSessionChatInfo";

    private static String chatInfo() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data" + CHAT_INFO + ".json")), StandardCharsets.UTF_8);
    }

    // the chat's plugin buttons post on the app-wide bus, where earlier tests' chats may still listen,
    // so the tests hand the event to this screen's chat tab
    private static RongPatientChatFragment chatTab(PatientDetailActivity patient) {
        RongPatientChatFragment chat = null;
        // Keeps the last RongPatientChatFragment among the attached fragments, and returns null if
        // there is none.
        for (Fragment tab : patient.getSupportFragmentManager().getFragments()) {
            chat = tab instanceof RongPatientChatFragment ? (RongPatientChatFragment) tab : chat;
        }
        return chat;
    }
}
