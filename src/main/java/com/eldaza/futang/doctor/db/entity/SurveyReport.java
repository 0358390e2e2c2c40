package com.eldaza.futang.doctor.db.entity;

/**
 * greenDAO entity (table SURVEY_REPORT, see SurveyReportDao): the draft result of a survey report,
 * keyed by its order id.
 */
public class SurveyReport {

    private String orderId;
    public String result;

    public SurveyReport(String orderId, String result) {
        this.orderId = orderId;
        this.result = result;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
