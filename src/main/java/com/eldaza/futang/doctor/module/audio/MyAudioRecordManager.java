/*
 * Records microphone audio into an AMR file in the app cache, through a lazily created shared
 * instance bound to the application context. startRecord starts the recorder and a main-thread
 * ticker that, every 150 ms, reports the level or, over the last 10 seconds, the seconds left, and
 * ends the recording itself at 60 seconds. willCancelRecord and continueRecord toggle whether the
 * clip will be dropped, and stopRecord ends it and reports the result. The task and item positions
 * are plain values stored for the caller.
 */
package com.eldaza.futang.doctor.module.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

/**
 * Hold-to-talk voice recording (AMR) of at most 60 seconds, with a countdown over the last 10.
 * Also remembers which task and item of a follow-up plan the recording belongs to.
 */
public class MyAudioRecordManager {
    private static final int MAX_SECONDS = 60;
    private static final int COUNTDOWN_SECONDS = 10;
    private static MyAudioRecordManager instance;

    private Context mContext;
    /**
     * Bound to the main looper, so the ticker and the delayed tip dismissal run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private IAudioRecordListener mAudioRecordListener;
    private MediaRecorder mMediaRecorder;
    private File mAudioFile;
    /**
     * elapsedRealtime, not wall-clock time, so the length is unaffected by clock changes.
     */
    private long mStartTime;
    private boolean isRecording;
    /**
     * Set by willCancelRecord and cleared by continueRecord or a new start; stopRecord reads it to
     * drop the clip, the ticker to stop updating the tip.
     */
    private boolean isCancel;
    private int audioTaskPosition;
    private int audioTaskProjectPosition;

    private MyAudioRecordManager(Context context) {
        // Keeps the application context, so the long-lived instance holds no activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized MyAudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new MyAudioRecordManager(context);
        }
        return instance;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        mAudioRecordListener = listener;
    }

    public boolean getPermissionStatus() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the record permission; a press after it is granted records.
     */
    public void AndPermission() {
        AndPermission.with(mContext)
                .permission(Manifest.permission.RECORD_AUDIO)
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        Toast.makeText(mContext, "请允许录音权限，否则将无法录制语音", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    public void startRecord() {
        // A second start while recording is ignored, so only one recorder exists at a time.
        if (isRecording) {
            return;
        }
        isCancel = false;
        // The timestamp in the name gives each recording its own file in the cache directory.
        mAudioFile = new File(mContext.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            // Source, format, encoder and output file must be set in this order before prepare(),
            // or MediaRecorder throws IllegalStateException.
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure frees the partly set-up recorder and leaves isRecording false, so no tip
            // view, listener call or ticker starts.
            releaseRecorder();
            return;
        }
        isRecording = true;
        mStartTime = SystemClock.elapsedRealtime();
        if (mAudioRecordListener != null) {
            mAudioRecordListener.initTipView();
            mAudioRecordListener.onStartRecord();
            mAudioRecordListener.setRecordingTipView();
        }
        // The first tick runs at once; it then reposts itself every 150 ms.
        mHandler.post(mTicker);
    }

    public void willCancelRecord() {
        if (isRecording && !isCancel) {
            isCancel = true;
            if (mAudioRecordListener != null) {
                mAudioRecordListener.setCancelTipView();
            }
        }
    }

    public void continueRecord() {
        if (isRecording && isCancel) {
            isCancel = false;
            if (mAudioRecordListener != null) {
                // Example: resuming 52 s in gives left 8, so the countdown tip returns instead of
                // the normal one.
                int left = MAX_SECONDS - elapsedSeconds();
                if (left <= COUNTDOWN_SECONDS) {
                    mAudioRecordListener.setTimeoutTipView(left);
                } else {
                    mAudioRecordListener.setRecordingTipView();
                }
            }
        }
    }

    public void stopRecord() {
        if (!isRecording) {
            return;
        }
        // Cleared before the ticker is removed, so a tick already running returns without
        // reposting.
        isRecording = false;
        mHandler.removeCallbacks(mTicker);
        // Whole seconds, truncated: 1.9 s gives 1, 0.8 s gives 0.
        final int duration = elapsedSeconds();
        releaseRecorder();
        final IAudioRecordListener listener = mAudioRecordListener;
        // A cancelled clip is dropped whatever its length, and onFinish is not called.
        if (isCancel) {
            mAudioFile.delete();
            if (listener != null) {
                listener.destroyTipView();
            }
        } else if (duration < 1) {
            mAudioFile.delete();
            if (listener != null) {
                listener.setAudioShortTipView();
                listener.onFinish(Uri.fromFile(mAudioFile), 0);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.destroyTipView();
                    }
                }, 1000);
            }
        } else if (listener != null) {
            listener.destroyTipView();
            listener.onFinish(Uri.fromFile(mAudioFile), duration);
        }
    }

    public int getAudioTaskPosition() {
        return audioTaskPosition;
    }

    public void setAudioTaskPosition(int audioTaskPosition) {
        this.audioTaskPosition = audioTaskPosition;
    }

    public int getAudioTaskProjectPosition() {
        return audioTaskProjectPosition;
    }

    public void setAudioTaskProjectPosition(int audioTaskProjectPosition) {
        this.audioTaskProjectPosition = audioTaskProjectPosition;
    }

    private int elapsedSeconds() {
        return (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
    }

    /**
     * stop() throws when the recorder never started or got no data; the exception is caught so
     * release() still runs.
     */
    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    // Volume every 150 ms; the countdown tip over the last 10 seconds; stops itself at 60.
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) {
                return;
            }
            // Example: at 52 s left is 8 and the countdown tip shows; at 60 s left is 0 and the
            // recording stops itself.
            int left = MAX_SECONDS - elapsedSeconds();
            if (left <= 0) {
                // stopRecord removes pending ticks; returning here keeps this tick from reposting.
                stopRecord();
                return;
            }
            if (mAudioRecordListener != null && !isCancel) {
                if (left <= COUNTDOWN_SECONDS) {
                    mAudioRecordListener.setTimeoutTipView(left);
                } else if (mMediaRecorder != null) {
                    // getMaxAmplitude returns the peak since its previous call, so each value
                    // covers about one 150 ms tick.
                    int amplitude = mMediaRecorder.getMaxAmplitude();
                    // Decibels relative to amplitude 1: 1000 gives 60, 32767 gives 90; 0 and 1
                    // give 0, which also avoids log10(0).
                    int db = amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
                    mAudioRecordListener.onAudioDBChanged(db);
                }
            }
            mHandler.postDelayed(this, 150);
        }
    };
}
