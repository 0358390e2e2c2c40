/*
 * Wraps the doctorPlanId the server returns when a plan is saved or updated.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class SavePlanResultBean {
    private int doctorPlanId;

    public int getDoctorPlanId() {
        return doctorPlanId;
    }

    public void setDoctorPlanId(int doctorPlanId) {
        this.doctorPlanId = doctorPlanId;
    }
}
