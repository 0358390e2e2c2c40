package com.eldaza.futang.doctor.module.followup.bean;

/**
 * The care reminder decoded when taskType is 1: the text, and a recorded voice clip with its
 * length in seconds. uploadStatus: 0 none, 1 uploaded, 2 upload failed.
 */
public class EditTaskTypeCareBean {
    /**
     * summary : 注意休息
     * audio_url : https://...
     * duration : 5
     */

    public String summary;
    public String audio_url;
    public int duration;
    public int uploadStatus;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
