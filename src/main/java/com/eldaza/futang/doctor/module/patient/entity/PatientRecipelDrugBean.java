/*
 * Mutable holder for one drug entry of a PatientRecipelBean list: name, spec, total count, dose
 * mode and mcid. Every field is a String, including totalCount, so any arithmetic needs parsing by
 * the caller. No accessor validates or converts, and unset fields stay null.
 */
package com.eldaza.futang.doctor.module.patient.entity;

public class PatientRecipelDrugBean {

    private String adviceName;
    private String spec;
    private String totalCount;
    private String doseMode;
    private String mcid;

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getAdviceName() {
        return adviceName;
    }

    public void setAdviceName(String adviceName) {
        this.adviceName = adviceName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getDoseMode() {
        return doseMode;
    }

    public void setDoseMode(String doseMode) {
        this.doseMode = doseMode;
    }
}
