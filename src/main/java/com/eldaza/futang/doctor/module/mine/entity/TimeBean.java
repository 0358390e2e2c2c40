/*
 * Mutable id and title pair; unlike LoadTimeBean's nested beans it has setters, so it can be built
 * in code.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class TimeBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
