/*
 * One hospital entry that PlusHospListPresenterImpl passes to setRegHospitals.
 */
package com.eldaza.futang.doctor.module.main.referralplus.bean;

/**
 * 转诊+医院
 */
public class RegReferralHospitalBean {

    public int hospId;
    public String hospName;
    public String logoUrl;

}
