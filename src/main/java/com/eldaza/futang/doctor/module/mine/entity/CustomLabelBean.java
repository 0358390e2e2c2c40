/*
 * Read-only label with an int id and a name, exposed by getters only.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class CustomLabelBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
