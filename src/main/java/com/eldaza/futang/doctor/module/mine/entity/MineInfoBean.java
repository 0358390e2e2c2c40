package com.eldaza.futang.doctor.module.mine.entity;

/**
 * The doctor's avatar and name shown at the top of the "mine" tab (IMineView.setData).
 */
public class MineInfoBean {
    private String doctorAvatar;
    private String doctorName;

    public String getDoctorAvatar() {
        return doctorAvatar;
    }

    public String getDoctorName() {
        return doctorName;
    }
}
