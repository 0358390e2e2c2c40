/*
 * Holds the medication reminder payload that a type 4 task item decodes from its taskContent. It
 * carries the reminder text plus drug and health product lists of MyPlanGoodInfoBean, which
 * SendTaskProjectAdapter merges into one list.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//用药提醒
public class EditTaskTypeMedicationReminderBean {


    /**
     * drug : [{"goods_id":1,"goods_name":"格华止 盐酸二甲双胍缓释片(II) 0.5g×12片","shop_price":"125.00","goods_spec":"0.5g×12片","drugType":2,"detail":[{"minUnit":1,"dosage":2,"medicalFrequency":2,"medicalFrequencyCn":"每日三次"}],"use_doses_int":3,"dosage_unit_int":4,"take_method_text":"饭前","take_time_text":"08:30,19:30"}]
     * med_list_status : 2
     * health_product : [{"dosage_unit_int":4,"goods_id":1,"goods_name":"测试商品","shop_price":"125.00","goods_spec":"0.5g×12片","drugType":2,"detail":[{"minUnit":1,"dosage":2,"medicalFrequency":2,"medicalFrequencyCn":"每日三次"}]}]
     * use_doses_int :
     * take_method_text : 饭后
     * medical_remind : 测试用药医嘱
     * dosage_unit_int : 4
     * med_list_id : 3
     * take_time_text : 08:30,19:40
     */

    @SerializedName("medical_remind")
    public String medicalRemind;
    /**
     * drug and health_product match their JSON keys directly, while medicalRemind needs its
     * SerializedName mapping. Either list stays null when its key is absent.
     */
    public List<MyPlanGoodInfoBean> drug;
    public List<MyPlanGoodInfoBean> health_product;

    public void setMedicalRemind(String medicalRemind) {
        this.medicalRemind = medicalRemind;
    }

    public void setDrug(List<MyPlanGoodInfoBean> drug) {
        this.drug = drug;
    }

    public void setHealth_product(List<MyPlanGoodInfoBean> health_product) {
        this.health_product = health_product;
    }


}
