/*
 * Two public strings, QRSecretStr and inquiry, with no methods or logic.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class QrCodeSecretStrBean {
    /**
     * 字符串结构
     */
    public String QRSecretStr;
    /**
     * 问诊
     */
    public String inquiry;

}
