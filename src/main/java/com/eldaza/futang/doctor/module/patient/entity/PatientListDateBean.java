/*
 * Holds one day of the date strip: its text and a select flag. The flag is the only field with a
 * setter and marks the highlighted day.
 */
package com.eldaza.futang.doctor.module.patient.entity;

public class PatientListDateBean {
    private String date;
    private boolean select;

    public String getDate() {
        return date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
