/*
 * Mutable data holder for one patient chat session. Every field is private and has a plain getter
 * and setter with no checks or conversion. Until a setter runs, each int field reads 0 and each
 * String field reads null. Callers must therefore treat 0 as a possible unset value for every
 * flag, count and id below.
 */
package com.eldaza.futang.doctor.module.report.bean;

public class PatientChatBean {
    /**
     * updateGroupShow and bottomLayoutShow are stored as raw ints, and nothing in this class
     * limits them to particular values.
     */
    private int updateGroupShow;
    private int bottomLayoutShow;
    /**
     * mrid, orderId, mcid and caseId are kept as opaque Strings, so nothing here checks their
     * format or emptiness.
     */
    private String mrid;
    private String orderId;
    /**
     * validTime and serverTime are Strings, not parsed times. Any comparison between them, such as
     * checking whether the session is still valid, has to parse both first.
     */
    private String validTime;
    private String serverTime;
    /**
     * inqStatus and inqStatusLabel are set separately, and nothing here keeps the label in step
     * with the number.
     */
    private int inqStatus;
    private String inqStatusLabel;
    private int patId;
    private String patName;
    private String patAvatar;
    private int patGender;
    /**
     * medCardId is a String here, while PatientRecordDetailBean holds a field of the same name as
     * an int. Copying between the two needs a conversion.
     */
    private String medCardId;
    private String mcid;
    private String caseId;
    /**
     * birthDay is kept as text, so any age calculation must parse it.
     */
    private String birthDay;
    private int collected;
    private int packageType;
    private int showAnswerLimitDialog;
    /**
     * No bound is enforced between currentCount and maxCount, so currentCount may exceed maxCount
     * or go negative if a caller sets it that way.
     */
    private int maxCount;
    private int currentCount;
    /**
     * recipeCount and healthProductCount are independent counters that are only stored and
     * returned.
     */
    private int recipeCount;
    private int healthProductCount;
    private int doctorType;
    /**
     * groupMembers is a single String, not a list, so any splitting into members happens outside
     * this class.
     */
    private String groupMembers;
    //0:关闭 1:开放
    private int smallVideoEnable;
    //0院侧自提  1外侧自提 2第三方配送
    private int outpatient;

    public int getUpdateGroupShow() {
        return updateGroupShow;
    }

    public void setUpdateGroupShow(int updateGroupShow) {
        this.updateGroupShow = updateGroupShow;
    }

    public int getBottomLayoutShow() {
        return bottomLayoutShow;
    }

    public void setBottomLayoutShow(int bottomLayoutShow) {
        this.bottomLayoutShow = bottomLayoutShow;
    }

    public String getMrid() {
        return mrid;
    }

    public void setMrid(String mrid) {
        this.mrid = mrid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getInqStatus() {
        return inqStatus;
    }

    public void setInqStatus(int inqStatus) {
        this.inqStatus = inqStatus;
    }

    public String getInqStatusLabel() {
        return inqStatusLabel;
    }

    public void setInqStatusLabel(String inqStatusLabel) {
        this.inqStatusLabel = inqStatusLabel;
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

    public String getPatAvatar() {
        return patAvatar;
    }

    public void setPatAvatar(String patAvatar) {
        this.patAvatar = patAvatar;
    }

    public int getPatGender() {
        return patGender;
    }

    public void setPatGender(int patGender) {
        this.patGender = patGender;
    }

    public String getMedCardId() {
        return medCardId;
    }

    public void setMedCardId(String medCardId) {
        this.medCardId = medCardId;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getShowAnswerLimitDialog() {
        return showAnswerLimitDialog;
    }

    public void setShowAnswerLimitDialog(int showAnswerLimitDialog) {
        this.showAnswerLimitDialog = showAnswerLimitDialog;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getRecipeCount() {
        return recipeCount;
    }

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public int getHealthProductCount() {
        return healthProductCount;
    }

    public void setHealthProductCount(int healthProductCount) {
        this.healthProductCount = healthProductCount;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public String getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(String groupMembers) {
        this.groupMembers = groupMembers;
    }

    public int getSmallVideoEnable() {
        return smallVideoEnable;
    }

    public void setSmallVideoEnable(int smallVideoEnable) {
        // The setter stores any int, so values other than the two listed on the field pass through
        // unchanged.
        this.smallVideoEnable = smallVideoEnable;
    }

    public int getOutpatient() {
        return outpatient;
    }

    public void setOutpatient(int outpatient) {
        // The setter stores any int, so values outside the three listed on the field pass through
        // unchanged.
        this.outpatient = outpatient;
    }
}
