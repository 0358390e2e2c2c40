package com.eldaza.futang.doctor.rong.input;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.conversation.BchConversationFragment;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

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
 * The chat's "+" panel shows the plugins of the module the Application registers; "结束问诊" posts code 6.
 */
@RunWith(RobolectricTestRunner.class)
public class BchExtensionModuleTest {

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
    public void endInquiryPluginPostsCode6() {
        RongIM.connect("d32", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BchConversationFragment chat = new BchConversationFragment();
        chat.setUri(Uri.parse("rong://" + host.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName()).appendQueryParameter("targetId", "g32").build());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View extension = chat.getView().findViewById(R.id.rc_extension);
        Screens.find(extension, "+").performClick();
        EventBus.getDefault().register(this);
        ((View) Screens.find(extension, "结束问诊").getParent()).performClick();
        assertEquals(1, posted.size());
        assertEquals(6, posted.get(0).mOnCilckType);
    }
}
