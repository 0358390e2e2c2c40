/*
 * Covers how push messages and links turn into screens: a deep link into RongPushActivity, and
 * SealNotificationReceiver handling arrival, click and push-state intents. It also covers
 * MyMiMessageReceiver for Xiaomi and AppUrlNotiPushParser links. Most tests store user id 1001
 * first; without a stored doctor, the deep link leads to the login instead. NEW_INQUIRY travels as
 * push data, app data or a message extra, and is expected to open MainActivity plus
 * InqApplyDetailActivity. Started screens are read from activity shadows, and badge and token
 * signals from the application's broadcast list, through the last and started helpers.
 */
package com.eldaza.futang.doctor.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.common.action.AppUrlNotiPushParser;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.main.SplashActivity;
import com.eldaza.futang.doctor.module.order.InqApplyDetailActivity;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.push.MyMiMessageReceiver;
import com.eldaza.futang.doctor.rong.RongPushActivity;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Push messages and in-app links: deep link, push arrival and tap, link to a Flutter page. */
@RunWith(RobolectricTestRunner.class)
public class PushLinksTest {
    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * A push action for a new inquiry whose payload names order 9001. Every test that checks the
     * order id expects 9001.
     */
    private static final String NEW_INQUIRY = "{\"action\":\"DOCTOR_INQUIRY_RECEIVE_NEW_APPLY\",\"payload\":{\"orderId\":\"9001\"}}";

