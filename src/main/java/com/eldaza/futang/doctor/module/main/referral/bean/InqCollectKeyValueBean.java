package com.eldaza.futang.doctor.module.main.referral.bean;

/**
 * One child option of a two-level picker (a department or disease): id and shown text, plus the
 * selection flag the picker toggles.
 */
public class InqCollectKeyValueBean {
    public int id;
    public String content;
    public boolean isSelected;

    public InqCollectKeyValueBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
