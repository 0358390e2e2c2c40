package com.eldaza.futang.doctor.module.followup.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a bottom picker: a numeric id or a string type, and the text shown.
 * From queryConfigs it reads {"baseTimeType":1,"baseTimeTypeCn":"今天"}.
 */
public class BottomSelectTypeBean implements Serializable {

    @SerializedName(value = "id", alternate = {"baseTimeType"})
    private int id;
    private String type;
    @SerializedName(value = "value", alternate = {"baseTimeTypeCn"})
    private String value;

    public BottomSelectTypeBean(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public BottomSelectTypeBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
