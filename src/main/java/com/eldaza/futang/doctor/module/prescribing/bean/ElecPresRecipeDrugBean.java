/*
 * Plain public-field holder for one drug line of an electronic prescription. ElecPresDrugAdapter
 * reads only its Name, Count and Instructions, and the other fields are filled and read elsewhere.
 */
package com.eldaza.futang.doctor.module.prescribing.bean;

public class ElecPresRecipeDrugBean {
    public String DrugId;
    public String Specs;
    public int Count;
    public String DrugName;
    public String Name;
    public String ComName;
    public String ApprovalNo;
    public String Instructions;
    public String dosageUnit;
    public String routeName;
    public String dosage;
    public String frequencyName;
}
