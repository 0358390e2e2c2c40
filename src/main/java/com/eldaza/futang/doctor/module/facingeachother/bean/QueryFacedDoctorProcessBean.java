/*
 * Carries a patient's id, name, age, gender and phone, together with a draft id, a status code and
 * an available medicine source code, all read through getters.
 */
package com.eldaza.futang.doctor.module.facingeachother.bean;

public class QueryFacedDoctorProcessBean {
    private String availableMedicineSourceCode;
    private String draftId;
    private String patAge;
    private int patGender;
    private int patId;
    private String patName;
    private String phone;
    private int status;
    /**
     * These three flags are public and have no getters, so callers read and write them directly,
     * unlike the private fields above.
     */
    public int bindCardNoticed;
    public int bindPatNoticed;
    public int drugTypeEnable;

    public String getAvailableMedicineSourceCode() {
        return availableMedicineSourceCode;
    }

    public String getDraftId() {
        return draftId;
    }

    public String getPatAge() {
        return patAge;
    }

    public int getPatGender() {
        return patGender;
    }

    public int getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }
}
