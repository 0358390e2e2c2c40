/*
 * Public-field record for one order row, read by ImitateOrderAdapter for the avatar, name, gender,
 * age and dieases fields.
 */
package com.eldaza.futang.doctor.module.prescribing.bean;

public class ImitateOrderBean {
    public String orderId ;
    public int patId ;
    public String patName;
    public String patAvatarUrl;
    public int patGender;
    public String patAge;
    public String dieases;
}
