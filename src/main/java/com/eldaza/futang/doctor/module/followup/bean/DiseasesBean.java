/*
 * Holds a disease's id and name, read-only. It is the item type of InqDiseaseHotBean.getDiseases.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class DiseasesBean {
    private int diseaseId;
    private String diseaseName;

    public int getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }
}
