/*
 * Read-only patient profile: name, int gender code, birth date, ID card id, province, city and
 * address, and a parent's name, phone and ID card id. There are only getters and no constructor
 * taking values, so the fields are filled by code that sets them directly, such as reflection.
 */
package com.eldaza.futang.doctor.module.patient.info;

public class PatientInfoBean {
    private String address;
    private String birthDate;
    private String city;
    private int gender;
    private String idCardId;
    private String mcid;
    private String miid;
    private String name;
    private String parentIdCardId;
    private String parentName;
    private String parentPhone;
    private String province;

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    public String getIdCardId() {
        return idCardId;
    }

    public String getMcid() {
        return mcid;
    }

    public String getMiid() {
        return miid;
    }

    public String getName() {
        return name;
    }

    public String getParentIdCardId() {
        return parentIdCardId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public String getProvince() {
        return province;
    }
}
