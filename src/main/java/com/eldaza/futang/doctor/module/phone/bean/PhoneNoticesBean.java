/*
 * Plain holder for a phone notice's content, real phone number and hospital name; its setters do
 * no checks, so each field stays null until set.
 */
package com.eldaza.futang.doctor.module.phone.bean;

public class PhoneNoticesBean {

    private String content;
    private String realPhone;
    private String hospName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }
}
