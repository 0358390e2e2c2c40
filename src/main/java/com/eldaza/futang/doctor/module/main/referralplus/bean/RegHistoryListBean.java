/*
 * One appointment record passed to the view by PlusRegHistoryListPresenterImpl, with two sets of
 * hospital, department and doctor names, a status code, slot and patient contact.
 */
package com.eldaza.futang.doctor.module.main.referralplus.bean;

/**
 * 号源预约记录
 */
public class RegHistoryListBean {

    public String hospName;
    public String deptName;
    public String doctorName;
    public String refHospName;
    public String refDeptName;
    public String refDoctorName;
    public int regStatus;
    public String aptDate;
    public String aptWeek;
    public String aptPeriod;
    public String regTime;
    public String userPhone;
    public String patName;
}
