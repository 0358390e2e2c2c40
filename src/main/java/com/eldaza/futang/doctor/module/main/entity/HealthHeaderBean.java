/*
 * Holds a doctor's name with fan and post counts, all kept as strings and exposed through getters
 * only.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class HealthHeaderBean {
    private String doctorName;
    private String fansNum;
    private String postNum;

    public String getDoctorName() {
        return doctorName;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getPostNum() {
        return postNum;
    }
}
