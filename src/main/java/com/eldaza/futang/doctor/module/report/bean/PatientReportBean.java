package com.eldaza.futang.doctor.module.report.bean;

public class PatientReportBean {
    private String patId;
    private String sessionId;
    private String sessionType;
    private String targetId;

    public String getPatId() {
        return patId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public String getTargetId() {
        return targetId;
    }
}
