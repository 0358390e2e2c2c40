package com.eldaza.futang.doctor.module.main.entity;

/**
 * 首页单个账号信息
 */
public class HomeStringBean {


    /**
     * title : 累计服务天数
     * value : 369365
     * name : serviceDayNum
     */

    public String title;
    /**
     * The value stays a String even for numeric figures such as 369365.
     */
    public String value;
    public String name;
    /**
     * 累计服务天数 服务医生 累计服务人次
     * serviceDayNum jobNumber patientNum
     */
}
