/*
 * Holds one imaging examination report: patient identity and visit numbers, requesting department,
 * reporting and auditing doctors, the findings and impression text, and timing fields. Every field
 * is private and is reached only through plain getters and setters with no validation or
 * conversion, so unset strings stay null and the int report type stays 0. The list adapter reads
 * the examined body part and report time for each row, and the fragment passes a whole instance on
 * when a row is clicked.
 */
package com.eldaza.futang.doctor.module.testreport.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object, including every string field, go through Java
 * serialization; with no serialVersionUID declared, the runtime derives one from the class shape,
 * so adding, removing or retyping fields changes it.
 */
public class InspectReportBean implements Serializable {
    /**
     * 人员证件类型
     */
    private int reportType;
    /**
     * 人员证件编号
     */
    private String medCardNo;
    /**
     * 门诊号
     */
    private String outPatientId;
    /**
     * 检查申请单号
     */
    private String accessionNumber;
    /**
     * 患者姓名
     */
    private String patientName;
    /**
     * 申请科室
     */
    private String requestDept;
    /**
     * 患者年龄
     */
    private String patientAge;
    /**
     * 报告医生
     */
    private String reportDoctor;
    /**
     *  审核医生
     */
    private String auditDoctor;
    /**
     * 检查类型
     */
    private String diagnosisType;
    /**
     *检查部位
     */
    private String examineBody;
    /**
     * 住院号 门诊时返回空
     */
    private String inpatientId;
    /**
     * 检查所见
     */
    private String imageEvidences;
    /**
     * 检查印象
     */
    private String imageDiagonsis;
    /**
     * 检查系统
     */
    private String jcxt;

    /**
     * 人员HisCode
     */
    private String patHisCode;
    /**
     * 检查HisCode
     */
    private String jcHisCode;

    /** 病人院内就诊用户标识 */
    private String eMedCardId;
    /** 住院号 */
    private String hospitalInNo;
    /** 床位号 */
    private String bedNo;

    /**
     * 报告时间
     */
    private String reportTime;
    /**
     * 检查设备类型
     */
    private String jcsblx;
    /**
     * Gender is kept as free text; nothing here restricts or maps its values.
     */
    private String gender;

    /**
     * modality
     */
    private String  modality;
    /**
     * studyTime
     */
    private String studyTime;

    /**
     * This lower-case-e pair and the getEMedCardId/setEMedCardId pair near the end both read and
     * write the same eMedCardId field, so a value set through either spelling is seen by both
     * getters.
     */
    public String geteMedCardId() {
        return eMedCardId;
    }

    public void seteMedCardId(String eMedCardId) {
        this.eMedCardId = eMedCardId;
    }

    public String getHospitalInNo() {
        return hospitalInNo;
    }

    public void setHospitalInNo(String hospitalInNo) {
        this.hospitalInNo = hospitalInNo;
    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    /**
     * Unlike the other fields this is a primitive int, so an instance that never had it set
     * reports 0 rather than null.
     */
    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getMedCardNo() {
        return medCardNo;
    }

    public void setMedCardNo(String medCardNo) {
        this.medCardNo = medCardNo;
    }

    public String getOutPatientId() {
        return outPatientId;
    }

    public void setOutPatientId(String outPatientId) {
        this.outPatientId = outPatientId;
    }

    public String getAccessionNumber() {
        return accessionNumber;
    }

    public void setAccessionNumber(String accessionNumber) {
        this.accessionNumber = accessionNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getReportDoctor() {
        return reportDoctor;
    }

    public void setReportDoctor(String reportDoctor) {
        this.reportDoctor = reportDoctor;
    }

    public String getAuditDoctor() {
        return auditDoctor;
    }

    public void setAuditDoctor(String auditDoctor) {
        this.auditDoctor = auditDoctor;
    }

    public String getDiagnosisType() {
        return diagnosisType;
    }

    public void setDiagnosisType(String diagnosisType) {
        this.diagnosisType = diagnosisType;
    }

    public String getRequestDept() {
        return requestDept;
    }

    public void setRequestDept(String requestDept) {
        this.requestDept = requestDept;
    }

    /**
     * Used by ReportInspectAdapter as the title of each report row.
     */
    public String getExamineBody() {
        return examineBody;
    }

    public void setExamineBody(String examineBody) {
        this.examineBody = examineBody;
    }

    /**
     * inpatientId and hospitalInNo are separate fields even though both are labelled as the
     * inpatient number; setting one does not change the other.
     */
    public String getInpatientId() {
        return inpatientId;
    }

    public void setInpatientId(String inpatientId) {
        this.inpatientId = inpatientId;
    }

    public String getImageEvidences() {
        return imageEvidences;
    }

    public void setImageEvidences(String imageEvidences) {
        this.imageEvidences = imageEvidences;
    }

    /**
     * The accessor names follow the field's own spelling, so callers must use getImageDiagonsis
     * and setImageDiagonsis exactly as written.
     */
    public String getImageDiagonsis() {
        return imageDiagonsis;
    }

    public void setImageDiagonsis(String imageDiagonsis) {
        this.imageDiagonsis = imageDiagonsis;
    }

    public String getJcxt() {
        return jcxt;
    }

    public void setJcxt(String jcxt) {
        this.jcxt = jcxt;
    }

    public String getPatHisCode() {
        return patHisCode;
    }

    public void setPatHisCode(String patHisCode) {
        this.patHisCode = patHisCode;
    }

    public String getJcHisCode() {
        return jcHisCode;
    }

    public void setJcHisCode(String jcHisCode) {
        this.jcHisCode = jcHisCode;
    }

    /**
     * Returned as stored; ReportInspectAdapter puts this string straight into the row's date view
     * without parsing or formatting.
     */
    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getJcsblx() {
        return jcsblx;
    }

    public void setJcsblx(String jcsblx) {
        this.jcsblx = jcsblx;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getModality() {
        return modality;
    }

    public void setModality(String modality) {
        this.modality = modality;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    /**
     * Second accessor pair for eMedCardId, identical in effect to geteMedCardId and seteMedCardId
     * above.
     */
    public String getEMedCardId() {
        return eMedCardId;
    }

    public void setEMedCardId(String eMedCardId) {
        this.eMedCardId = eMedCardId;
    }
}
