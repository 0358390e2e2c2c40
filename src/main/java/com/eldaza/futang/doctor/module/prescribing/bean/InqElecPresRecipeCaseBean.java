/*
 * Read-only holder with getters and no setters. Lists and strings stay null unless they were set,
 * so callers must check them before use, and each getter returns the field it holds.
 */
package com.eldaza.futang.doctor.module.prescribing.bean;

import java.util.List;

/**
 * The patient case carried by a FuTangChatInqPresMessage: patient, diseases, history, pictures
 * and the drugs asked for.
 */
public class InqElecPresRecipeCaseBean {
    private String patName;
    /**
     * The gender is an int code, while age and weight are kept as strings with no units or range
     * checks here.
     */
    private int patGender;
    private String patAge;
    private String weight;
    private String medicalHistory;
    private List<DiseaseInfosBean> diseaseInfos;
    /**
     * Pictures of the case as ImagesBean items, each carrying an image URL.
     */
    private List<ImagesBean> picInfosThum;
    private List<ElecPresRecipeDrugBean> drugsInfos;

    public String getPatName() {
        return patName;
    }

    public int getPatGender() {
        return patGender;
    }

    public String getPatAge() {
        return patAge;
    }

    public String getWeight() {
        return weight;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public List<DiseaseInfosBean> getDiseaseInfos() {
        return diseaseInfos;
    }

    public List<ImagesBean> getPicInfosThum() {
        return picInfosThum;
    }

    public List<ElecPresRecipeDrugBean> getDrugsInfos() {
        return drugsInfos;
    }

    /**
     * One disease of the case, carrying only its name.
     */
    public static class DiseaseInfosBean {
        private String diseaseName;

        public String getDiseaseName() {
            return diseaseName;
        }
    }
}
