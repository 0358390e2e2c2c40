/*
 * Holds one settlement order: order id, patient, amounts as strings, inquiry status as an int code
 * with a ready label, service type, a refund flag with its time, and start and finish times. It
 * has only getters, so values come from outside.
 */
package com.eldaza.futang.doctor.module.settle.entity;

public class SettleOrderBean {
    private String amount;
    private String finishTime;
    private int inqStatus;
    private String inqStatusLabel;
    private String inqType;
    private String orderId;
    private int patId;
    private String patName;
    /**
     * Refund state is an int flag; refundedTime is a separate string and may be null when not set.
     */
    private int refunded;
    private String refundedTime;
    private int serviceType;
    private String startTime;
    private String totalAmount;

    public String getAmount() {
        return amount;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getInqStatus() {
        return inqStatus;
    }

    public String getInqStatusLabel() {
        return inqStatusLabel;
    }

    public String getInqType() {
        return inqType;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public int getRefunded() {
        return refunded;
    }

    public String getRefundedTime() {
        return refundedTime;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
