/*
 * Mutable holder of three ints and two Strings, each with a plain getter and setter. Nothing is
 * validated or derived. The ints start at 0 and the Strings at null until set, and each getter
 * returns exactly what its setter last stored, so callers must treat 0 and null as "not set".
 */
package com.eldaza.futang.doctor.module.patient.entity;

public class NextPageBean {

    private int inviteCheckInEnable;
    private String hospPMedcardCode;
    private String userId;
    private int patId;
    private int targetPage;

    public int getInviteCheckInEnable() {
        return inviteCheckInEnable;
    }

    public void setInviteCheckInEnable(int inviteCheckInEnable) {
        this.inviteCheckInEnable = inviteCheckInEnable;
    }

    public String getHospPMedcardCode() {
        return hospPMedcardCode;
    }

    public void setHospPMedcardCode(String hospPMedcardCode) {
        this.hospPMedcardCode = hospPMedcardCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPatId() {
        return patId;
    }

    public void setPatId(int patId) {
        this.patId = patId;
    }

    public int getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }
}
