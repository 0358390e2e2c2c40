package com.eldaza.futang.doctor.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * A reply video opened through ActivityJumpUtils (as the follow-up replies do) starts playing its
 * url; leaving the screen releases the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    @Test
    public void playsTheVideoAndReleasesItOnLeaving() throws Exception {
        // Robolectric's media player plays what it is told about: a 10 s clip, ready at once
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example/reply/9.mp4"), new MediaInfo(10000, 0));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openVideoViewActivity(from, "https://video.example/reply/9.mp4");
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<VideoViewActivity> controller =
                Robolectric.buildActivity(VideoViewActivity.class, next).setup();
        VideoView player = controller.get().videoView;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(10000, player.getDuration());
        controller.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }
}
