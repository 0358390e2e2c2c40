/*
 * Holds one survey order row: order id, avatar URL, patient name, age text, int gender code,
 * disease description, a status label and the submit time, all read through getters only.
 */
package com.eldaza.futang.doctor.module.survey.news.bean;

public class SurveyListBean {
    private String orderId;
    private String avatarUrl;
    private String patName;
    private String patAge;
    /**
     * Gender is an int code, mapped to text where the row is bound.
     */
    private int patGender;
    private String diseaseDescri;
    private String inqStatusLabel;
    private String submitTime;

    public String getOrderId() {
        return orderId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatAge() {
        return patAge;
    }

    public int getPatGender() {
        return patGender;
    }

    public String getDiseaseDescri() {
        return diseaseDescri;
    }

    public String getInqStatusLabel() {
        return inqStatusLabel;
    }

    public String getSubmitTime() {
        return submitTime;
    }
}
