/*
 * Wraps a single int applyStatus, exposed only through its getter.
 */
package com.eldaza.futang.doctor.module.remote.bean;

public class QuitApplyProgressBean {
    private int applyStatus;

    public int getApplyStatus() {
        return applyStatus;
    }
}
