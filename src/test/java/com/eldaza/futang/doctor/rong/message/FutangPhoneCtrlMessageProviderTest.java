package com.eldaza.futang.doctor.rong.message;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.BchConversationFragment;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A call-control card a patient sends shows in the doctor's chat through its provider, and its
 * "call now" button posts code 14 with the order id.
 */
@RunWith(RobolectricTestRunner.class)
public class FutangPhoneCtrlMessageProviderTest {

    private final List<RongOnClickTypeEvent> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(RongOnClickTypeEvent event) {
        posted.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().logout();
    }

    @Test
    public void callControlCardRendersAndCallNowPostsCode14() {
        FutangPhoneCtrlMessage card = new FutangPhoneCtrlMessage();
        card.setContent("{\"note\":\"患者已设置通话信息\",\"phoneType\":\"SetCallInfo\",\"orderId\":\"o-31\"}");
        RongIM.connect("u31", null);
        RongIM.getInstance().sendMessage(Message.obtain("d31", Conversation.ConversationType.PRIVATE, card), null, null, null);
        RongIM.getInstance().logout();
        RongIM.connect("d31", null);
        shadowOf(Looper.getMainLooper()).idle();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BchConversationFragment chat = new BchConversationFragment();
        chat.setUri(Uri.parse("rong://" + host.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName()).appendQueryParameter("targetId", "u31").build());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View page = chat.getView();
        assertEquals("患者已设置通话信息", ((TextView) page.findViewById(R.id.tv_content_Tips)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.btn_end_call).getVisibility());
        EventBus.getDefault().register(this);
        page.findViewById(R.id.btn_immediately_make_call).performClick();
        assertEquals(1, posted.size());
        assertEquals(14, posted.get(0).mOnCilckType);
        assertEquals("o-31", posted.get(0).orderId);
    }
}
