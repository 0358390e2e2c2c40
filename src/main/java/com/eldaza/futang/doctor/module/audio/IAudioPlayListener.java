package com.eldaza.futang.doctor.module.audio;

/**
 * Callbacks of AudioPlayManager; each gets the url that was played.
 */
public interface IAudioPlayListener {
    void onStart(String url);

    void onStop(String url);

    void onComplete(String url);
}
