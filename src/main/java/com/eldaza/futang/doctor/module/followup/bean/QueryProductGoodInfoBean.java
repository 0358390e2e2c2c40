/*
 * Describes one nourishment product offered for selection: icon, id, name, spec and a text price,
 * plus a selection flag that starts false.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class QueryProductGoodInfoBean {
    /**
     * 营养品图标
     */
    public String goodsIcon;

    /**
     * 营养品id
     */
    public int goodsId;

    /**
     * 营养品名字
     */
    public String goodsName;

    /**
     * 营养品规格
     */
    public String goodsSpec;

    /**
     * 商品价格
     */
    public String goodsPrice;

    public boolean isSelect = false;

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
