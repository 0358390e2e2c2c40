/*
 * Holds the order and patient information that a conversation screen receives for its chat, as
 * private fields with plain getters and setters that do no checking or conversion. Dates and times
 * stay as strings in the server's text form. Coded states stay as ints, with their meanings noted
 * beside each field. No accessor depends on another, so fields may be set in any order. Unset ints
 * read as 0, which for several codes is itself a valid state, such as inquiry not yet accepted or
 * not collected.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

/**
 * describe 会话中订单相关信息请求回包（localBean）
 */
public class OrderChatInfoBean {

    /**
     * {"orderId":"222","validTime":"2022-05-29 15:02","serverTime":"2022-05-28 10:04","patId":123,"inqStatus":1,"patGender":1,"patName":"test123","medCardId":"23231","caseId":"23123123","birthDay":"2022-05-20","collected":0,"packageType":0,"maxCount":3,"currentCount":1,"showAnswerLimitDialog":1,"mcid":"111111"}
     */

    private String orderId;//	服务包订单号
    /**
     * Kept as text, for example 2022-05-29 15:02 in the sample, so callers parse it themselves if
     * they need a date.
     */
    private String validTime;//	有效期
    private String serverTime;//	服务时间
    /**
     * Unlike orderId, medCardId, caseId and mcid, the patient id is an int, so it reads as 0 until
     * it is set.
     */
    private int patId;//	病人id
    private int inqStatus;//	接诊状态 0-待接诊 1-已接诊
    /**
     * Display text for inqStatus. It is a separate field, so setting one does not update the
     * other.
     */
    private String inqStatusLabel;
    /**
     * A new instance holds 0, which matches neither 1 nor 2, so an unset gender can be told apart
     * from a known one.
     */
    private int patGender;//	性别 1-男 2-女
    private String patName;//	病人姓名
    private String medCardId;//	就诊卡id
    private String caseId;//	病历号
    private String birthDay;//	出生日期
    /**
     * An int flag, not a boolean: test it with == 1, since 0 is both the default and "not
     * collected".
     */
    private int collected;//	是否收藏 0-未收藏 1-已收藏
    private int packageType;//	服务包类型 0-图文可议(点赞回答) 1-问询服务包（训教会话）
    /**
     * Only raw counts are stored. In the sample, maxCount is 3 and currentCount is 1, and any
     * comparison between them is made by the caller.
     */
    private int maxCount;//	服务包最大提问数量
    private int currentCount;//	服务包当前提问数量
    private int recipeCount;//	养方数量
    private int healthProductCount;//	保健商品数量
    /**
     * Parsing is left to the caller. Splitting the sample 6,1,3 on commas yields the three ids 6,
     * 1 and 3.
     */
    private String groupMembers;//	咨询组成员（包含医生、健康管家、被咨询人）以英文逗号拼接，如 6,1,3
    private int doctorType;//	医生类型 1-普通营养方专家 2-营养方专家
    private String mcid;//会话id
    //营养方次数限制弹窗 0-不弹 1-弹
    private int showAnswerLimitDialog;

    public int getShowAnswerLimitDialog() {
        return showAnswerLimitDialog;
    }

    public void setShowAnswerLimitDialog(int showAnswerLimitDialog) {
        this.showAnswerLimitDialog = showAnswerLimitDialog;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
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

    public int getPatId() {
        return patId;
    }

    public void setPatId(int patId) {
        this.patId = patId;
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

    public int getPatGender() {
        return patGender;
    }

    public void setPatGender(int patGender) {
        this.patGender = patGender;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getMedCardId() {
        return medCardId;
    }

    public void setMedCardId(String medCardId) {
        this.medCardId = medCardId;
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

    /**
     * Prints every field except mcid and showAnswerLimitDialog, and prints medCardId without the
     * quotes used for the other strings. Log output from this method alone won't show those two
     * values.
     */
    @Override
    public String toString() {
        return "OrderChatInfoBean{" +
                "orderId='" + orderId + '\'' +
                ", validTime='" + validTime + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", patId=" + patId +
                ", inqStatus=" + inqStatus +
                ", inqStatusLabel='" + inqStatusLabel + '\'' +
                ", patGender=" + patGender +
                ", patName='" + patName + '\'' +
                ", medCardId=" + medCardId +
                ", caseId='" + caseId + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", collected=" + collected +
                ", packageType=" + packageType +
                ", maxCount=" + maxCount +
                ", currentCount=" + currentCount +
                ", recipeCount=" + recipeCount +
                ", healthProductCount=" + healthProductCount +
                ", doctorType=" + doctorType +
                ", groupMembers='" + groupMembers + '\'' +
                '}';
    }
}
