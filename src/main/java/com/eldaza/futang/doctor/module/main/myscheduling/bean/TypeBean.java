/*
 * Read-only data holder for a scheduling category: an int id, a title and a colour string, with
 * getters and no setters.
 */
package com.eldaza.futang.doctor.module.main.myscheduling.bean;

public class TypeBean {
    private String categoryColor;
    private int id;
    private String title;

    public String getCategoryColor() {
        return categoryColor;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
