/*
 * Holds one order-list row as mutable state, with a getter and setter per field that store or
 * return the value as given. Next to the patient, doctor and status data it carries row-level
 * extras: one avatarUrl, the last message with its time and status, and session and target ids.
 * hadInquiry and hadPlatVisit are public, so code can read or write them directly as well as
 * through their accessors. toString prints only part of the fields, in its own order.
 */
package com.eldaza.futang.doctor.module.order.entity;

/**
 * There is no constructor, so every int field starts as 0 and every String field as null until a
 * setter runs.
 */
public class OrderItemBean {
    private String orderId;
    private String userId;
    private int patId;
    private String patName;
    private String patAge;
    private int patGender;
    /**
     * There is a single avatarUrl, and which person's picture it holds is decided by whoever fills
     * the row.
     */
    private String avatarUrl;
    private int inqStage;
    /**
     * inqType is a String, while inqStage and inqStatus are ints. Comparisons on inqType need
     * equals, not ==.
     */
    private String inqType;
    private String diseaseName;
    private String diseaseDescri;
    private int inqStatus;
    private String inqStatusLabel;
    private String submitTime;
    private String startTime;
    private String validTime;
    private String finishedTime;
    private int doctorId;
    private String doctorName;
    private String profTitle;
    private String deptName;
    /**
     * amount is held as text, so the caller parses it before doing any arithmetic, and handles
     * null.
     */
    private String amount;
    private int inquiryCloseBtnShow;
    private int orderCloseBtnShow;
    private int payBtnShow;
    private int complainStatus;
    private String groupId;
    private int chatType;
    private String teamName;
    private String conversationTitle;
    private String packageName;//套餐名称
    private int serviceId;//服务id
    private String applyStatusLabel;//申请状态
    /**
     * sessionId and sessionType are ints, so a row with no session reads as 0 for both. targetId
     * is a String and reads as null.
     */
    private int sessionId;//会话记录id
    private int sessionType;//会话类型
    private String targetId;

    /**
     * These accessors come before the patIdentify field they use, which Java allows. The value is
     * null until set.
     */
    public String getPatIdentify() {
        return patIdentify;
    }

    public void setPatIdentify(String patIdentify) {
        this.patIdentify = patIdentify;
    }

    private String patIdentify;
    private String complainStatusLabel;
    /**
     * waitTimeString is stored as given; nothing here counts down or refreshes it as time passes.
     */
    private String waitTimeString;
    /**
     * lastMessage, lastMessageTime and lastMessageStatus are three separate fields. Setting one
     * never updates the others, so whoever fills the row sets all three together.
     */
    private String lastMessage;
    private String lastMessageTime;
    private int lastMessageStatus;
    private String msgSourceLabel;
    private int doctorType;//医生类型
    private int outpatient;//是否门诊


    public int getHadInquiry() {
        return hadInquiry;
    }

    public void setHadInquiry(int hadInquiry) {
        this.hadInquiry = hadInquiry;
    }

    /**
     * hadInquiry is public. A direct write skips setHadInquiry, but the setter does nothing beyond
     * the assignment, so both routes leave the same value.
     */
    public int hadInquiry;

    public int getHadPlatVisit() {
        return hadPlatVisit;
    }

    public void setHadPlatVisit(int hadPlatVisit) {
        this.hadPlatVisit = hadPlatVisit;
    }

    /**
     * Public like hadInquiry, so direct access and the accessors give the same result. It is an
     * int, and reads as 0 when never set.
     */
    public int hadPlatVisit;//是否有平台就诊人


    public int getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public int getOutpatient() {
        return outpatient;
    }

