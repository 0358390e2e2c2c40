package com.eldaza.futang.doctor.rong.entity;

/**
 * Content of the phone consultation notices: the note shown, the phone event type (e.g. SetCallInfo,
 * PhoneHangUp, UpdateCallInfo) and the order it belongs to.
 */
public class PhoneMessageBean {

    private String note;
    private String phoneType;
    private String orderId;

    public String getNote() {
        return note;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getOrderId() {
        return orderId;
    }
}
