/*
 * Holds a QR code string and its expiry, kept both as a numeric time-left value and as a text
 * time. There are only getters and setters, and nothing keeps the two expiry fields in step with
 * each other.
 */
package com.eldaza.futang.doctor.module.facingeachother.bean;

public class FacingEachOtherBean {
    private String qrCode;
    // 二维码过期时间
    private long expiresTimeLeft;
    private String expiresTime;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public long getExpiresTimeLeft() {
        return expiresTimeLeft;
    }

    public void setExpiresTimeLeft(long expiresTimeLeft) {
        this.expiresTimeLeft = expiresTimeLeft;
    }

    public String getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }
}
