/*
 * Holds one case record: department, diagnosis, drug, hospital, pics and visit date. It has
 * getters only, so its fields are filled from outside, not by this class.
 */
package com.eldaza.futang.doctor.module.report.bean;

import java.util.List;

public class CaseBean {
    private String deptName;
    private String diagInfo;
    private String drug;
    private String hospital;
    /**
     * No default list is created, so this is null until something assigns it.
     */
    private List<String> pics;
    private String visitDate;

    public String getDeptName() {
        return deptName;
    }

    public String getDiagInfo() {
        return diagInfo;
    }

    public String getDrug() {
        return drug;
    }

    public String getHospital() {
        return hospital;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getVisitDate() {
        return visitDate;
    }
}
