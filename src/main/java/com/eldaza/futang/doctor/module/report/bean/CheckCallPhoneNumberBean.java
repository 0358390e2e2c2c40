/*
 * Holds the doctor phone, order id, patient name, patient phone and service id used for a call
 * check. Only doctorPhone, orderId and serviceId have setters; patName and patPhone are read-only
 * here.
 */
package com.eldaza.futang.doctor.module.report.bean;

public class CheckCallPhoneNumberBean {
    private String doctorPhone;
    private String orderId;
    private String patName;
    private String patPhone;
    /**
     * A primitive int, so it reads 0 until set, not null.
     */
    private int serviceId;

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatPhone() {
        return patPhone;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }
}
