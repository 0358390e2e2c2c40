package com.eldaza.futang.doctor.module.main.entity;

public class WorkPlanBean {
    public int count;
    public String date;
    public String day;
    public String week;
}
