/*
 * Holds one first-level product category and its lower-level child categories, each carrying its
 * own list of nourishment goods. The isSelect flag marks whether this category is currently
 * picked.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import java.util.List;

public class QueryProductBean {

    /**
     * 1级分类标题
     */
    public String cateName;

    /**
     * 1级分类id
     */
    public int cateId;

    /**
     * 1级分类适应对象
     */
    public int categoryPatient;

    /**
     * 下级分类数据列表
     */
    public List<GoodsThreeCategorysDTO> goodsThreeCategorys;

    public boolean isSelect = false;

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * A child category entry; its nourishments list holds the goods shown under it.
     */
    public static class GoodsThreeCategorysDTO {
        public int cateId;

        public String cateName;

        public int categoryPatient;

        public List<QueryProductGoodInfoBean> nourishments;

        public void setNourishments(List<QueryProductGoodInfoBean> nourishments) {
            this.nourishments = nourishments;
        }
    }
}
