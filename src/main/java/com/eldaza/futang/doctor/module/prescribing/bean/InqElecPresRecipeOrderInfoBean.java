/*
 * Public-field holder for an electronic prescription order, with patient details and its drug
 * lines. Three button-related values are kept private behind getters and setters, while all other
 * fields are accessed directly.
 */
package com.eldaza.futang.doctor.module.prescribing.bean;

import java.util.List;

public class InqElecPresRecipeOrderInfoBean {
    public String groupId;
    public String recipeTime;
    /**
     * An int rather than a boolean. Its meaning depends on whoever reads getIsShowBtn.
     */
    private int isShowBtn;
    private String mallTargetUrl;
    private String targetBtn;
    public int orderId;
    public int patId;
    public String patName;
    public int patGender;
    public String patAge;
    public String description;
    public String weight;
    public String birthDay;
    /**
     * Drug lines of the prescription. The field is null until assigned, so readers must handle
     * that case as well as an empty list.
     */
    public List<ElecPresRecipeDrugBean> drugsInfos;

    public String getMallTargetUrl() {
        return mallTargetUrl;
    }

    public void setMallTargetUrl(String mallTargetUrl) {
        this.mallTargetUrl = mallTargetUrl;
    }

    public String getTargetBtn() {
        return targetBtn;
    }

    public void setTargetBtn(String targetBtn) {
        this.targetBtn = targetBtn;
    }

    public int getIsShowBtn() {
        return isShowBtn;
    }

    public void setIsShowBtn(int isShowBtn) {
        this.isShowBtn = isShowBtn;
    }
}
