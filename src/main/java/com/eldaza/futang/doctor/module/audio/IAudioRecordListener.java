package com.eldaza.futang.doctor.module.audio;

import android.net.Uri;

/**
 * Callbacks of MyAudioRecordManager: the tip view of a hold-to-talk recording, and its result
 * (the file and its length in seconds; 0 when it was too short).
 */
public interface IAudioRecordListener {
    void initTipView();

    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
