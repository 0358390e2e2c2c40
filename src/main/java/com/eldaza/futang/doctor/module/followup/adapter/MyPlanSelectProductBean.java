/*
 * Holds a two-level product category tree. Each top-level entry carries an id, a name, a
 * categoryPatient value, a selection flag and a list of nested categories, and each nested
 * category holds its own list of MyPlanGoodInfoBean goods. Every field is public, so a setter and
 * a direct assignment write the same state.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

public class MyPlanSelectProductBean {

    public int cateId;
    public String cateName;
    public int categoryPatient;
    public List<MyGoodsThreeCategorysDTO> goodsThreeCategorys;
    /**
     * Starts false for each new instance; setSelect or a direct assignment changes it.
     */
    public boolean isSelect =false;

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCategoryPatient(int categoryPatient) {
        this.categoryPatient = categoryPatient;
    }

    public void setGoodsThreeCategorys(List<MyGoodsThreeCategorysDTO> goodsThreeCategorys) {
        this.goodsThreeCategorys = goodsThreeCategorys;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Static nested, so instances can be created without an outer MyPlanSelectProductBean; it
     * mirrors the outer fields, except that goodLists replaces the nested-category list.
     */
    public static class MyGoodsThreeCategorysDTO {

        public int cateId;
        public String cateName;
        public int categoryPatient;
        public List<MyPlanGoodInfoBean> goodLists;

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public void setCategoryPatient(int categoryPatient) {
            this.categoryPatient = categoryPatient;
        }

        public void setGoodLists(List<MyPlanGoodInfoBean> goodLists) {
            this.goodLists = goodLists;
        }


    }
}
