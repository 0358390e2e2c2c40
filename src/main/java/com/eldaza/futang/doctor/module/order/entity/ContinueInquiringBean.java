/*
 * One continue-inquiry package: id and name are read-only here, and only the select flag can
 * change.
 */
package com.eldaza.futang.doctor.module.order.entity;

public class ContinueInquiringBean {
    private int id;
    private boolean select;
    private String name;

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }
}
