/*
 * Holds one entry of the prescription history list: patient name, age and gender, order time,
 * total amount, the hospital prescription id and the drugs text. The fields are private and have
 * getters only, with no setters or constructor, so they can be filled only by reflection-based
 * deserialization.
 */
package com.eldaza.futang.doctor.module.facingeachother.bean;

public class PrescriptionHistoryBean {
    private String drugs;
    private String hospPrescId;
    private int id;
    private String orderTime;
    private String patAge;
    private int patGender;
    private String patName;
    private String serviceId;
    private String totalAmount;
    private int type;

    public String getDrugs() {
        return drugs;
    }

    public String getHospPrescId() {
        return hospPrescId;
    }

    public int getId() {
        return id;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPatAge() {
        return patAge;
    }

    public int getPatGender() {
        return patGender;
    }

    public String getPatName() {
        return patName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getType() {
        return type;
    }
}
