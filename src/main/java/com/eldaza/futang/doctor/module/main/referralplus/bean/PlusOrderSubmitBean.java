/*
 * Serializable holder for a chosen doctor, hospital department and appointment slot, with its fee
 * and regToken, kept together as one object.
 */
package com.eldaza.futang.doctor.module.main.referralplus.bean;

import java.io.Serializable;

public class PlusOrderSubmitBean implements Serializable {

    public String doctorAvatarUrl;
    public String doctorName;
    public String doctorProfess;


    public String hospName;
    public String hospDeptName;
    public String aptDate;
    public String dayOfWeek;
    public String aptPeriod;
    public String regFee;
    public String regToken;

}
