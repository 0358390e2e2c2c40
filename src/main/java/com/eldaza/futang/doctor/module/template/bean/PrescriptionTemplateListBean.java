/*
 * Holds one prescription template: its id, name, type, a view flag and the list of drugs it
 * contains. The id and type have getters but no setters, so nothing in this class can change them
 * after construction.
 */
package com.eldaza.futang.doctor.module.template.bean;

import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import java.util.List;

public class PrescriptionTemplateListBean {
    /**
     * Drugs the template holds; the setter stores the caller's list itself.
     */
    private List<SelectDrugsBean> drugs;
    private int templateId;
    private String templateName;
    private int templateType;
    private boolean viewStatus;

    public List<SelectDrugsBean> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<SelectDrugsBean> drugs) {
        this.drugs = drugs;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getTemplateType() {
        return templateType;
    }

    public boolean isViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }
}