    public void setOutpatient(int outpatient) {
        this.outpatient = outpatient;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getLastMessageStatus() {
        return lastMessageStatus;
    }

    public void setLastMessageStatus(int lastMessageStatus) {
        this.lastMessageStatus = lastMessageStatus;
    }

    public String getMsgSourceLabel() {
        return msgSourceLabel;
    }

    public void setMsgSourceLabel(String msgSourceLabel) {
        this.msgSourceLabel = msgSourceLabel;
    }

    public String getWaitTimeString() {
        return waitTimeString;
    }

    public void setWaitTimeString(String waitTimeString) {
        this.waitTimeString = waitTimeString;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getApplyStatusLabel() {
        return applyStatusLabel;
    }

    public void setApplyStatusLabel(String applyStatusLabel) {
        this.applyStatusLabel = applyStatusLabel;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getInqStage() {
        return inqStage;
    }

    public void setInqStage(int inqStage) {
        this.inqStage = inqStage;
    }

    public String getInqType() {
        return inqType;
    }

    public void setInqType(String inqType) {
        this.inqType = inqType;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiseaseDescri() {
        return diseaseDescri;
    }

    public void setDiseaseDescri(String diseaseDescri) {
        this.diseaseDescri = diseaseDescri;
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

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getProfTitle() {
        return profTitle;
    }

    public void setProfTitle(String profTitle) {
        this.profTitle = profTitle;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getInquiryCloseBtnShow() {
        return inquiryCloseBtnShow;
    }

    public void setInquiryCloseBtnShow(int inquiryCloseBtnShow) {
        this.inquiryCloseBtnShow = inquiryCloseBtnShow;
    }

    public int getOrderCloseBtnShow() {
        return orderCloseBtnShow;
    }

    public void setOrderCloseBtnShow(int orderCloseBtnShow) {
        this.orderCloseBtnShow = orderCloseBtnShow;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getPayBtnShow() {
        return payBtnShow;
    }

    public void setPayBtnShow(int payBtnShow) {
        this.payBtnShow = payBtnShow;
    }

    public int getComplainStatus() {
        return complainStatus;
    }

    public void setComplainStatus(int complainStatus) {
        this.complainStatus = complainStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getComplainStatusLabel() {
        return complainStatusLabel;
    }

    public void setComplainStatusLabel(String complainStatusLabel) {
        this.complainStatusLabel = complainStatusLabel;
    }

    @Override
    public String toString() {
        // The output starts with serviceId rather than orderId, after two spaces, so serviceId 5
        // prints as OrderItemBean{  serviceId='5', ... serviceId and lastMessageStatus are ints
        // yet get single quotes, while conversationTitle, lastMessageTime and msgSourceLabel are
        // strings printed without them. These fields are not printed: packageName,
        // applyStatusLabel, sessionId, sessionType, targetId, patIdentify, complainStatusLabel,
        // waitTimeString, hadInquiry and hadPlatVisit.
        return "OrderItemBean{" +
                "  serviceId='" + serviceId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", userId='" + userId + '\'' +
                ", patId=" + patId +
                ", patName='" + patName + '\'' +
                ", patAge='" + patAge + '\'' +
                ", patGender=" + patGender +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", inqStage=" + inqStage +
                ", inqType='" + inqType + '\'' +
                ", diseaseName='" + diseaseName + '\'' +
                ", diseaseDescri='" + diseaseDescri + '\'' +
                ", inqStatus=" + inqStatus +
                ", inqStatusLabel='" + inqStatusLabel + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", validTime='" + validTime + '\'' +
                ", finishedTime='" + finishedTime + '\'' +
                ", doctorId=" + doctorId +
                ", doctorName='" + doctorName + '\'' +
                ", profTitle='" + profTitle + '\'' +
                ", deptName='" + deptName + '\'' +
                ", amount='" + amount + '\'' +
                ", inquiryCloseBtnShow=" + inquiryCloseBtnShow +
                ", orderCloseBtnShow=" + orderCloseBtnShow +
                ", payBtnShow=" + payBtnShow +
                ", complainStatus=" + complainStatus +
                ", groupId='" + groupId + '\'' +
                ", chatType=" + chatType +
                ", teamName='" + teamName + '\'' +
                ", conversationTitle=" + conversationTitle +
                ", outpatient=" + outpatient +
                ", lastMessage='" + lastMessage + '\'' +
                ", lastMessageTime=" + lastMessageTime +
                ", lastMessageStatus='" + lastMessageStatus + '\'' +
                ", msgSourceLabel=" + msgSourceLabel +
                ", doctorType=" + doctorType +
                '}';
    }
}
