/*
 * Read-only record of one past referral: the patient's name, gender and phone, the appointed
 * department and doctor, the referral time and the visit date and time, all strings with getters
 * only.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

public class ReferralHistoryBean {
    private String aptDeptName;
    private String aptDoctorName;
    private String gender;
    private String patName;
    private String phone;
    /**
     * refDateTime, visitDate and visitTime stay raw strings; no parsing or format check happens
     * here.
     */
    private String refDateTime;
    private String visitDate;
    private String visitTime;

    public String getAptDeptName() {
        return aptDeptName;
    }

    public String getAptDoctorName() {
        return aptDoctorName;
    }

    public String getGender() {
        return gender;
    }

    public String getPatName() {
        return patName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefDateTime() {
        return refDateTime;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getVisitTime() {
        return visitTime;
    }
}
