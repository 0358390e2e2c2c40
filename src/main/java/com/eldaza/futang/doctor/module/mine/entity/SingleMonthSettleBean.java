package com.eldaza.futang.doctor.module.mine.entity;

public class SingleMonthSettleBean {
    public String orderId;
    public int inqStatus; //完成状态：2:已完成 1:完成咨询打开聊天室 0:进行中（聊天室）
    public String inqStatusLabel; //完成状态中文
    public String inqType; //服务项目:图文咨询
    /**
     * Stored as text because it arrives with a currency sign.
     */
    public String amount; //服务价格:￥ 11.00
    public String endTime; //结束时间
}
