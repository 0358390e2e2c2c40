/*
 * Holds a tag's id and name with the DiseasesBean entries under it. The fields are read-only, and
 * diseases stays null if it is never set.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import java.util.List;

public class InqDiseaseHotBean {
    private List<DiseasesBean> diseases;
    private int tagId;
    private String tagName;

    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
