/*
 * Wraps one int flag that is reached only through its getter and setter.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class DoctorDkdjDisplayBean {
    private int showFlag;//是否开启签名开关 1是开启，否则未开启

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }
}
