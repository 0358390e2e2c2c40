/*
 * Groups a patient's custom tags and disease tags as two lists; each entry reuses
 * PatDoctorGroupBean's id, name and selected fields through an empty subclass.
 */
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

    public static class DiseaseTagsBean extends PatDoctorGroupBean {
    }

    public static class CustomTagsBean extends PatDoctorGroupBean {
    }
}
