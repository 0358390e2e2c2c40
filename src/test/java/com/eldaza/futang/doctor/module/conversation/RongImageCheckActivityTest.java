package com.eldaza.futang.doctor.module.conversation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A patient's chat image opened full screen (from a received image message); when it cannot be
 * loaded, "reload" asks the server for the image by the message id.
 */
@RunWith(RobolectricTestRunner.class)
public class RongImageCheckActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void unloadableImageIsReloadedByMessageId() {
        Intent intent = new Intent().putExtra("mediaUrl", "file:///nonexistent/chat-61.jpg").putExtra("messageId", "m-61");
        RongImageCheckActivity screen = Robolectric.buildActivity(RongImageCheckActivity.class, intent).setup().get();
        for (int i = 0; i < 40 && screen.tvReload.getVisibility() != View.VISIBLE; i++) {
            StandInReplies.run(50);
        }
        assertEquals(View.VISIBLE, screen.tvReload.getVisibility());
        screen.tvReload.performClick();
        assertEquals("doctorid=1001&msgId=m-61", server.body("/ftapi/pub/q/common/getImgFromMegId"));
    }
}
