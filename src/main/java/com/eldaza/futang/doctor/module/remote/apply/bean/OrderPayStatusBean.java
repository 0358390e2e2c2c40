/*
 * Holds two integer status codes for an order, an inquiry status and a payment status, each read
 * and written through plain accessors.
 */
package com.eldaza.futang.doctor.module.remote.apply.bean;

public class OrderPayStatusBean {
    private int inqStatus;

    private int payStatus;

    public int getInqStatus() {
        return inqStatus;
    }

    public void setInqStatus(int inqStatus) {
        this.inqStatus = inqStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
