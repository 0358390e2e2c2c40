/*
 * One ID-card image: an int id and a picture URL, both settable, and Serializable so it can be
 * passed as an extra.
 */
package com.eldaza.futang.doctor.module.mine.entity;

import java.io.Serializable;

public class QueryIdCardImageBean implements Serializable {
    /**
     * ServiceWithholdAdapter compares this id with its placeholder id to decide whether to draw
     * the add tile.
     */
    private int id;
    private String picurl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
