/*
 * Public-field holder for a chat session tied to an order. PrescribingSessionImpl keeps the latest
 * one, and each outgoing message reads its sessionId and sessionType.
 */
package com.eldaza.futang.doctor.module.prescribing.bean;

public class PrescribingSessionBean {
    public int doctorId;
    public String doctorName;
    public String doctorAvatarUrl;
    public int patId;
    public String patName;
    public String patAvatarUrl;
    public int patGender;
    public int serviceId;
    /**
     * A value of 0 makes PrescribingSessionImpl refuse to send messages and show a toast instead.
     */
    public int sessionId;
    public int sessionType;
    public String targetId;
    public String statusLabel;
    public String rcdId;
    public String rcuId;
    public int chatStatus;
    public String chatStatusLabel;
    public String validTime;
    public String serviceOrderId;
    public int restTimeLeft;
    public int auditType;
    public int loOrderScheduleStatus;
    public String serverTime;

}
