/*
 * Carries one row of an order list as mutable fields with pass-through getters and setters and no
 * checks. It repeats many field names of RemoteOrderInfoBean, but the two classes share no common
 * type. Moving values between them therefore means copying field by field. Int fields read 0, the
 * long reads 0, and Strings read null until set.
 */
package com.eldaza.futang.doctor.module.remote.bean;

public class RemoteOrderListBean {

    /**
     * orderId is a String while doctorId and hospId are ints, so matching rows by orderId needs
     * equals.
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
    /**
     * inqStatus and inqStatusLabel are set separately, and nothing here keeps the label in step
     * with the code.
     */
    private int inqStatus;
    private String inqStatusLabel;
    private String timeLabel;
    private String lastMsgLabel;
    private int readStatus;
    private int replyStatus;
    /**
     * payTimeLeft is the only long field, so values above 2147483647 are stored without the wrap
     * an int would give.
     */
    private long payTimeLeft;
    /**
     * hospType reads 0 if never set, the same as an explicit 0.
     */
    private int hospType;

    public int getHospType() {
        return hospType;
    }

    public void setHospType(int hospType) {
        this.hospType = hospType;
    }

    public long getPayTimeLeft() {
        return payTimeLeft;
    }

    /**
     * Stored as given with no lower bound, so a negative or zero value passes through unchanged,
     * and callers must decide how to show it.
     */
    public void setPayTimeLeft(long payTimeLeft) {
        this.payTimeLeft = payTimeLeft;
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
}
