/*
 * Carries one patient's record for reading: identity and contact details, a parent's name and
 * phone, department, doctor, visit date and time, int flags and three string lists. Only getters
 * are declared, so the fields are written by code that sets them directly, for example through
 * reflection. It is Serializable, which lets it travel whole in an Intent or Bundle as long as
 * each list it holds is itself of a serializable type.
 */
package com.eldaza.futang.doctor.module.patient.entity;

import java.io.Serializable;
import java.util.List;

public class CollectPatientBean implements Serializable {
    private String address;
    private String age;
    private String appOrderId;
    private String avatar;
    private String birthDay;
    /**
     * buttonFlag, collectFlag and showLabels are ints with no meaning fixed in this class; unset
     * they read 0.
     */
    private int buttonFlag;
    private int collectFlag;
    private String collectTime;
    /**
     * cutomTags, diseases and groupLabels are null until set. Their getters hand out the stored
     * list itself, so a caller's changes show up in this object.
     */
    private List<String> cutomTags;
    private String degree;
    private String deptName;
    private List<String> diseases;
    private String doctorName;
    /**
     * gender is an int code, like patGender in OrdersBean.
     */
    private int gender;
    private List<String> groupLabels;
    private int hospId;
    private int id;
    private String info;
    private String jzid;
    private String mcid;
    private String medCardId;
    private String mrid;
    private String parentName;
    private String parentPhone;
    private String patAvatar;
    private int patId;
    /**
     * ptName is the patient-name field here, where OrdersBean uses patName. Code copying data
     * between the two must map it by hand.
     */
    private String patIdentity;
    private String ptName;
    private int showLabels;
    private String showNullLabelsMsg;
    private String specName;
    private String telphone;
    private String visitDate;
    private String visitTime;

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getAppOrderId() {
        return appOrderId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public int getButtonFlag() {
        return buttonFlag;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public List<String> getCutomTags() {
        return cutomTags;
    }

    public String getDegree() {
        return degree;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<String> getDiseases() {
        return diseases;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getGender() {
        return gender;
    }

    public List<String> getGroupLabels() {
        return groupLabels;
    }

    public int getHospId() {
        return hospId;
    }

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getJzid() {
        return jzid;
    }

    public String getMcid() {
        return mcid;
    }

    public String getMedCardId() {
        return medCardId;
    }

    public String getMrid() {
        return mrid;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public String getPatAvatar() {
        return patAvatar;
    }

    public int getPatId() {
        return patId;
    }

    public String getPatIdentity() {
        return patIdentity;
    }

    public String getPtName() {
        return ptName;
    }

    public int getShowLabels() {
        return showLabels;
    }

    public String getShowNullLabelsMsg() {
        return showNullLabelsMsg;
    }

    public String getSpecName() {
        return specName;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getVisitTime() {
        return visitTime;
    }
}
