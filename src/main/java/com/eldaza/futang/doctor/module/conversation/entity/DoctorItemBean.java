/*
 * Serializable data for one doctor entry: profile, service counts, a price with its unit and a
 * selected flag. Being Serializable, it can go into an Intent or Bundle.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

import java.io.Serializable;

public class DoctorItemBean implements Serializable {
    public int doctorId;
    public String doctorName;
    public String doctorAvatar;
    //type  1-普通营养方专家  2-营养方专家
    public int doctorType;
    public int orders;
    public String deptName;
    public String proTitle;
    public int serverCount;
    public String majorIn;
    public int serverStatus;
    public double amount;
    public String amountUnit;
    public boolean selected;
}
