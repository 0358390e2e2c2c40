/*
 * A home-screen service entry. The constructor fixes the id and title, while serviceNum and dredge
 * stay 0 until they are changed through their setters or by direct writes to the public fields.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class HomeFunctionBean {

    public int serviceId;
    public String serviceTitle;

    /**
     * 今日接单数量
     */
    public int serviceNum;
    /**
     * 是否开通
     */
    public int dredge;


    public HomeFunctionBean(int serviceId, String serviceTitle) {
        this.serviceId = serviceId;
        this.serviceTitle = serviceTitle;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public int getDredge() {
        return dredge;
    }

    public void setDredge(int dredge) {
        this.dredge = dredge;
    }
}
