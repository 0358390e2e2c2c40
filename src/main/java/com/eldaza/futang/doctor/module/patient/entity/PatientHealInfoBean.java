/*
 * Public-field holder for a named group with order and choice type, carrying a list of TagsBean
 * items that each hold an id, a label and an int selected value.
 */
package com.eldaza.futang.doctor.module.patient.entity;

import java.util.List;

public class PatientHealInfoBean {

    public String content;
    public String customPrompt;
    public int groupId;
    public int orders;
    public String groupName;
    public int choiceType;
    public List<TagsBean> tags;

    public static class TagsBean {

        public int id;
        public String label;
        public int selected;
    }
}
