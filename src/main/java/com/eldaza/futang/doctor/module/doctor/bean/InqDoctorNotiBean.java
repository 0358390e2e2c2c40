/*
 * Holds one content string, read through its getter.
 */
package com.eldaza.futang.doctor.module.doctor.bean;

public class InqDoctorNotiBean {
    private String content;

    public String getContent() {
        return content;
    }
}
