/*
 * Plain data holder for one bank: its id, name and icon reference.
 */
package com.eldaza.futang.doctor.module.settle.entity;

public class BankBean {
    public int id;
    public String bankName;
    public String bankIcon;
}
