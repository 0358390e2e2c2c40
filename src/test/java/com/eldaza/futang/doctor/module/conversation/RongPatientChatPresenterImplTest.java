package com.eldaza.futang.doctor.module.conversation;

import static com.eldaza.futang.doctor.module.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.mine.SignWriteActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.web.WebActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat tab's order actions, through the patient's chat: ending the check-in visit (code 11), a
 * received image opened full screen, the long-press menu of a sent text, the control notices the
 * receive listener acts on, and the "+" panel's 不用回答, 赠送问诊 (and the status bar's gift
 * button), 下处方 and 聊天记录.
 */
@RunWith(RobolectricTestRunner.class)
public class RongPatientChatPresenterImplTest {
    private static final String CHAT_INFO = "/ftapi/ihos/q/doctor/doctorSessionChatInfo";
    /** A text-and-picture package with 3 of 5 answers left. */
    private static final String[] TEXT_PACKAGE = {"\"packageType\": 0", "\"packageType\": 3", "\"maxCount\": 0", "\"maxCount\": 5", "\"currentCount\": 0", "\"currentCount\": 2"};

    @Rule
    public final StandInReplies server = new StandInReplies().connected("d1001");
    private ActivityController<PatientDetailActivity> opened;

    @After
    public void tearDown() {
        // the chat tab listens on the app-wide EventBus until it is destroyed
        if (opened != null) {
            opened.destroy();
        }
    }

    private PatientDetailActivity openChat() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientDetailActivity(from, 2001, 1, 7001);
        opened = Robolectric.buildActivity(PatientDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        StandInReplies.run(1500);
        return opened.get();
    }

    /** The chat session as the stand-in data has it, with texts replaced (from, to, from, to, ...). */
    private void chatInfo(String... replace) throws Exception {
        String info = new String(Files.readAllBytes(Paths.get("stubs/server/data" + CHAT_INFO + ".json")), StandardCharsets.UTF_8);
        for (int i = 0; i < replace.length; i += 2) {
            info = info.replace(replace[i], replace[i + 1]);
        }
        server.replyData(CHAT_INFO, info);
    }

    /**
     * The patient's side sends this into the order's group (through the IM client, as this process's
     * send listener is the doctor's); the doctor's chat gets it on reconnecting.
     */
    private static void fromThePatient(MessageContent content) {
        RongIM.getInstance().logout();
        RongIM.connect("u2001", null);
        RongIMClient.getInstance().sendMessage(Message.obtain("g2001", Conversation.ConversationType.GROUP, content), null, null, null);
        StandInReplies.run(100);
        RongIM.getInstance().logout();
        RongIM.connect("d1001", null);
        StandInReplies.run(100);
    }

    private static void notice(String extra) {
        InformationNotificationMessage notice = InformationNotificationMessage.obtain("通知");
        notice.setExtra(extra);
        fromThePatient(notice);
    }

    /** Opens the "+" panel and taps the plugin with this title. */
    private static void plugin(View extension, String title) {
        find(extension, "+").performClick();
        ((View) find(extension, title).getParent()).performClick();
        StandInReplies.run(300);
    }

