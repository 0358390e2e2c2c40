/*
 * Holds one follow-up plan as listed for a doctor: ids, title, department, create and update text,
 * usage counts, and the diseases it covers as SelectDiseaseBean entries. All fields are private
 * and reached through plain getters and setters; Gson sets the fields directly, without them.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import java.util.List;

public class MyFollowUpPlanBean {


    /**
     * planId : 1
     * planTitle : 计划标题
     * uniDeptId : 1
     * giveTotalCnt : 1
     * giveDoingCnt : 1
     * diseases : [{"icd10Code":"R56","icd10Name":"惊厥","headStatus":"0"}]
     */

    private String createDesc;
    private String updateDesc;
    /**
     * planId is an int, so a missing key in the JSON leaves it 0.
     */
    private int planId;
    private String planTitle;
    /**
     * uniDeptId and uniDeptName are set independently, and nothing here keeps them consistent.
     */
    private int uniDeptId;
    private String uniDeptName;
    private int giveTotalCnt;//总使用次数
    private int giveDoingCnt;//进行中总次数
    /**
     * Null when the JSON has no diseases key. getDiseases returns the stored list itself, so
     * changes to it affect this bean.
     */
    private List<SelectDiseaseBean>diseases;


    public String getCreateDesc() {
        return createDesc;
    }

    public void setCreateDesc(String createDesc) {
        this.createDesc = createDesc;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public int getUniDeptId() {
        return uniDeptId;
    }

    public void setUniDeptId(int uniDeptId) {
        this.uniDeptId = uniDeptId;
    }

    public String getUniDeptName() {
        return uniDeptName;
    }

    public void setUniDeptName(String uniDeptName) {
        this.uniDeptName = uniDeptName;
    }

    public int getGiveTotalCnt() {
        return giveTotalCnt;
    }

    public void setGiveTotalCnt(int giveTotalCnt) {
        this.giveTotalCnt = giveTotalCnt;
    }

    public int getGiveDoingCnt() {
        return giveDoingCnt;
    }

    public void setGiveDoingCnt(int giveDoingCnt) {
        this.giveDoingCnt = giveDoingCnt;
    }

    public List<SelectDiseaseBean> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<SelectDiseaseBean> diseases) {
        this.diseases = diseases;
    }

}
