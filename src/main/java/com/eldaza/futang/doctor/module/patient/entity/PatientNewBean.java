/*
 * Pairs a visit date with the orders of that date; both fields are read through getters only.
 */
package com.eldaza.futang.doctor.module.patient.entity;

import java.util.List;

public class PatientNewBean {
    private List<OrdersBean> orders;
    private String visitDate;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public String getVisitDate() {
        return visitDate;
    }
}
