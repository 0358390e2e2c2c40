/*
 * An immutable id and name pair for a chosen disease, set only through the constructor.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class SelectDiseaseBean {
    private int id;
    private String name;

    public SelectDiseaseBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
