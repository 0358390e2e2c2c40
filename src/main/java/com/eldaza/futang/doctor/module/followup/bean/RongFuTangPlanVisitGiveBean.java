/*
 * Carries the patient plan id, doctor plan id, title and a re-give flag for one plan handout.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class RongFuTangPlanVisitGiveBean {
    public int patientPlanId;
    public int doctorPlanId;
    public String planTitle;
    public boolean isReGive;
}
