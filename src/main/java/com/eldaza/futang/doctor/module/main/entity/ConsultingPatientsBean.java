/*
 * Holds a list of consulting patients plus a total count, with one PatientsBean per patient; all
 * fields are read through getters only.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class ConsultingPatientsBean {
    private List<PatientsBean> patients;
    /**
     * Kept as text and not derived from patients, so nothing here keeps it equal to
     * patients.size().
     */
    private String totalNum;

    /**
     * Returns the field as stored, so it is null if no list was ever set; callers check before
     * iterating.
     */
    public List<PatientsBean> getPatients() {
        return patients;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public static class PatientsBean {
        private String age;
        private String avatar;
        private int collectFlag;
        /**
         * These label lists, like patients, have no empty default and may be null.
         */
        private List<String> cutomTags;
        private List<String> diseaseLabels;
        private int gender;
        private List<String> groupLabels;
        private int patId;
        private String patIdentity;
        private String ptName;
        /**
         * showLabels and showNullLabelsMsg are plain values; no code here reads one to choose the
         * other.
         */
        private int showLabels;
        private String showNullLabelsMsg;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCollectFlag() {
            return collectFlag;
        }

        public List<String> getCutomTags() {
            return cutomTags;
        }

        public List<String> getDiseaseLabels() {
            return diseaseLabels;
        }

        public int getGender() {
            return gender;
        }

        public List<String> getGroupLabels() {
            return groupLabels;
        }

        public int getPatId() {
            return patId;
        }

        public String getPatIdentity() {
            return patIdentity;
        }

        public String getPtName() {
            return ptName;
        }

        public int getShowLabels() {
            return showLabels;
        }

        public String getShowNullLabelsMsg() {
            return showNullLabelsMsg;
        }
    }
}
