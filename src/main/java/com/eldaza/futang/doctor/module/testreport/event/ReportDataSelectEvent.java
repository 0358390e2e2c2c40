/*
 * Carries a start and end date string to InspectReportFragment's subscriber, which may re-query
 * reports for that range.
 */
package com.eldaza.futang.doctor.module.testreport.event;

public class ReportDataSelectEvent {
    public String startData;
    public String endData;

    public ReportDataSelectEvent(String startData, String endData) {
        this.startData = startData;
        this.endData = endData;
    }
}
