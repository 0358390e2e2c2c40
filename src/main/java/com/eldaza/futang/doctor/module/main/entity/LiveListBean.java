/*
 * Holds one live session's image, url, start time and title, all as strings, through getters only
 * with no setters.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class LiveListBean {
    private String liveImg;
    private String liveUrl;
    private String startTime;
    private String title;

    public String getLiveImg() {
        return liveImg;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }
}
