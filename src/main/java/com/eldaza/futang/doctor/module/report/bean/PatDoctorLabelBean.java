package com.eldaza.futang.doctor.module.report.bean;

import java.util.List;

public class PatDoctorLabelBean {
    private List<CustomTagsBean> customTags;
    private List<DiseaseTagsBean> diseaseTags;

    public List<CustomTagsBean> getCustomTags() {
        return customTags;
    }

    public List<DiseaseTagsBean> getDiseaseTags() {
        return diseaseTags;
    }

    public static class DiseaseTagsBean {
        private int id;
        private String name;
        private int selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }
    }

    public static class CustomTagsBean {
        private int id;
        private String name;
        private int selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }
    }
}
