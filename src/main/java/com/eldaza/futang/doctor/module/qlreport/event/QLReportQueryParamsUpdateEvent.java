/*
 * Carries a set of report query parameters: a date range, plus an optional name and card number.
 */
package com.eldaza.futang.doctor.module.qlreport.event;

public class QLReportQueryParamsUpdateEvent {

    public String startDate;
    public String endDate;
    public String name;
    public String medCardNumber;

    /**
     * The two-argument form leaves name and medCardNumber null.
     */
    public QLReportQueryParamsUpdateEvent(String startData, String endDate) {
        this.startDate = startData;
        this.endDate = endDate;
    }

    public QLReportQueryParamsUpdateEvent(String startDate, String endDate, String name, String medCardNumber) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.name = name;
        this.medCardNumber = medCardNumber;
    }
}
