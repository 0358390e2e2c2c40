/*
 * Serializable holder for one month's settlement figures for a service: order counts by state,
 * amounts kept as strings, the service items under it, and flags for settled and current month.
 * SettleOrderPresenterImpl reads it whole from an Intent extra to fill its header.
 */
package com.eldaza.futang.doctor.module.settle.entity;

import com.eldaza.futang.doctor.module.mine.entity.ServiceItemBean;

import java.io.Serializable;
import java.util.List;

public class AccumulationBean implements Serializable{
    public String serviceName;
    public int year;
    public int month;
    public int settled;//是否已经结算
    public int count;//总流水订单
    public int finishCount;//已完成
    public int inquiringCount;//进行中
    public int refundCount;//已退款
    public String amount;
    public String unSettleAmount;
    public List<ServiceItemBean> services;//流水下的服务类目
    public boolean currentMonth;//是否是当月
}
