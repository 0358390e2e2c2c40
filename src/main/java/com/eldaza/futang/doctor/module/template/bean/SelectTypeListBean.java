package com.eldaza.futang.doctor.module.template.bean;

/**
 * One row of a type picker: the name shown.
 */
public class SelectTypeListBean {
    private String selectName;

    public String getSelectName() {
        return selectName;
    }
}
