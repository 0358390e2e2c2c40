package com.eldaza.futang.doctor.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.common.action.AppUrlNotiPushParser;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.order.InqApplyDetailActivity;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.rong.RongPushActivity;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;

import io.rong.push.PushManager;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages and in-app links: deep link, push arrival and tap, link to a Flutter page. */
@RunWith(RobolectricTestRunner.class)
public class PushLinksTest {
    private static final String NEW_INQUIRY = "{\"action\":\"DOCTOR_INQUIRY_RECEIVE_NEW_APPLY\",\"payload\":{\"orderId\":\"9001\"}}";

    private static Intent deepLink(String options) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.eldaza.futang.doctor/conversation?isFromPush=true"))
                .putExtra("options", options);
    }

    @Test
    public void aPushDeepLinkOpensTheNewInquiryOverTheMainScreen() {
        CommonSharePreference.setUserId("1001");
        Activity push = Robolectric.buildActivity(RongPushActivity.class, deepLink("{\"appData\":" + org.json.JSONObject.quote(NEW_INQUIRY) + "}")).setup().get();
        List<Intent> started = started(shadowOf(push).getNextStartedActivity(), shadowOf(push).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(InqApplyDetailActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals("9001", started.get(1).getStringExtra("orderId"));
    }

    @Test
    public void aDeepLinkWithoutASignedInDoctorGoesToTheLogin() {
        Activity push = Robolectric.buildActivity(RongPushActivity.class, deepLink("{}")).setup().get();
        StandInReplies.run(1600);
        assertEquals(VerificationCodeLoginActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushArrivalRaisesTheBadgeAndItsTapOpensThePayload() {
        CommonSharePreference.setUserId("1001");
        AppShortCutUtil.getInstance().clearAllNotificationCount(null);
        Application app = ApplicationProvider.getApplicationContext();
        PushNotificationMessage message = new PushNotificationMessage();
        message.setConversationType(RongPushClient.ConversationType.PRIVATE);
        message.setPushData(NEW_INQUIRY);
        SealNotificationReceiver receiver = new SealNotificationReceiver();

        receiver.onReceive(app, new Intent(PushManager.ACTION_MESSAGE_ARRIVED).putExtra(PushManager.EXTRA_PUSH_TYPE, "RONG").putExtra(PushManager.EXTRA_MESSAGE, message));
        Intent badge = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(AppShortCutUtil.ACTION_BADGE_COUNT_UPDATE, badge.getAction());
        assertEquals(1, badge.getIntExtra("badge_count", 0));

        receiver.onReceive(app, new Intent(PushManager.ACTION_MESSAGE_CLICKED).putExtra(PushManager.EXTRA_PUSH_TYPE, "RONG").putExtra(PushManager.EXTRA_MESSAGE, message));
        List<Intent> started = started(shadowOf(app).getNextStartedActivity(), shadowOf(app).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(InqApplyDetailActivity.class.getName(), started.get(1).getComponent().getClassName());
    }

    @Test
    public void aLinkToAFlutterPageStillStartsTheMainScreen() {
        CommonSharePreference.setUserId("1001");
        Activity current = Robolectric.buildActivity(HomeWebActivity.class,
                new Intent().putExtra("web_url", "https://web.example/pubweb/help.html")).setup().get();
        AppUrlNotiPushParser.doAction(current, "https://app.example/docpage/cliDoctorOrder/12");
        List<Intent> started = started(shadowOf(current).getNextStartedActivity(), shadowOf(current).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(BizBoostActivity.class.getName(), started.get(1).getComponent().getClassName());
    }

    /** The started screens, the main screen first (the host keeps no fixed order between them). */
    private static List<Intent> started(Intent... intents) {
        List<Intent> list = new ArrayList<>(Arrays.asList(intents));
        list.sort(Comparator.comparing((Intent i) -> !i.getComponent().getClassName().equals(MainActivity.class.getName())));
        return list;
    }
}
