/*
 * Recipe record like RecipeBean, but id, doctorId, type and each drug's count are held as double,
 * and a drug carries only code, count and name.
 */
package com.eldaza.futang.doctor.module.survey.entity;

import java.util.List;

public class RecipeItemBean {

    public double id;
    public String orderTime;
    public double doctorId;
    public double type;
    public String totalAmount;
    public List<DrugBean> drugs;

    public static class DrugBean {

        public String code;
        public double count;
        public String name;
    }
}
