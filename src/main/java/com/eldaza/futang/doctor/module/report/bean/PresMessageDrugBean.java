/*
 * Public-field data holder for one drug line on a prescription. isMedicine and isNourishment test
 * healthProduct against two private constants.
 */
package com.eldaza.futang.doctor.module.report.bean;

public class PresMessageDrugBean {
    // 药品类型
    private static final int MEDICINE = 0;
    // 营养品类型
    private static final int NOURISHMENT = 1;
    /**
     * id
     */
    public int drugId;
    /**
     * 名称
     */
    public String name;
    /**
     * 规格,剂型
     */
    public String specification;
    /**
     * quantity
     * 购买数量
     */
    public int quantity;
    /**
     * 价格
     */
    public String price;
    /**
     * 健康品类型(0药品,1营养品)
     */
    public int healthProduct;
    /**
     * 药品编码
     */
    public String code;

    /**
     * 原始数量(开药数量)
     */
    public int initQuantity;

    /**
     *  药具来源(1-普通处方药,2-中药)
     */
    public int drugSource;


    /**
     * 是否是药品
     *
     * @return true:是;false:否
     */
    public boolean isMedicine() {
        // Only a healthProduct of exactly 0 counts as a medicine. Any value other than 0 or 1
        // makes both checks return false.
        return healthProduct == MEDICINE;
    }

    public boolean isNourishment() {
        return healthProduct == NOURISHMENT;

    }
}
