/*
 * Holds one message's author name, avatar address, time and content as strings. There are no
 * setters, and time is kept as the given text rather than parsed.
 */
package com.eldaza.futang.doctor.module.remote.bean;

/**
 * One pre-consultation message of a remote order (RemoteOrderInfoBean.preInfoList).
 */
public class RemoteOrderInfoMessageBean {
    private String doctorName;
    private String doctorAvatarUrl;
    private String time;
    private String content;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorAvatarUrl() {
        return doctorAvatarUrl;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
