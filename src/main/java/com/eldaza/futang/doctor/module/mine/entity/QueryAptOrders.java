/*
 * Groups an appointment query result into a note and two lists of QueryAptOrderItem: orders whose
 * call succeeded and orders not yet called successfully. Each field has a plain getter and setter.
 */
package com.eldaza.futang.doctor.module.mine.entity;

import java.util.List;

public class QueryAptOrders {
    private String note;
    /**
     * Either list stays null until it is set, because no empty default is created here.
     */
    private List<QueryAptOrderItem> calledSuccessOrders;
    private List<QueryAptOrderItem> unCalledSuccessOrders;

    public String getNote() {
        return note;

    }

    public void setNote(String note) {
        this.note = note;
    }


    public List<QueryAptOrderItem> getCalledSuccessOrders() {
        return calledSuccessOrders;
    }

    public void setCalledSuccessOrders(List<QueryAptOrderItem> calledSuccessOrders) {
        this.calledSuccessOrders = calledSuccessOrders;
    }

    public List<QueryAptOrderItem> getUnCalledSuccessOrders() {
        return unCalledSuccessOrders;
    }

    public void setUnCalledSuccessOrders(List<QueryAptOrderItem> unCalledSuccessOrders) {
        this.unCalledSuccessOrders = unCalledSuccessOrders;
    }

}
