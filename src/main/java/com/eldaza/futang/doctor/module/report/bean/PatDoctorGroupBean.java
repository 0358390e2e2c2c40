package com.eldaza.futang.doctor.module.report.bean;

/**
 * A choice the server offers with its id, name and whether it is chosen (1): a doctor's patient
 * group, and the tags of the other beans (which extend it).
 */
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

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