    private static List<String> longPress(View chat, String text) {
        find(chat, text).performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            labels.add((String) items.getAdapter().getItem(i));
        }
        return labels;
    }

    private static void pick(String label) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
            }
        }
        StandInReplies.run(300);
    }

    @Test
    public void endingTheCheckInVisitClosesTheOrder() {
        openChat();
        assertTrue(server.body(CHAT_INFO).contains("sessionId=7001"));

        EventBus.getDefault().post(new RongOnClickTypeEvent(11));
        StandInReplies.run(100);
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv);
        assertEquals("结束", sure.getText().toString());
        assertNull(server.body("/ftapi/ihos/p/outline/finishOrder"));
        sure.performClick();
        assertEquals("doctorid=1001&orderId=o3001", server.body("/ftapi/ihos/p/outline/finishOrder"));
    }

    @Test
    public void aReceivedImageOpensFullScreen() {
        PatientDetailActivity patient = openChat();
        fromThePatient(ImageMessage.obtain(null, Uri.parse("https://cdn.example/chat/cough.jpg")));
        View chat = patient.findViewById(R.id.home_frameLayout);
        find(chat, "[ImageMessage]").performClick();
        Intent image = shadowOf(patient).getNextStartedActivity();
        assertEquals(RongImageCheckActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://cdn.example/chat/cough.jpg", image.getStringExtra("mediaUrl"));
        assertTrue(image.getStringExtra("messageId").length() > 0);
    }

    @Test
    public void aSentTextIsCopiedMarkedAnsweredAndKeptAsAPhrase() throws Exception {
        // a text-and-picture package with answers left offers 标记已回答
        chatInfo(TEXT_PACKAGE);
        PatientDetailActivity patient = openChat();
        View chat = patient.findViewById(R.id.home_frameLayout);
        RongExtension extension = (RongExtension) patient.findViewById(R.id.rc_extension);
        extension.getInputEditText().setText("明天上午来复查");
        find(extension, "发送").performClick();
        StandInReplies.run(300);

        List<String> menu = longPress(chat, "明天上午来复查");
        assertEquals("[复制, 撤回, 标记已回答, 添加至常用语]", menu.toString());
        pick("复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明天上午来复查", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        longPress(chat, "明天上午来复查");
        pick("标记已回答");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定标记本条为已回答？"));
        Screens.press("确定");
        Map<String, String> answered = server.sent("/ftapi/ihos/p/inqorder/doctorAnswered");
        assertEquals("o3001", answered.get("orderId"));
        assertTrue(answered.get("msgUID").length() > 0);

        longPress(chat, "明天上午来复查");
        pick("添加至常用语");
        Map<String, String> phrase = server.sent("/ftapi/comm/p/doctor/commonWords");
        assertEquals("明天上午来复查", phrase.get("content"));
        assertEquals("1", phrase.get("type"));
        assertEquals("1001", phrase.get("doctorid"));
    }

    @Test
    public void controlNoticesCountAnswersCloseLeaveAndReferTheChat() throws Exception {
        chatInfo(TEXT_PACKAGE);
        PatientDetailActivity patient = openChat();
        TextView left = patient.findViewById(R.id.conversation_number_tv);
        assertEquals("3次", left.getText().toString());

        // 3: the patient's question was answered once more
        notice("{\"controlType\":3}");
        assertEquals("2次", left.getText().toString());

        // 5: this doctor was taken out of the group: the input goes
        notice("{\"controlType\":5,\"groupMembers\":[\"u1001\"]}");
        assertEquals(View.GONE, patient.findViewById(R.id.rc_extension).getVisibility());

        // 6: referred: shown as such, then the session is asked again
        TextView status = patient.findViewById(R.id.conversation_status_tv);
        notice("{\"controlType\":6}");
        assertEquals("已转诊", status.getText().toString());
        StandInReplies.run(1000);
        assertEquals("进行中", status.getText().toString());

        // 1: the inquiry ended: the countdown goes, the session is asked again
        assertEquals(View.VISIBLE, patient.findViewById(R.id.conversation_cut_down_rl).getVisibility());
        chatInfo(TEXT_PACKAGE[0], TEXT_PACKAGE[1], TEXT_PACKAGE[2], TEXT_PACKAGE[3], TEXT_PACKAGE[4], TEXT_PACKAGE[5], "进行中", "已结束");
        notice("{\"controlType\":1}");
        assertEquals(View.GONE, patient.findViewById(R.id.conversation_cut_down_rl).getVisibility());
        StandInReplies.run(1000);
        assertEquals("已结束", status.getText().toString());
    }

    @Test
    public void panelNoAnswerAndHistory() throws Exception {
        PatientDetailActivity patient = openChat();
        View extension = patient.findViewById(R.id.rc_extension);
        plugin(extension, "不用回答");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认不回复此次消息？"));
        Screens.press("不用回答");
        assertEquals("doctorid=1001&patId=2001&orderId=OUT_o3001", server.body("/ftapi/ihos/p/message/noAnswer"));

        plugin(extension, "聊天记录");
        Map<String, String> asked = server.sent("/ftapi/ihos/q/comm/getPatAllChatHisUrl");
        assertEquals("1001", asked.get("orderDoctorId"));
        assertEquals("2001", asked.get("patId"));
        Intent history = shadowOf(patient).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("https://web.example/chat/history?patId=2001", history.getStringExtra("web_url"));
    }

    @Test
    public void giftInquiryFromThePanelAndTheStatusBar() throws Exception {
        // an inquiry (service 1): its panel offers 赠送问诊
        chatInfo("\"serviceId\": 5", "\"serviceId\": 1");
        PatientDetailActivity patient = openChat();
        plugin(patient.findViewById(R.id.rc_extension), "赠送问诊");
        assertEquals("orderId=o3001&doctorid=1001", server.body("/ftapi/ihos/q/inqorder/delayOrderType"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView options = dialog.findViewById(R.id.recyclerView);
        Screens.row(options, 1).performClick();
        Screens.press("确定");
        Map<String, String> given = server.sent("/ftapi/ihos/p/inqorder/delayOrder");
        assertEquals("o3001", given.get("orderId"));
        assertEquals("2", given.get("delayId"));

        server.replyData("/ftapi/ihos/q/inqorder/getPrivateOrderIdByPatId", "\"o3009\"");
        Screens.click(patient.findViewById(R.id.tv_gift_consultation));
        assertEquals("doctorid=1001&patId=2001", server.body("/ftapi/ihos/q/inqorder/getPrivateOrderIdByPatId"));
        assertEquals("orderId=o3009&doctorid=1001", server.body("/ftapi/ihos/q/inqorder/delayOrderType"));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("延长24小时 ¥10"));
    }

    @Test
    public void prescribingChecksTheSignatureFirst() throws Exception {
        PatientDetailActivity patient = openChat();
        View extension = patient.findViewById(R.id.rc_extension);
        plugin(extension, "下处方");
        assertEquals("doctorid=1001&patId=2001", server.body("/ftapi/ihos/q/presc/v2/queryCreateEntrance"));
        BizBoostActivity page = Robolectric.buildActivity(BizBoostActivity.class, shadowOf(patient).getNextStartedActivity()).setup().get();
        assertEquals("flutter_prescriptions", page.getUrl());
        assertEquals("o3001", page.getUrlParams().get("orderId"));
        assertEquals(2001, page.getUrlParams().get("patId"));

        // no signature yet: asked to add one first
        server.replyData("/ftapi/comm/q/doctor/signature", "{\"id\": 1, \"signUrl\": \"\"}");
        plugin(extension, "下处方");
        Screens.press("去补充");
        assertEquals(SignWriteActivity.class.getName(), shadowOf(patient).getNextStartedActivity().getComponent().getClassName());
    }
}
