/*
 * Describes one service item in a settlement summary. It holds the name, label and icon, a status
 * code, people served, order count and amount, and the numbers of finished, ongoing and refunded
 * consultations. Being Serializable, it can be passed whole in an Intent or Bundle. toString
 * prints every field.
 */
package com.eldaza.futang.doctor.module.mine.entity;

import java.io.Serializable;

public class ServiceItemBean implements Serializable {
    public int id;
    public String name;
    public int settled;
    public String label; //服务项目名称_总的
    public String icon; //图片
    public int status; //6：已结算  5：再次发起 4：申请结算  3：已退款 2:已完成 1完成咨询打开聊天室 0:进行中(聊天室)
    public int orders; //服务人数
    public int orderCount;
    public String orderAmount; //服务总金额 汇总的结算金额
    public int finishCount; //完成数量 [健康咨询]服务状态[3]
    public int inquiringCount; //进行中的数量 [健康咨询]服务状态[1][2]
    public int refundCount; //退款订单数 [健康咨询]服务状态[4]

    @Override
    public String toString() {
        return "ServiceItemBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", settled='" + settled +
                ", label='" + label + '\'' +
                ", icon='" + icon + '\'' +
                ", status=" + status +
                ", orders=" + orders +
                ", orderCount=" + orderCount +
                ", orderAmount='" + orderAmount + '\'' +
                ", finishCount=" + finishCount +
                ", inquiringCount=" + inquiringCount +
                ", refundCount=" + refundCount +
                '}';
    }
}
