/*
 * One automatic message: id, type and title; Serializable, so it can travel as an Intent or Bundle
 * extra.
 */
package com.eldaza.futang.doctor.module.doctorhelp.bean;

import java.io.Serializable;

public class EditMessageBean implements Serializable {
    private int id;
    private String msgType;
    private String title;

    public int getId() {
        return id;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }
}
