package com.eldaza.futang.doctor.module.main.editnotice.bean;

public class EditNoticeBean {
    private int available;
    private int id;

    public int getAvailable() {
        return available;
    }

    public int getId() {
        return id;
    }
}
