/*
 * Holds one session record as mutable fields with pass-through accessors and no checks.
 * Identifiers mix types: sessionId and serviceId are ints, while targetId and serviceOrderId are
 * Strings. Int fields read 0 and String fields read null until set.
 */
package com.eldaza.futang.doctor.module.remote.bean;

public class RemoteSessionInfo {

    private int serviceId;
    /**
     * applyQuitEnable and orderDelayed are ints rather than booleans, so any value can be stored,
     * and callers that branch on them must choose which values count as set.
     */
    private int applyQuitEnable;
    private int sessionId;
    private int sessionType;
    private String sessionTitle;
    private String sessionAvatar;
    private String targetId;
    /**
     * chatStatus, chatStatusLabel and sessionStatus are stored independently, and setting one
     * never changes the others.
     */
    private int chatStatus;
    private String chatStatusLabel;
    private String serviceOrderId;
    /**
     * serverTime is a String that is never parsed here, so comparing it with local time needs the
     * caller to parse it first.
     */
    private String serverTime;
    private int sessionStatus;
    private int hospType;
    private int orderDelayed;

    public int getOrderDelayed() {
        return orderDelayed;
    }

    public void setOrderDelayed(int orderDelayed) {
        this.orderDelayed = orderDelayed;
    }

    public int getApplyQuitEnable() {
        return applyQuitEnable;
    }

    public void setApplyQuitEnable(int applyQuitEnable) {
        this.applyQuitEnable = applyQuitEnable;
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

    public String getSessionAvatar() {
        return sessionAvatar;
    }

    public void setSessionAvatar(String sessionAvatar) {
        this.sessionAvatar = sessionAvatar;
    }

    public String getSessionTitle() {
        return sessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * serviceOrderId is a String, so comparing it with an order's orderId needs equals.
     */
    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public String getChatStatusLabel() {
        return chatStatusLabel;
    }

    public void setChatStatusLabel(String chatStatusLabel) {
        this.chatStatusLabel = chatStatusLabel;
    }

    public int getHospType() {
        return hospType;
    }

    public void setHospType(int hospType) {
        this.hospType = hospType;
    }
}
