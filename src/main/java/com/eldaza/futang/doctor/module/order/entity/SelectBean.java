/*
 * A two-level selection model: a department with its doctors, each level carrying its own select
 * flag. Ids and names have no setters here. getDoctors returns the stored list, so setting a
 * doctor's flag through it changes this department's data. Nothing here keeps department and
 * doctor flags in step.
 */
package com.eldaza.futang.doctor.module.order.entity;

import java.util.List;

public class SelectBean {
    private int deptId;
    private String deptName;
    private List<DoctorsBean> doctors;
    private boolean select;

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class DoctorsBean {
        private int doctorId;
        private String doctorName;
        private boolean select;

        public int getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
