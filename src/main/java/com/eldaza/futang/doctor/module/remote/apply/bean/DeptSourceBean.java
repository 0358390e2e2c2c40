/*
 * Holds one doctor's entry: name, avatar, hospital, title, skills and two counts. It is read-only
 * from outside, with getters only.
 */
package com.eldaza.futang.doctor.module.remote.apply.bean;

public class DeptSourceBean {
    /**
     * currentNum and maxNum are ints, so when unset they read as 0.
     */
    private int currentNum;
    private String doctorAvatarUrl;
    private int doctorId;
    private String doctorName;
    private String goodat;
    private String hospName;
    private String hospProfTitle;
    private int maxNum;

    public int getCurrentNum() {
        return currentNum;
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

    public String getGoodat() {
        return goodat;
    }

    public String getHospName() {
        return hospName;
    }

    public String getHospProfTitle() {
        return hospProfTitle;
    }

    public int getMaxNum() {
        return maxNum;
    }
}
