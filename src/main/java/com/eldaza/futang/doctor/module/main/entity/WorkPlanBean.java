/*
 * One day of a work plan: date, day and week strings, a count, an id and the list of services for
 * that day; count and week are public fields that also have setters.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class WorkPlanBean {
    public int count;
    public String date;
    public String day;
    public String week;
    /**
     * The only private field, so it is reachable only through getId and setId.
     */
    private int id;
    public List<WorkPlanServiceBean> service;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
