package com.eldaza.futang.doctor.module.followup.bean;

public class QueryDrugGoodInfoBean {


    /**
     * goods_id : 2005
     * goods_name : 芙芭尔 硫酸羟氯喹片 0.3g*6片
     * shop_price : 26.40
     * goods_spec : 0.3g*6片
     */

    public int goods_id;
    public String goods_name;
    public String shop_price;
    public String goods_spec;

}
