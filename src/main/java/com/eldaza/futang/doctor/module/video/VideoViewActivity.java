/*
 * Plays one video in a player view. onCreate binds the view and starts playback of the "url"
 * extra, and the pause, resume and destroy callbacks drive the player so playback follows the
 * activity's lifecycle.
 */
package com.eldaza.futang.doctor.module.video;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频播放：plays the video at the "url" extra.
 */
public class VideoViewActivity extends BchBaseActivity {

    @BindView(R.id.player)
    VideoView videoView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // The Unbinder is kept so onDestroy can clear the bound view.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        videoView.setUrl(getIntent().getStringExtra("url"));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when the player returns
        // false.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player before unbind, because unbinding clears the videoView field.
        videoView.release();
        unbinder.unbind();
    }
}
