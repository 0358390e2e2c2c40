/*
 * Links a patient to a hospital medical card: patient id and name, hospital id, the card id and
 * two hospital card codes, all read-only once filled.
 */
package com.eldaza.futang.doctor.module.report.bean;

public class UserMedCardInfo {
    private String hospEMedcardCode;
    private int hospId;
    private String hospPMedcardCode;
    private String medCardId;
    private int patId;
    private String patName;

    public String getHospEMedcardCode() {
        return hospEMedcardCode;
    }

    public int getHospId() {
        return hospId;
    }

    public String getHospPMedcardCode() {
        return hospPMedcardCode;
    }

    public String getMedCardId() {
        return medCardId;
    }

    public int getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }
}
