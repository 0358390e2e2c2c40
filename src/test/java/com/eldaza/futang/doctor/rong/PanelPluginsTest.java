package com.eldaza.futang.doctor.rong;

import static com.eldaza.futang.doctor.module.Screens.find;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.article.RongSendArticleActivity;
import com.eldaza.futang.doctor.module.conversation.VideoSelectActivity;
import com.eldaza.futang.doctor.module.main.referral.HospitalListActivity;
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.remote.RemoteRongChatActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.module.web.WebActivity;

import io.rong.callkit.util.CallKitUtils;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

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
 * The chat's "+" panel as each service's chat shows it (the patient's chat tab, opened as the app
 * opens it, and the remote consultation chat): its plugins in their order, and what each one does.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelPluginsTest {

    private static final String CHAT_INFO = "/ftapi/ihos/q/doctor/doctorSessionChatInfo";

    @Rule
    public final StandInReplies server = new StandInReplies().connected("d1001");
    private ActivityController<? extends Activity> opened;

    @After
    public void tearDown() {
        if (opened != null) {
            opened.destroy();
        }
    }

    @Test
    public void reportChatPanelOpensItsScreens() throws Exception {
        server.replyData("/ftapi/ihos/q/comm/getWebUrl", "{\"url\":\"https://web.example/nourish\"}");
        PatientDetailActivity chat = openChat(null);
        assertTrue(panel(chat), panel(chat).contains("不用回答|下处方|营养品|图片|常用语|文件|视频|患教文章|聊天记录|结束回访|随访管理|举报|"));

        plugin(chat, "营养品");
        assertEquals("6", server.sent("/ftapi/ihos/q/comm/getWebUrl").get("type"));
        assertEquals("https://web.example/nourish?doctorId=1001&serviceType=5&orderId=o3001",
                next(chat, WebActivity.class).getStringExtra("web_url"));
        plugin(chat, "视频");
        assertEquals("o3001", next(chat, VideoSelectActivity.class).getStringExtra("orderId"));
        plugin(chat, "患教文章");
        Intent articles = next(chat, RongSendArticleActivity.class);
        assertEquals(5, articles.getIntExtra("serviceId", 0));
        assertEquals("o3001", articles.getStringExtra("serviceOrderId"));
        plugin(chat, "举报");
        assertEquals("https://web.example/pubweb/index.html#/report", next(chat, HomeWebActivity.class).getStringExtra("web_url"));
    }

    @Test
    public void pictureFileAndShortVideoPluginsSendWhatWasPicked() throws Exception {
        PatientDetailActivity chat = openChat(new String[]{"\"serviceId\": 5", "\"serviceId\": 1"});
        String[] plugins = {"图片", "文件", "小视频"};
        String[] picks = {Intent.ACTION_GET_CONTENT, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_VIDEO_CAPTURE};
        Class<?>[] sent = {ImageMessage.class, FileMessage.class, SightMessage.class};
        for (int i = 0; i < plugins.length; i++) {
            plugin(chat, plugins[i]);
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            assertEquals(picks[i], pick.getAction());
            shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked/" + i)));
            StandInReplies.run(300);
            assertTrue(plugins[i], sent[i].isInstance(Screens.lastInGroup("g2001").getContent()));
        }
    }

    @Test
    public void reportChatPanelEndsTheVisit() throws Exception {
        PatientDetailActivity chat = openChat(null);
        plugin(chat, "结束回访");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定要结束回访？"));
        Screens.press("结束");
        assertEquals("o3001", server.sent("/ftapi/ihos/p/outline/finishOrder").get("orderId"));
    }

    @Test
    public void inquiryChatPanelCallsQuitsAndOffersGrowthHormoneAndClinicInvites() throws Exception {
        PatientDetailActivity chat = openChat(new String[]{"\"serviceId\": 5", "\"serviceId\": 1",
                "\"isGrowthHormone\": 0", "\"isGrowthHormone\": 1", "\"showPsInviteRegBtn\": 0", "\"showPsInviteRegBtn\": 1"});
        assertTrue(panel(chat), panel(chat).contains("不用回答|下处方|营养品|生长激素|图片|小视频|常用语|拨打电话|赠送问诊|结束问诊|退诊|"
                + "邀请门诊|问诊表|随访管理|患教文章|文件|视频|聊天记录|举报|"));

        server.fail("/ftapi/ihos/q/telephone/checkCallEnable", 2, "患者暂不可通话");
        plugin(chat, "拨打电话");
        assertEquals("o3001", server.sent("/ftapi/ihos/q/telephone/checkCallEnable").get("orderId"));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "患者暂不可通话"));
        plugin(chat, "退诊");
        Intent quit = next(chat, RefuseActivity.class);
        assertEquals("o3001", quit.getStringExtra("orderId"));
        plugin(chat, "生长激素");
        assertEquals("1001", server.sent("/ftapi/comm/q/doctor/signature").get("doctorid"));
        assertEquals("flutter_prescribe", next(chat, BizBoostActivity.class).getStringExtra("url"));
        plugin(chat, "邀请门诊");
        assertEquals("flutter_register_invite_clinic", next(chat, BizBoostActivity.class).getStringExtra("url"));
    }

    @Test
    public void phoneChatPanelChangesTheCallTime() throws Exception {
        PatientDetailActivity chat = openChat(new String[]{"\"serviceId\": 5", "\"serviceId\": 9", "\"updateDateLayoutShow\": 0", "\"updateDateLayoutShow\": 1"});
        assertTrue(panel(chat), panel(chat).contains("+|发送|拨打电话|修改时间|下处方|营养品|图片|小视频|常用语|赠送问诊|结束问诊|退诊|"
                + "随访管理|患教文章|文件|视频|聊天记录|举报|"));
        plugin(chat, "修改时间");
        assertEquals("o3001", server.sent("/ftapi/ihos/q/telephone/checkAptEnable").get("orderId"));
    }

    @Test
    public void otherServicesGetTheirOwnPanels() throws Exception {
        String[][] panels = {
                {"32", "不用回答|下处方|营养品|图片|常用语|结束问诊|退诊|聊天记录|举报|"},
                {"41", "+|发送|下处方|"},
                {"50", "+|发送|图片|举报|"},
                {"3", "+|发送|图片|"}};
        for (String[] service : panels) {
            PatientDetailActivity chat = openChat(new String[]{"\"serviceId\": 5", "\"serviceId\": " + service[0]});
            assertTrue(service[0] + ": " + panel(chat), panel(chat).endsWith(service[1]));
            opened.destroy();
            opened = null;
        }
    }

    @Test
    public void remotePanelRefundsReferralsCallsAndEnds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CallKitUtils.getCallpermissions());
        RemoteRongChatActivity chat = openRemote(2, 1);
        assertTrue(panel(chat), panel(chat).endsWith("+|发送|图片|语音通话|视频通话|文件|申请退费|办理转诊|"));
        plugin(chat, "语音通话");
        assertEquals("通话不可用", ShadowToast.getTextOfLatestToast());
        plugin(chat, "申请退费");
        View reason = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) reason.findViewById(R.id.comm_dialog_et)).setText("患者要求转院");
        reason.findViewById(R.id.comm_dialog_sure_tv).performClick();
        StandInReplies.run(300);
        Map<String, String> refund = server.sent("/ftapi/ihos/p/remcons/applyQuitOrder");
        assertEquals("r1", refund.get("orderId"));
        assertEquals("患者要求转院", refund.get("reason"));
        plugin(chat, "办理转诊");
        next(chat, HospitalListActivity.class);
        assertTrue(chat.isFinishing());
        opened.destroy();

        chat = openRemote(1, 0);
        assertTrue(panel(chat), panel(chat).endsWith("+|发送|图片|语音通话|视频通话|文件|结束会诊|"));
        plugin(chat, "视频通话");
        assertEquals("通话不可用", ShadowToast.getTextOfLatestToast());
        plugin(chat, "结束会诊");
        Screens.press("确认");
        assertEquals("r1", server.sent("/ftapi/ihos/p/remcons/finishOrder").get("orderId"));
    }

    /** Opens the patient's chat tab as the app does; each pair of replacements changes the session info the server gives. */
    private PatientDetailActivity openChat(String[] changes) {
        if (changes != null) {
            String info = read("stubs/server/data" + CHAT_INFO + ".json");
            for (int i = 0; i < changes.length; i += 2) {
                info = info.replace(changes[i], changes[i + 1]);
            }
            server.replyData(CHAT_INFO, info);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientDetailActivity(from, 2001, 1, 7001);
        ActivityController<PatientDetailActivity> chat =
                Robolectric.buildActivity(PatientDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        opened = chat;
        StandInReplies.run(1500);
        return chat.get();
    }

    private RemoteRongChatActivity openRemote(int hospType, int applyQuitEnable) {
        server.replyData("/ftapi/ihos/q/remcons/querySessionInfo", read("stubs/server/data/ftapi/ihos/q/remcons/querySessionInfo.json")
                .replace("\"hospType\":2", "\"hospType\":" + hospType).replace("\"applyQuitEnable\":0", "\"applyQuitEnable\":" + applyQuitEnable));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openRemoteLaunchRongActivity(from, "r1", hospType, "陈医生", 0);
        ActivityController<RemoteRongChatActivity> chat =
                Robolectric.buildActivity(RemoteRongChatActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        opened = chat;
        StandInReplies.run(1500);
        return chat.get();
    }

    /** The texts of the chat's input bar and "+" panel, opened. */
    private static String panel(Activity chat) {
        View extension = chat.findViewById(R.id.rc_extension);
        openPanel(extension);
        return texts(extension);
    }

    private static void openPanel(View extension) {
        if (texts(extension).equals("+|发送|")) {
            find(extension, "+").performClick();
        }
    }

    /** Taps a plugin on the "+" panel (opening the panel first) and lets its work run. */
    private static void plugin(Activity chat, String title) {
        View extension = chat.findViewById(R.id.rc_extension);
        openPanel(extension);
        ((View) find(extension, title).getParent()).performClick();
        StandInReplies.run(500);
    }

    private static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
