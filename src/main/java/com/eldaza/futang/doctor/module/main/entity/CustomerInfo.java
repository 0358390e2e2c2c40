/*
 * Public fields for a staff member's name, phone and int type.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class CustomerInfo {
    public String staffName;
    public String staffPhone;
    public int staffType;
}
