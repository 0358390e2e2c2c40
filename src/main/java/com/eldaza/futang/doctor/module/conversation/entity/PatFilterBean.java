/*
 * Holds a list of patient-type tags, each an id with a display label; there are no setters.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

import java.util.List;

public class PatFilterBean {
    private List<PatTypeTagsBean> patTypeTags;

    public List<PatTypeTagsBean> getPatTypeTags() {
        return patTypeTags;
    }

    public static class PatTypeTagsBean {
        private int id;
        private String label;

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
