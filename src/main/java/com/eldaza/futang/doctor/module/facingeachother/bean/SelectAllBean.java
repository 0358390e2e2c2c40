/*
 * Groups a diagnosis text and code with the list of SelectDrugsBean picked for it, plus
 * prescription and split type numbers. Diagnosis, code and drugs have setters so they can be
 * filled in locally. prescType and splitType have getters only.
 */
package com.eldaza.futang.doctor.module.facingeachother.bean;

import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import java.util.List;

public class SelectAllBean {
    private String diagnose;
    private String diagnosisCode;
    /**
     * setDrugs stores the given list itself, not a copy, so later changes to that list show up
     * here.
     */
    private List<SelectDrugsBean> drugs;
    private int prescType;
    private int splitType;

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }

    public List<SelectDrugsBean> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<SelectDrugsBean> drugs) {
        this.drugs = drugs;
    }

    public int getPrescType() {
        return prescType;
    }

    public int getSplitType() {
        return splitType;
    }
}
