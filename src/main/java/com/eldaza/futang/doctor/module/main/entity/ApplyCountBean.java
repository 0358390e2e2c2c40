/*
 * Three public int counters for inquiry, video call and survey report, each 0 unless set.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class ApplyCountBean {

    /**
     * inquiryNumber : 1
     * videoCallNumber : 0
     * surveyReportNumber : 1
     */

    public int inquiryNumber;
    public int videoCallNumber;
    public int surveyReportNumber;

}
