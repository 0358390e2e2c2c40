/*
 * Holds an order id and an int needPay flag, both exposed through getters only.
 */
package com.eldaza.futang.doctor.module.remote.apply.bean;

public class RemoteConfirmResultBean {
    private int needPay;
    private String orderId;

    public int getNeedPay() {
        return needPay;
    }

    public String getOrderId() {
        return orderId;
    }
}
