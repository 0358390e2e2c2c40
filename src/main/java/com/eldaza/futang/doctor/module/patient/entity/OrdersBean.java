/*
 * Holds one visit as plain fields with getters and setters and no logic. PatientDataListAdapter
 * reads the patient's name, age, gender code and avatar, the info text, visit time and department
 * to fill a row. Serialization writes every field, so any field added must also be of a
 * serializable type, or putting the object into an Intent will fail.
 */
package com.eldaza.futang.doctor.module.patient.entity;

import java.io.Serializable;

/**
 * One outpatient visit (order) of a day's list; passed whole to PatientNewDetailActivity as the
 * "bean" extra.
 */
public class OrdersBean implements Serializable {
    /**
     * id is a String while patId and hospId are ints. Unset Strings read null and unset ints read
     * 0.
     */
    private String id;
    private int patId;
    private String mcid;
    private String mrid;
    private int hospId;
    private String patName;
    /**
     * patAge is a String and is set on a TextView as is, with no formatting in between.
     */
    private String patAge;
    /**
     * Int code that PatientDataListAdapter turns into display text through
     * DbDataTransformer.getGender.
     */
    private int patGender;
    private String patAvatar;
    private String parentName;
    private String parentPhone;
    private String deptName;
    private String specName;
    /**
     * visitTime is shown as is in the row's time field.
     */
    private String visitTime;
    /**
     * visitDate, appOrderId, birthDay, medCardId, patIdentity and doctorName have setters but no
     * getters here. Their values are still written out when the object is serialized.
     */
    private String visitDate;
    private String info;
    private String address;
    /**
     * buttonFlag and collectFlag are int flags with no meaning fixed in this class.
     */
    private int buttonFlag;
    private int collectFlag;
    private String userId;
    private String appOrderId;
    private String birthDay;
    private String medCardId;
    private String patIdentity;
    private String doctorName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPatId() {
        return patId;
    }

    public void setPatId(int patId) {
        this.patId = patId;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getMrid() {
        return mrid;
    }

    public void setMrid(String mrid) {
        this.mrid = mrid;
    }

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatAge() {
        return patAge;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public int getPatGender() {
        return patGender;
    }

    public void setPatGender(int patGender) {
        this.patGender = patGender;
    }

    public String getPatAvatar() {
        return patAvatar;
    }

    public void setPatAvatar(String patAvatar) {
        this.patAvatar = patAvatar;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(int buttonFlag) {
        this.buttonFlag = buttonFlag;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppOrderId(String appOrderId) {
        this.appOrderId = appOrderId;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setMedCardId(String medCardId) {
        this.medCardId = medCardId;
    }

    public void setPatIdentity(String patIdentity) {
        this.patIdentity = patIdentity;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
}
