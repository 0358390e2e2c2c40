/*
 * Event that carries a click-type code and, depending on the constructor used, an apply id, an
 * order id, or an order id together with a clinic id. Fields that a constructor does not set keep
 * their defaults, 0 for ints and null for orderId.
 */
package com.eldaza.futang.doctor.module.conversation;

public class RongOnClickTypeEvent {
    public int mOnCilckType;
    public int applyId;
    public RongOnClickTypeEvent(int onCilckType){
        this.mOnCilckType=onCilckType;
    }
    public RongOnClickTypeEvent(int onCilckType,int applyId){
        this.mOnCilckType=onCilckType;
        this.applyId=applyId;
    }
    public String orderId;
    public RongOnClickTypeEvent(int onCilckType,String orderId){
        this.mOnCilckType=onCilckType;
        this.orderId=orderId;
    }
    public int clinicId;
    public RongOnClickTypeEvent(int onCilckType,String orderId,int clinicId){
        this.mOnCilckType=onCilckType;
        this.orderId=orderId;
        this.clinicId=clinicId;
    }
}
