package com.eldaza.futang.doctor.module.followup.bean;

import java.util.List;

public class InqDiseaseHotBean {
    private List<DiseasesBean> diseases;
    private String tagId;
    private String tagName;

    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
