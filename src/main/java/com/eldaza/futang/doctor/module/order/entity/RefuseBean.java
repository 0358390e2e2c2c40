/*
 * One refusal reason, an id and a display name. TestPopupWindow lists the names and reports both
 * values when one is picked.
 */
package com.eldaza.futang.doctor.module.order.entity;

public class RefuseBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
