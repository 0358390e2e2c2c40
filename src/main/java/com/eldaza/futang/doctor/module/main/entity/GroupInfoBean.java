/*
 * Describes one patient in a group: name, age, avatar, gender, label lists and several int flags,
 * plus a select flag. Only patId, patName and select have setters, so those are the fields other
 * code can change after the object exists.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class GroupInfoBean {
    /**
     * Both label lists may be null; no default empty list is set.
     */
    private List<String> customLabels;
    private List<String> diseaseLabels;
    private String patAge;
    private String patAvatar;
    private int patGender;
    private int patId;
    private String patName;
    private int subInfoShowType;
    private int tagVerifyEnable;
    private String txtInfo;
    private int verified;
    /**
     * False by default, so a new object starts unselected until setSelect is called.
     */
    private boolean select;

    public List<String> getCustomLabels() {
        return customLabels;
    }

    public List<String> getDiseaseLabels() {
        return diseaseLabels;
    }

    public String getPatAge() {
        return patAge;
    }

    public String getPatAvatar() {
        return patAvatar;
    }

    public int getPatGender() {
        return patGender;
    }

    public int getPatId() {
        return patId;
    }

    public void setPatId(int patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public int getSubInfoShowType() {
        return subInfoShowType;
    }

    public int getTagVerifyEnable() {
        return tagVerifyEnable;
    }

    public String getTxtInfo() {
        return txtInfo;
    }

    public int getVerified() {
        return verified;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