    private static Intent deepLink(String options) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.eldaza.futang.doctor/conversation?isFromPush=true"))
                .putExtra("options", options);
    }

    @Test
    public void aPushDeepLinkOpensTheNewInquiryOverTheMainScreen() {
        CommonSharePreference.setUserId("1001");
        // JSONObject.quote turns NEW_INQUIRY into a string value, so appData holds escaped JSON
        // text, not a nested object.
        Activity push = Robolectric.buildActivity(RongPushActivity.class, deepLink("{\"appData\":" + org.json.JSONObject.quote(NEW_INQUIRY) + "}")).setup().get();
        // Two starts are expected, the main screen and the detail screen, and started puts the
        // main screen first.
        List<Intent> started = started(shadowOf(push).getNextStartedActivity(), shadowOf(push).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(InqApplyDetailActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals("9001", started.get(1).getStringExtra("orderId"));
    }

    @Test
    public void aDeepLinkWithoutASignedInDoctorGoesToTheLogin() {
        // Clearing the stored values also removes the user id, so no doctor is signed in.
        CommonSharePreference.clear();
        Activity push = Robolectric.buildActivity(RongPushActivity.class, deepLink("{}")).setup().get();
        StandInReplies.run(1600);
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushArrivalRaisesTheBadgeAndItsTapOpensThePayload() {
        CommonSharePreference.setUserId("1001");
        // The badge count is reset first, so a single arrival must give exactly 1.
        AppShortCutUtil.getInstance().clearAllNotificationCount(null);
        Application app = ApplicationProvider.getApplicationContext();
        PushNotificationMessage message = new PushNotificationMessage();
        message.setConversationType(RongPushClient.ConversationType.PRIVATE);
        message.setPushData(NEW_INQUIRY);
        SealNotificationReceiver receiver = new SealNotificationReceiver();

        // Push type RONG, with the message as EXTRA_MESSAGE.
        receiver.onReceive(app, new Intent(PushManager.ACTION_MESSAGE_ARRIVED).putExtra(PushManager.EXTRA_PUSH_TYPE, "RONG").putExtra(PushManager.EXTRA_MESSAGE, message));
        // The newest broadcast must be the badge update.
        Intent badge = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(AppShortCutUtil.ACTION_BADGE_COUNT_UPDATE, badge.getAction());
        assertEquals(1, badge.getIntExtra("badge_count", 0));

        // The same message arrives again, this time as a click.
        receiver.onReceive(app, new Intent(PushManager.ACTION_MESSAGE_CLICKED).putExtra(PushManager.EXTRA_PUSH_TYPE, "RONG").putExtra(PushManager.EXTRA_MESSAGE, message));
        List<Intent> started = started(shadowOf(app).getNextStartedActivity(), shadowOf(app).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(InqApplyDetailActivity.class.getName(), started.get(1).getComponent().getClassName());
    }

    @Test
    public void aLinkToAFlutterPageOpensItLast() {
        CommonSharePreference.setUserId("1001");
        Activity current = Robolectric.buildActivity(HomeWebActivity.class,
                new Intent().putExtra("web_url", "https://web.example/pubweb/help.html")).setup().get();
        AppUrlNotiPushParser.doAction(current, "https://app.example/docpage/cliDoctorOrder/12");
        // the most recent start is the Flutter page, and no main screen (CLEAR_TOP) was started to close it
        assertEquals(BizBoostActivity.class.getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void xiaomiPushesReachTheRongReceiverAndItsTokenIsPassedOn() {
        CommonSharePreference.setUserId("1001");
        AppShortCutUtil.getInstance().clearAllNotificationCount(null);
        Application app = ApplicationProvider.getApplicationContext();
        MyMiMessageReceiver xiaomi = new MyMiMessageReceiver();
        // rc holds the conversation type, target id and message id. appData carries NEW_INQUIRY
        // quoted as a string, as in the deep link.
        MiPushMessage push = new MiPushMessage("{\"rc\":{\"conversationType\":1,\"tId\":\"p1\",\"id\":\"u-1\"},\"pushContent\":\"新问诊\",\"appData\":"
                + JSONObject.quote(NEW_INQUIRY) + "}");

        xiaomi.onNotificationMessageArrived(app, push);
        // Idled so that work queued on the main looper has run before the broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, last(app, AppShortCutUtil.ACTION_BADGE_COUNT_UPDATE).getIntExtra("badge_count", 0));
        xiaomi.onNotificationMessageClicked(app, push);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = started(shadowOf(app).getNextStartedActivity(), shadowOf(app).getNextStartedActivity());
        assertEquals(InqApplyDetailActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals("9001", started.get(1).getStringExtra("orderId"));

        // a pass-through message goes to Umeng's channel
        xiaomi.onReceivePassThroughMessage(app, new MiPushMessage("{\"body\":\"透传\"}"));
        assertTrue(ShadowLog.getLogsForTag("AgooFactory").get(0).msg.contains("xiaomi"));
        // the registration token is passed on; a failed registration passes none
        xiaomi.onReceiveRegisterResult(app, new MiPushCommandMessage("register", Collections.singletonList("mi-token-1"), 0));
        // A successful register result (code 0) broadcasts the token.
        assertEquals("mi-token-1", last(app, "com.taobao.android.mipush.token").getStringExtra("token"));
        int broadcasts = shadowOf(app).getBroadcastIntents().size();
        // A failed registration, with no token list.
        xiaomi.onReceiveRegisterResult(app, new MiPushCommandMessage("register", null, 70000001));
        assertEquals(70000001, last(app, PushManager.ACTION_THIRD_PARTY_PUSH_STATE).getLongExtra(PushManager.EXTRA_RESULT_CODE, 0));
        // Exactly one new broadcast appears, the push state, so no token broadcast went out.
        assertEquals(broadcasts + 1, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void aTapWithoutPushDataOpensTheLinkOfTheMessageItNames() {
        CommonSharePreference.setUserId("1001");
        RongIMClient.connect("d1001@stand-in", null);
        TextMessage text = TextMessage.obtain("您有新的问诊申请");
        text.setExtra(NEW_INQUIRY);
        Message message = Message.obtain("p1", Conversation.ConversationType.PRIVATE, text);
        RongIMClient.getInstance().sendMessage(message, null, null, null);
        Application app = ApplicationProvider.getApplicationContext();
        SealNotificationReceiver receiver = new SealNotificationReceiver();
        try {
            // The tap names the sent message by its UId and carries no push data, so the message's
            // own extra decides where it leads.
            receiver.onReceive(app, tap(message.getUId()));
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> started = started(shadowOf(app).getNextStartedActivity(), shadowOf(app).getNextStartedActivity());
            assertEquals(InqApplyDetailActivity.class.getName(), started.get(1).getComponent().getClassName());
            // a message it cannot find opens the app as from the launcher
            receiver.onReceive(app, tap("u-unknown"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Logging out in finally keeps the connection from carrying into later tests, even
            // when an assertion fails.
            RongIM.getInstance().logout();
        }
    }

    @Test
    public void huaweiAskingForAnUpdateIsShownOnTheHome() {
        // The Huawei result code 907135003 must set the static needUpdate flag.
        ShadowBuild.setManufacturer("HUAWEI");
        Application app = ApplicationProvider.getApplicationContext();
        new SealNotificationReceiver().onReceive(app, new Intent(PushManager.ACTION_THIRD_PARTY_PUSH_STATE)
                .putExtra(PushManager.EXTRA_PUSH_TYPE, PushType.HUAWEI.name()).putExtra(PushManager.EXTRA_RESULT_CODE, 907135003L));
        assertTrue(SealNotificationReceiver.needUpdate);

        // The static map is emptied, so nothing earlier tests left in it affects this
        // MainActivity.
        FragmentFactory.mHashMap.clear();
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        StandInReplies.run(1500);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("HMS Core"));
        // Showing the dialog resets the flag, so the notice is shown once.
        assertFalse(SealNotificationReceiver.needUpdate);
    }

    /**
     * Builds a click intent that names only a push id and carries no push data.
     */
    private static Intent tap(String pushId) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.setConversationType(RongPushClient.ConversationType.PRIVATE);
        message.setPushId(pushId);
        return new Intent(PushManager.ACTION_MESSAGE_CLICKED).putExtra(PushManager.EXTRA_PUSH_TYPE, "RONG").putExtra(PushManager.EXTRA_MESSAGE, message);
    }

    /** The last broadcast with this action. */
    private static Intent last(Application app, String action) {
        // Searches from the end, so the newest matching broadcast is returned. If none matches, it
        // throws an AssertionError naming the action, which fails the test.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action);
    }

    /** The started screens, the main screen first (the host keeps no fixed order between them). */
    private static List<Intent> started(Intent... intents) {
        List<Intent> list = new ArrayList<>(Arrays.asList(intents));
        // The key is false for MainActivity and true otherwise. false sorts first, and the stable
        // sort keeps the other intents in their given order. A null intent, from fewer starts than
        // asked for, throws here.
        list.sort(Comparator.comparing((Intent i) -> !i.getComponent().getClassName().equals(MainActivity.class.getName())));
        return list;
    }
}
