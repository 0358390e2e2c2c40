/*
 * Read-only data for a QR-code page: hospital logo and name, a notice text and the QR-code image
 * URL, all strings with getters only.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

public class WxMedQrCodeBean {
    private String hospLogo;
    private String hospName;
    private String notice;
    private String qrcodeUrl;

    public String getHospLogo() {
        return hospLogo;
    }

    public String getHospName() {
        return hospName;
    }

    public String getNotice() {
        return notice;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }
}
