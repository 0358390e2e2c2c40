/*
 * Holds one order record as mutable fields behind plain getters and setters, none of which checks,
 * converts or derives a value. Numeric ids and codes are ints that read 0 until set. Text, time
 * and amount values and the nested list read null until set. Each field stands alone, so changing
 * a code leaves its matching label as it was, and callers that change one must also change the
 * other.
 */
package com.eldaza.futang.doctor.module.remote.bean;

import java.util.List;

public class RemoteOrderInfoBean {

    /**
     * orderId is a String while doctorId, hospId and serviceId are ints, so matching orders by
     * orderId needs equals rather than ==.
     */
    private String orderId;
    private int doctorId;
    private String doctorName;
    private String doctorAvatarUrl;
    private String uniProfTitle;
    private String hospProfTitle;
    private String hospDeptName;
    private String goodat;
    private int hospId;
    private String hospName;
    private int serviceId;
    private String serviceName;
    /**
     * inqStatus keeps a numeric code and inqStatusLabel a separate display text, and neither
     * setter touches the other field.
     */
    private int inqStatus;
    private String inqStatusLabel;
    private String timeLabel;
    private String lastMsgLabel;
    /**
     * readStatus and replyStatus are plain ints with no range check, so any value passed in is
     * stored as it is.
     */
    private int readStatus;
    private int replyStatus;
    private String additional;
    /**
     * aptTime, submitTime, payedTime and finishedTime are kept as Strings and never parsed here,
     * so their format is whatever the caller stored, and ordering them needs parsing first.
     */
    private String aptTime;
    private String submitTime;
    private String payedTime;
    /**
     * totalAmount is a String, not a number, so any sum or comparison requires the caller to parse
     * it and handle input that fails to parse.
     */
    private String totalAmount;
    private String refuseReason;
    private String finishedTime;
    private int hospType;

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    /**
     * preInfoList and imSessionId are declared between the accessors but are ordinary instance
     * fields like the ones above.
     */
    private List<RemoteOrderInfoMessageBean> preInfoList;
    private int imSessionId;
    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDoctorAvatarUrl() {
        return doctorAvatarUrl;
    }

    public void setDoctorAvatarUrl(String doctorAvatarUrl) {
        this.doctorAvatarUrl = doctorAvatarUrl;
    }

    public String getUniProfTitle() {
        return uniProfTitle;
    }

    public void setUniProfTitle(String uniProfTitle) {
        this.uniProfTitle = uniProfTitle;
    }

    public String getHospProfTitle() {
        return hospProfTitle;
    }

    public void setHospProfTitle(String hospProfTitle) {
        this.hospProfTitle = hospProfTitle;
    }

    public String getHospDeptName() {
        return hospDeptName;
    }

    public void setHospDeptName(String hospDeptName) {
        this.hospDeptName = hospDeptName;
    }

    public String getGoodat() {
        return goodat;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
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

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public String getLastMsgLabel() {
        return lastMsgLabel;
    }

    public void setLastMsgLabel(String lastMsgLabel) {
        this.lastMsgLabel = lastMsgLabel;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAptTime() {
        return aptTime;
    }

    public void setAptTime(String aptTime) {
        this.aptTime = aptTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getPayedTime() {
        return payedTime;
    }

    public void setPayedTime(String payedTime) {
        this.payedTime = payedTime;
    }

    public List<RemoteOrderInfoMessageBean> getPreInfoList() {
        return preInfoList;
    }

    /**
     * The reference passed in is stored as is, and getPreInfoList returns that same reference, so
     * changes made to the list through either side are seen by both; null is accepted and handed
     * back unchanged.
     */
    public void setPreInfoList(List<RemoteOrderInfoMessageBean> preInfoList) {
        this.preInfoList = preInfoList;
    }

    public int getHospType() {
        return hospType;
    }

    /**
     * hospType reads 0 when never set, and callers cannot tell that apart from an explicit 0.
     */
    public void setHospType(int hospType) {
        this.hospType = hospType;
    }

    public int getImSessionId() {
        return imSessionId;
    }

    /**
     * imSessionId is an int while orderId is a String, so code linking an order to a session must
     * handle the two id types separately.
     */
    public void setImSessionId(int imSessionId) {
        this.imSessionId = imSessionId;
    }
}
