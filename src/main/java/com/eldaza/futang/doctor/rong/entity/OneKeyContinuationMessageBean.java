/*
 * Public-field holder for one message's order, clinic, medical-history text and drug list, with no
 * methods. Every field is 0 or null until assigned.
 */
package com.eldaza.futang.doctor.rong.entity;

import com.eldaza.futang.doctor.module.report.bean.PresMessageDrugBean;

import java.util.List;

public class OneKeyContinuationMessageBean {

    public int type;
    public String orderId;
    public String inqOrderId;
    public int isGrowthHormone;
    public String serviceTitle;
    public String btnDesc;
    public String textDesc;
    public int clinicId;
    public String diseaseDescri;
    public String diseaseNames;
    public String kidneyDescri;
    public String liverDescri;
    public String pastAllergyDescri;
    public String pastFamilialDescri;
    public String pastMedicalDescri;
    public String applyTypeDesc;
    /**
     * Keeps the list reference exactly as assigned; it is null until set.
     */
    public List<PresMessageDrugBean> drugs;
}
