/*
 * Holds one past notice for EditNoticeAdapter: text, validity date, id, and available, whose value
 * 1 is what turns that row's switch on.
 */
package com.eldaza.futang.doctor.module.main.editnotice.bean;

public class EditNoticeBean {
    private int available;
    private int id;
    private String content;
    private String validTime;

    public int getAvailable() {
        return available;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getValidTime() {
        return validTime;
    }
}
