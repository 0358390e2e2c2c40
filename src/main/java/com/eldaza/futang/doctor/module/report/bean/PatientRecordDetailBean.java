/*
 * Serializable data holder for one patient's record detail: identity, contact, sign-up and review
 * states, and tag and group lists. Every field has a plain getter and setter that stores or
 * returns the value as given, without checks. Int fields read 0 and object fields read null until
 * set, so callers cannot tell an unset value from an explicit 0.
 */
package com.eldaza.futang.doctor.module.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping members changes that id, and then data written by the older shape fails to
 * deserialize.
 */
public class PatientRecordDetailBean implements Serializable{

    /**
     * The accessors come before the field declarations. Their order has no effect in Java.
     */
    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getUserPlatform() {
        return userPlatform;
    }

    public void setUserPlatform(int userPlatform) {
        this.userPlatform = userPlatform;
    }

    public int getTagVerifyEnable() {
        return tagVerifyEnable;
    }

    public void setTagVerifyEnable(int tagVerifyEnable) {
        this.tagVerifyEnable = tagVerifyEnable;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public int getChating() {
        return chating;
    }

    public void setChating(int chating) {
        this.chating = chating;
    }

    /**
     * medCardId is an int here but a String in PatientChatBean, so values moved between the two
     * beans need a conversion.
     */
    public int getMedCardId() {
        return medCardId;
    }

    public void setMedCardId(int medCardId) {
        this.medCardId = medCardId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getPatType() {
        return patType;
    }

    public void setPatType(int patType) {
        this.patType = patType;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getCheckinUser() {
        return checkinUser;
    }

    public void setCheckinUser(int checkinUser) {
        this.checkinUser = checkinUser;
    }

    public int getCheckinApply() {
        return checkinApply;
    }

    public void setCheckinApply(int checkinApply) {
        this.checkinApply = checkinApply;
    }

    /**
     * buttomLayout is a raw int that is only stored and returned.
     */
    private int buttomLayout;
    private String avatar;
    private int patId;
    private String patName;
    private int gender;
    /**
     * age is a String rather than a number, so the caller decides how it is formatted.
     */
    private String age;
    private String area;
    private String remark;
    private int collected;
    private String orderId;
    /**
     * 0 is also what an unset medCardId reads.
     */
    private int medCardId;
    private String userid;
    private int patType; // 患者类型 1-成人 2-儿童
    private String parentPhone; // 监护人电话
    private String parentName; // 监护人姓名
    private int checkinUser; // 患者签约状态, 0:未签约，1:签约
    private int checkinApply; // 患者申请签约状态， 0:未申请，1:申请签约， 2:取消签约
    private int chating; // 是否正在有效问诊，0:否，1：是
    private int hospId; // 签约机构id，0:未签约
    private int verified; // 是否已审核 1:审核 2:未审核
    private int tagVerifyEnable; // 是否需要标签审核 1:是 2:否
    private int userPlatform; // 用户平台类型 0.未绑定 1.药品零售平台 2.基层医疗平台
    private int verifyStatus; // 标签审核状态 0:未提交审核 1:审核中 2:审核拒绝 3:审核通过
    private int groupShowEnable;
    /**
     * These three lists are serialized together with the bean, so the List instances stored in
     * them must themselves be serializable, or writing the bean throws NotSerializableException.
     */
    private List<String> diseaseTags;
    private List<String> customTags;
    private List<String> groups;

    public int getGroupShowEnable() {
        return groupShowEnable;
    }

    public void setGroupShowEnable(int groupShowEnable) {
        this.groupShowEnable = groupShowEnable;
    }

    /**
     * The getter returns the stored list itself, not a copy, so a caller that changes it changes
     * this bean's tags. It returns null if no list was ever set.
     */
    public List<String> getDiseaseTags() {
        return diseaseTags;
    }

    public void setDiseaseTags(List<String> diseaseTags) {
        this.diseaseTags = diseaseTags;
    }

    public List<String> getCustomTags() {
        return customTags;
    }

    public void setCustomTags(List<String> customTags) {
        this.customTags = customTags;
    }

    public List<String> getGroups() {
        return groups;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getButtomLayout() {
        return buttomLayout;
    }

    public void setButtomLayout(int buttomLayout) {
        this.buttomLayout = buttomLayout;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPatId() {
        return patId;
    }

    public void setPatId(int patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
