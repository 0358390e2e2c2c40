/*
 * Holds one row of a patient list for a follow-up plan. It carries the patient and plan ids, plan
 * title, visit status with its display time and summary, and the patient's name, gender and age.
 * Fields are private with pass-through accessors, and numeric codes stay the raw ints from the
 * JSON with no mapping here.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class PatientListInfoBean {


    /**
     * patientId : 人ID
     * patientPlanId : 人计划ID
     * doctorPlanId : 医生计划ID
     * planTitle : 计划标题
     * visitStatus : 随访状态(1、待开始, 2、进行中, 3、超期未完成, 4、已完成, 5、已过期, 6、已取消, 7、已关闭)
     * visitStatusTimeShow : 随访状态时间展示
     * visitStatusSummaryShow : 随访状态摘要描述
     * patientName : 患者名称
     * patientGender : 患者性别, 1:男, 2:女
     * patientAge : 患者年龄
     */

    private int patientId;
    /**
     * patientPlanId and doctorPlanId are separate ids, and this bean stores both without linking
     * them.
     */
    private int patientPlanId;
    private int doctorPlanId;
    private String planTitle;
    /**
     * Raw status code from 1 to 7 as listed above. Nothing checks the range, and a missing key
     * leaves 0, which matches no listed status.
     */
    private int visitStatus;
    private String visitStatusTimeShow;
    private String visitStatusSummaryShow;
    private String patientName;
    /**
     * Unlisted values, including the 0 left by a missing key, pass through unchanged.
     */
    private int patientGender;//1:男   2:女
    /**
     * Age is kept as a String, so it is shown as sent and never parsed here.
     */
    private String patientAge;


    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getPatientPlanId() {
        return patientPlanId;
    }

    public void setPatientPlanId(int patientPlanId) {
        this.patientPlanId = patientPlanId;
    }

    public int getDoctorPlanId() {
        return doctorPlanId;
    }

    public void setDoctorPlanId(int doctorPlanId) {
        this.doctorPlanId = doctorPlanId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getVisitStatusTimeShow() {
        return visitStatusTimeShow;
    }

    public void setVisitStatusTimeShow(String visitStatusTimeShow) {
        this.visitStatusTimeShow = visitStatusTimeShow;
    }

    public String getVisitStatusSummaryShow() {
        return visitStatusSummaryShow;
    }

    public void setVisitStatusSummaryShow(String visitStatusSummaryShow) {
        this.visitStatusSummaryShow = visitStatusSummaryShow;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

}
