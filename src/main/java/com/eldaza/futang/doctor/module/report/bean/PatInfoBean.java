package com.eldaza.futang.doctor.module.report.bean;

public class PatInfoBean {
    private String address;
    private String birthdate;
    private String healthInfo;
    private String mcid;
    private String miid;
    private String parentName;
    private String parentPhone;

    public String getAddress() {
        return address;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getHealthInfo() {
        return healthInfo;
    }

    public String getMcid() {
        return mcid;
    }

    public String getMiid() {
        return miid;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }
}
