/*
 * Mutable holder for an advice number, date and time plus a list of PatientRecipelDrugBean
 * entries. The accessors pass values straight through, so the drug list stays null until setDrug
 * runs, and setDrug keeps the caller's list reference rather than copying it.
 */
package com.eldaza.futang.doctor.module.patient.entity;

import java.util.List;

public class PatientRecipelBean {

    private String adviceNum;
    private String adviceDate;
    private String adviceTime;
    private List<PatientRecipelDrugBean> drug;

    public String getAdviceDate() {
        return adviceDate;
    }

    public void setAdviceDate(String adviceDate) {
        this.adviceDate = adviceDate;
    }

    public String getAdviceTime() {
        return adviceTime;
    }

    public void setAdviceTime(String adviceTime) {
        this.adviceTime = adviceTime;
    }


    public String getAdviceNum() {
        return adviceNum;
    }

    public void setAdviceNum(String adviceNum) {
        this.adviceNum = adviceNum;
    }

    public List<PatientRecipelDrugBean> getDrug() {
        return drug;
    }

    public void setDrug(List<PatientRecipelDrugBean> drug) {
        this.drug = drug;
    }
}
