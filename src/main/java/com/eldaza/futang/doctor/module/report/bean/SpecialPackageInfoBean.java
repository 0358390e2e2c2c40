/*
 * Carries the data for a special package offer: name, old and new price, custom day and price,
 * validity, and the selectable day and price tags. Prices and days are all strings, so nothing is
 * parsed here.
 */
package com.eldaza.futang.doctor.module.report.bean;

import java.util.List;

public class SpecialPackageInfoBean {
    private String customDay;
    private String customPrice;
    private List<DayTagsBean> dayTags;
    private String newPrice;
    private String oldPrice;
    private String packageName;
    private List<PriceTagsBean> priceTags;
    private String validDate;

    public String getCustomDay() {
        return customDay;
    }

    public String getCustomPrice() {
        return customPrice;
    }

    public List<DayTagsBean> getDayTags() {
        return dayTags;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<PriceTagsBean> getPriceTags() {
        return priceTags;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * Day and price tags reuse PatDoctorGroupBean, so each has an id, a name and a selected flag.
     */
    public static class DayTagsBean extends PatDoctorGroupBean {
    }

    public static class PriceTagsBean extends PatDoctorGroupBean {
    }
}
