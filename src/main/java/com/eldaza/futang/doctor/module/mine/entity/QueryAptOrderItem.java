/*
 * Read-only: every field has a getter and none has a setter, so values come only from whatever
 * fills the object.
 */
package com.eldaza.futang.doctor.module.mine.entity;

/**
 * One phone appointment in QueryAptOrders: shown by PhoneOrderAdapter, and its patId and sessionId
 * open the patient detail.
 */
public class QueryAptOrderItem {
    private int patId;
    private int sessionId;
    private String patName;
    private String patAge;
    private String patAvatar;
    /**
     * aptStartTime and patAge are kept as strings; nothing here parses them.
     */
    private String aptStartTime;
    /**
     * callStatus and callStatusLabel are separate fields; nothing in this class keeps them
     * consistent.
     */
    private int callStatus;
    private String callStatusLabel;

    public int getPatId() {
        return patId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatAge() {
        return patAge;
    }

    public String getPatAvatar() {
        return patAvatar;
    }

    public String getAptStartTime() {
        return aptStartTime;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public String getCallStatusLabel() {
        return callStatusLabel;
    }
}
