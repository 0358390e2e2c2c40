/*
 * Wraps a single int flag that is reached only through its getter and setter.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class WhitHoldBean {
    private int openFlag;//是否开启提现 1是开启，否则未开启

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }
}
