/*
 * Holds a doctor's appointment details: amount, date label, an int aptEnable flag, doctor and
 * department names, and a notice. It is Serializable, so it can travel in an Intent extra or a
 * Bundle.
 */
package com.eldaza.futang.doctor.module.remote.apply.bean;

import java.io.Serializable;

public class DoctorAptInfoBean implements Serializable {
    /**
     * The amount is kept as text, not as a number, so no arithmetic or rounding is done on it.
     */
    private String amount;
    private String aptDateLabel;
    /**
     * An int flag; when unset it reads as 0.
     */
    private int aptEnable;
    private String doctorAvatarUrl;
    private int doctorId;
    private String doctorName;
    private String hospDeptName;
    private String hospProfTitle;
    private String noticeLabel;
    private String shortName;

    public String getAmount() {
        return amount;
    }

    public String getAptDateLabel() {
        return aptDateLabel;
    }

    public int getAptEnable() {
        return aptEnable;
    }

    public String getDoctorAvatarUrl() {
        return doctorAvatarUrl;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHospDeptName() {
        return hospDeptName;
    }

    public String getHospProfTitle() {
        return hospProfTitle;
    }

    public String getNoticeLabel() {
        return noticeLabel;
    }

    public String getShortName() {
        return shortName;
    }
}
