/*
 * Plain data holder for one prescription: its id, order time, doctor id, type and total amount as
 * text, plus a list of DrugsBean entries.
 */
package com.eldaza.futang.doctor.module.survey.entity;

import java.util.List;

public class RecipeBean {

    public int id;
    public String orderTime;
    public int doctorId;
    public int type;
    public String totalAmount;
    public List<DrugsBean> drugs;

    /**
     * One drug line, with dosing instructions, quantity, unit price as a double, and spec.
     */
    public static class DrugsBean {
        public String code;
        public int count;
        public String name;
        public String usage;
        public String dosage;
        public String unit;
        public String takeFrequency;
        public int takeDays;
        public String takeMode;
        public String advice;
        public String manufacturer;
        public int quantity;
        public double price;
        public String spec;
    }
}
