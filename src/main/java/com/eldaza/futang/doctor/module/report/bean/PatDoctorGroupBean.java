package com.eldaza.futang.doctor.module.report.bean;

public class PatDoctorGroupBean {
    private int id;
    private String name;
    private int selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }
}
