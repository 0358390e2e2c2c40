/*
 * A plain data holder for one recent conversation: its public fields carry the session, patient,
 * service-order and last-message details, and the nested bean carries a hospital type and doctor
 * name reached only through getRemConsInfo.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class RecentMessage {
    private RemConsInfoBean remConsInfo;
    public String draft;
    public String lastMsgLabel;
    public String lastMsgSender;
    public long lastMsgTime;
    public String lastMsgType;
    public int patId;
    public int serviceId;
    public String serviceOrderId;
    public int sessionId;
    public String sessionTitle;
    public int sessionType;
    public String targetId;
    public int top;
    public int unreadNum;

    public RemConsInfoBean getRemConsInfo() {
        return remConsInfo;
    }

    /**
     * Read-only from Java: no setter or constructor here assigns hospType or doctorName.
     */
    public static class RemConsInfoBean {
        private int hospType;
        private String doctorName;

        public int getHospType() {
            return hospType;
        }

        public String getDoctorName() {
            return doctorName;
        }
    }
}
