/*
 * Wraps a patient count and a list of GroupInfoBean entries behind plain getters and setters. The
 * sample comment shows list items carrying patient id, name, phone, avatar, order id and a banned
 * flag. patCount is a separate field, and nothing here keeps it equal to the list size.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class HistoryPatientBean {

    /**
     * patCount : 10
     * patInfoList : [{"patId":21257,"patName":"圈子","patPhone":"10000000001","patAvatar":"https://www.baidu.com/img/bd_logo1.png","serviceOrderId":"orderid10","pathBanned":0},{"patId":21364,"patName":"圈子","patPhone":"10000000002","patAvatar":"https://www.baidu.com/img/bd_logo2.png","serviceOrderId":"orderid10","pathBanned":0},{"patId":21363,"patName":"圈子","patPhone":"10000000003","patAvatar":"https://www.baidu.com/img/bd_logo1.png","serviceOrderId":"orderid10","pathBanned":0}]
     */

    private int patCount;
    private List<GroupInfoBean> patInfoList;

    public int getPatCount() {
        return patCount;
    }

    public void setPatCount(int patCount) {
        this.patCount = patCount;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean.
     */
    public List<GroupInfoBean> getPatInfoList() {
        return patInfoList;
    }

    public void setPatInfoList(List<GroupInfoBean> patInfoList) {
        this.patInfoList = patInfoList;
    }
}
