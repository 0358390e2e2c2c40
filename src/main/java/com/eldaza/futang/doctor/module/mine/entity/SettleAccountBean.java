package com.eldaza.futang.doctor.module.mine.entity;

import java.util.List;

/**
 * Summarises a settlement account. It holds the current month's patient count and amount, all-time
 * totals, and consultation counts by state, along with nested lists of bills and service items.
 * Either list may be null, because nothing here sets a default. toString prints both lists through
 * BillItemBean's and ServiceItemBean's own toString.
 */
public class SettleAccountBean {
    public int year; //结算开始年份
    public int month; //结算开始月份
    public int currentCount; //本月接诊人数
    public String currentAmount; //本月结算金额
    public int totalCount; //总接诊人数
    public int finishCount; //完成数量 [健康咨询]服务状态[3]
    public int inquiringCount; //进行中的数量 [健康咨询]服务状态[1][2]
    public int refundCount; //退款订单数 [健康咨询]服务状态[4]
    public String totalAmount; //总结算金额

    public List<BillItemBean> settles; //账单集合
    public List<ServiceItemBean> services; //服务集合

    @Override
    public String toString() {
        return "SettleAccountBean{" +
                "year=" + year +
                ", month=" + month +
                ", currentCount=" + currentCount +
                ", currentAmount='" + currentAmount + '\'' +
                ", totalCount=" + totalCount +
                ", totalCount=" + totalCount +
                ", finishCount=" + finishCount +
                ", inquiringCount=" + inquiringCount +
                ", refundCount=" + refundCount +
                ", totalAmount=" + totalAmount +
                "', settles=" + settles +
                ", services=" + services +
                '}';
    }
}
