/*
 * Mutable holder of ten String fields whose upper-case names are kept unchanged in each getter and
 * setter, for example getJZID and setJZID for JZID.
 */
package com.eldaza.futang.doctor.module.patient.entity;

public class PatientSelfItemBean {

    /**
     * All fields start as null, and the setters store whatever text they receive with no trimming
     * or format check. Readers must therefore handle null and empty values themselves, and
     * renaming a field means renaming its two accessors to match.
     */
    private String JZID;
    private String JZRQ;
    private String KSDM;
    private String KSMC;
    private String YSDM;
    private String YSXM;
    private String BLH;
    private String KH;
    private String BRXM;
    private String DIAGINFO;

    public String getJZID() {
        return JZID;
    }

    public void setJZID(String JZID) {
        this.JZID = JZID;
    }

    public String getJZRQ() {
        return JZRQ;
    }

    public void setJZRQ(String JZRQ) {
        this.JZRQ = JZRQ;
    }

    public String getKSDM() {
        return KSDM;
    }

    public void setKSDM(String KSDM) {
        this.KSDM = KSDM;
    }

    public String getKSMC() {
        return KSMC;
    }

    public void setKSMC(String KSMC) {
        this.KSMC = KSMC;
    }

    public String getYSDM() {
        return YSDM;
    }

    public void setYSDM(String YSDM) {
        this.YSDM = YSDM;
    }

    public String getYSXM() {
        return YSXM;
    }

    public void setYSXM(String YSXM) {
        this.YSXM = YSXM;
    }

    public String getBLH() {
        return BLH;
    }

    public void setBLH(String BLH) {
        this.BLH = BLH;
    }

    public String getKH() {
        return KH;
    }

    public void setKH(String KH) {
        this.KH = KH;
    }

    public String getBRXM() {
        return BRXM;
    }

    public void setBRXM(String BRXM) {
        this.BRXM = BRXM;
    }

    public String getDIAGINFO() {
        return DIAGINFO;
    }

    public void setDIAGINFO(String DIAGINFO) {
        this.DIAGINFO = DIAGINFO;
    }
}
