package com.eldaza.futang.doctor.module.report.bean;

import com.eldaza.futang.doctor.module.order.entity.ImagesBean;

import java.util.List;

/**
 * JSON content of the custom chat cards (article, care reminder, revisit reminder, inquiry form,
 * check-in case); each card reads its own fields.
 */
public class ChatMessageContentBean {
    private String title;
    private String note;
    private String medicalAdvice;
    private String webUrl;
    private String patName;
    private String patAge;
    private String visitDate;
    private String diseaseName;
    private List<ImagesBean> pics;

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public String getMedicalAdvice() {
        return medicalAdvice;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatAge() {
        return patAge;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public List<ImagesBean> getPics() {
        return pics;
    }
}
