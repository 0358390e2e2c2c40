/*
 * Serializable carrier for a registration order. It holds doctor, hospital, department, specialty,
 * visit date and schedule, fee text, a registration token, an order type, the booking user, a
 * medical card id and a pay-type code. Three constructors fill different subsets: doctor with time
 * slot, specialty with fee and token, and doctor with fee and token. They leave every other field
 * at its default. Those remaining fields are set through setters or by direct assignment.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

import java.io.Serializable;

public class RegOrderSubmit implements Serializable {
    public int doctorId;
    public String doctorName;
    public String doctorAvatarUrl;
    public String doctorTitle;

    public int hosId;
    public String hosName;
    public int hospDeptCode;
    public String hospDeptName;
    public String specCode;
    public String specName;
    public String visitDate;
    public String scheduleName;

    public String feeValueTitle;
    public String regToken;
    public int type;
    //预约用户
    public String userid;

    public String getMedCardId() {
        return medCardId;
    }

    public void setMedCardId(String medCardId) {
        this.medCardId = medCardId;
    }

    /**
     * No constructor sets this, so it stays null until setMedCardId is called.
     */
    private String medCardId;


    public RegOrderSubmit() {
    }

    /**
     * Fills doctor identity, hospital, department, visit date and schedule, and the three
     * time-slot fields. specCode, specName, feeValueTitle and regToken stay null.
     */
    public RegOrderSubmit(int doctorId, String doctorName, String doctorAvatarUrl, String doctorTitle, int hosId, String hosName, int hospDeptCode, String hospDeptName, String visitDate, String scheduleName, String visitTimeShow, String visitTime, String serialNumber) {
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.doctorAvatarUrl = doctorAvatarUrl;
        this.doctorTitle = doctorTitle;
        this.hosId = hosId;
        this.hosName = hosName;
        this.hospDeptCode = hospDeptCode;
        this.hospDeptName = hospDeptName;
        this.visitDate = visitDate;
        this.scheduleName = scheduleName;
        this.visitTimeShow = visitTimeShow;
        this.visitTime = visitTime;
        this.serialNumber = serialNumber;
    }

    /**
     * Specialty-based variant. It sets specCode and specName instead of doctor id and name, so
     * doctorId stays 0 and doctorName null. The time-slot fields visitTimeShow, visitTime and
     * serialNumber are not set either.
     */
    public RegOrderSubmit(String specCode, String specName, int hosId, String hosName, int hospDeptCode, String hospDeptName, String visitDate, String scheduleName, String feeValueTitle, String regToken, String doctorTitle, String doctorAvatarUrl) {
        this.specCode = specCode;
        this.specName = specName;
        this.hosId = hosId;
        this.hosName = hosName;
        this.hospDeptCode = hospDeptCode;
        this.hospDeptName = hospDeptName;
        this.visitDate = visitDate;
        this.scheduleName = scheduleName;
        this.feeValueTitle = feeValueTitle;
        this.regToken = regToken;
        this.doctorTitle = doctorTitle;
        this.doctorAvatarUrl = doctorAvatarUrl;
    }

    /**
     * Same argument order as the specialty variant, but with doctor id and name in front.
     * specCode, specName and the three time-slot fields stay unset.
     */
    public RegOrderSubmit(int doctorId, String doctorName, int hosId, String hosName, int hospDeptCode, String hospDeptName, String visitDate, String scheduleName, String feeValueTitle, String regToken, String doctorTitle, String doctorAvatarUrl) {
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.hosId = hosId;
        this.hosName = hosName;
        this.hospDeptCode = hospDeptCode;
        this.hospDeptName = hospDeptName;
        this.visitDate = visitDate;
        this.scheduleName = scheduleName;
        this.feeValueTitle = feeValueTitle;
        this.regToken = regToken;
        this.doctorTitle = doctorTitle;
        this.doctorAvatarUrl = doctorAvatarUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String visitTimeShow;
    public String visitTime;
    public String serialNumber;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getUserPayType() {
        return userPayType;
    }

    public void setUserPayType(int userPayType) {
        this.userPayType = userPayType;
    }

    /**
     * Starts at 0 whichever constructor is used; only setUserPayType changes it.
     */
    private int userPayType = 0;
}
