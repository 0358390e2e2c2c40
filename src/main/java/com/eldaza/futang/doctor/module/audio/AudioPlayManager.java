/*
 * Plays one clip at a time through a single shared MediaPlayer, held by a lazily created instance.
 * startPlay stops whatever is playing, then prepares the new source asynchronously; playback
 * starts and onStart fires only once preparation ends. The player, listener and url are shared
 * fields that release() clears. A finished clip reports onComplete, while a stop, a playback error
 * or a source that fails to load reports onStop.
 */
package com.eldaza.futang.doctor.module.audio;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one voice clip at a time (a local path or a url); starting another stops the first.
 */
public class AudioPlayManager {
    private static AudioPlayManager instance;
    private MediaPlayer mMediaPlayer;
    private IAudioPlayListener mListener;
    private String mUrl;

    /**
     * Created on the first call; synchronized so two threads cannot each make an instance.
     */
    public static synchronized AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    public void startPlay(Context context, final String url, final IAudioPlayListener listener) {
        // Stopping first ends the previous clip and reports onStop to its listener before the
        // fields are overwritten.
        stopPlay();
        mUrl = url;
        mListener = listener;
        // The callbacks below use the url and listener captured here, not the shared fields,
        // because release() may already have cleared those.
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (listener != null) {
                    listener.onStart(url);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // release() runs before onComplete and clears mMediaPlayer, so a later stopPlay
                // finds no player and reports nothing more for this clip.
                release();
                if (listener != null) {
                    listener.onComplete(url);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
        try {
            player.setDataSource(url);
            // Returns at once; start and onStart wait for onPrepared.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlay();
        }
    }

    public void stopPlay() {
        // Read before release(), which nulls both fields, so onStop still gets the stopped clip's
        // listener and url.
        IAudioPlayListener listener = mListener;
        String url = mUrl;
        if (mMediaPlayer != null) {
            try {
                // stop() throws IllegalStateException in states such as Idle or Error, reached
                // when setDataSource failed or after an error; catching it lets release() still
                // run.
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            release();
            if (listener != null) {
                listener.onStop(url);
            }
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mListener = null;
        mUrl = null;
    }
}
