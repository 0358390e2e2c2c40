/*
 * Holds one app update notice with a title, notice time, manual url and an int viewType, exposed
 * through getters only, with no setters or constructor arguments.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class AppUpdateListBean {
    private String manualUrl;
    private String noticeTime;
    private String title;
    private int viewType;

    public String getManualUrl() {
        return manualUrl;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }
}
