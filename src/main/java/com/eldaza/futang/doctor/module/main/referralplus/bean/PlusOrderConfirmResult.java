/*
 * Order submission response; PlusOrderConfirmPresenterImpl passes only qrCode onward.
 */
package com.eldaza.futang.doctor.module.main.referralplus.bean;

/**
 * 挂号结果确认
 */
public class PlusOrderConfirmResult {

    public String orderId;
    public String qrCode;
}
