/*
 * Outcome of submitting a registration order: a result code and message plus hospital, department
 * and doctor ids; Serializable, so it can be put in an Intent extra.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

import java.io.Serializable;

public class SubmitRegOrderResult implements Serializable {
    private int hospitalId;
    private int resultCode;
    private String resultMsg;
    /**
     * deptId and doctorId have setters but no getters here, so nothing in this class reads them
     * back after they are set.
     */
    private int deptId;
    private int doctorId;

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }
}
