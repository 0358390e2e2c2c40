/*
 * Carries one settlement bill. It holds the billing period as year and month and as start and end
 * times, along with the order count, the settled flag and the total amount, which is kept as a
 * String. toString prints every field.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class BillItemBean {
    public int id; //账单ID
    public int year; //账单年份
    public int month; //账单月份
    public int orderCount; //账单规定时间内的订单总量
    public int settled; //是否已结算 1: 已结算 0: 未结算
    public String settleAmount; //账单总金额

    public String startTime; //账单开始时间
    public String endTime; //账单结束时间

    @Override
    public String toString() {
        return "BillItemBean{" +
                "id=" + id +
                ", year=" + year +
                ", month=" + month +
                ", orderCount=" + orderCount +
                ", settled=" + settled +
                ", settleAmount='" + settleAmount + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
