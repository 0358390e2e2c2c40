/*
 * Holds one check-in order as read-only values: int patient and session ids, session type and
 * target id strings, and display fields for the row. Nothing here formats or checks them; unset
 * strings stay null and unset ints stay 0.
 */
package com.eldaza.futang.doctor.module.report.bean;

/**
 * One check-in (报到) order of the lists. patId and sessionId are ints: PatientDetailActivity
 * reads them with getIntExtra.
 */
public class PatientReportBean {
    private int patId;
    private int sessionId;
    private String sessionType;
    private String targetId;
    private String avatar;
    private String patName;
    /**
     * Gender is an int code; turning it into text is left to the caller.
     */
    private int patGender;
    /**
     * Age is already text, so no birthdate arithmetic happens here.
     */
    private String patAge;
    private String diseaseName;
    private String createTime;
    private String statusLabel;
    private String lastMsg;

    public int getPatId() {
        return patId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPatName() {
        return patName;
    }

    public int getPatGender() {
        return patGender;
    }

    public String getPatAge() {
        return patAge;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getLastMsg() {
        return lastMsg;
    }
}
